package net.minecraft;

// Stand-in for Minecraft's key binding.
public class class_304 {
    private final int code;
    private int timesPressed;

    /**
     * Id, type and category are ignored here.
     */
    public class_304(String id, class_3675.class_307 type, int code, String category) {
        this.code = code;
    }

    public void press(int key) {
        if (key == code) timesPressed++;
    }

    public boolean method_1436() {
        if (timesPressed == 0) return false;
        timesPressed--;
        return true;
    }
}
