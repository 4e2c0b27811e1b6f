package net.minecraft;

// Stand-in for Minecraft's client.
public class class_310 {
    private static class_310 instance;
    public Object field_1724;
    public final class_315 field_1690 = new class_315();
    public class_437 field_1755;
    public final class_327 field_1772 = new class_327();

    public class_310() {
        instance = this;
    }

    public static class_310 method_1551() {
        return instance;
    }

    /**
     * Only stores the screen; Minecraft's setScreen also runs removed and init.
     */
    public void method_1507(class_437 screen) {
        field_1755 = screen;
    }

    public class_1144 method_1483() {
        return new class_1144();
    }
}
