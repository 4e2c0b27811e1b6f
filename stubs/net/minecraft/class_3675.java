package net.minecraft;

// Stand-in for Minecraft's input utilities.
public interface class_3675 {
    enum class_307 { field_1668 }
}
