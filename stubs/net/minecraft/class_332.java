package net.minecraft;

// Stand-in for Minecraft's draw context: prints each call.
public class class_332 {
    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        System.out.printf("fill %d,%d %d,%d #%08X%n", x1, y1, x2, y2, color);
    }

    /**
     * The printed line leaves out u, v and the texture size.
     */
    public void method_25290(class_2960 texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        System.out.printf("texture %s %d,%d %dx%d%n", texture.id(), x, y, width, height);
    }

    public void method_25303(class_327 renderer, String text, int x, int y, int color) {
        System.out.printf("text \"%s\" %d,%d #%08X%n", text, x, y, color);
    }
}
