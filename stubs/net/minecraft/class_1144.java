package net.minecraft;

// Stand-in for Minecraft's sound manager: prints each sound.
public class class_1144 {
    public void method_4873(class_1109 sound) {
        System.out.println("play " + sound);
    }
}
