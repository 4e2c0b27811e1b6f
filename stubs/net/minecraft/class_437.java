/*
 * Adds a title-printing toString that Minecraft's Screen lacks.
 */
package net.minecraft;

// Stand-in for Minecraft's screen.
public class class_437 {
    private final class_2561 title;

    public class_437(class_2561 title) {
        this.title = title;
    }

    public void method_25419() {
        class_310.method_1551().method_1507(null);
    }

    @Override
    public String toString() {
        return title.text();
    }
}
