package net.minecraft;

// Stand-in for Minecraft's positioned sound instance.
public record class_1109(String sound, float pitch, float volume) {
    public static class_1109 method_4757(String sound, float pitch, float volume) {
        return new class_1109(sound, pitch, volume);
    }
}
