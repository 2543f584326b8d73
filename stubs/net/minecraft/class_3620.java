package net.minecraft;

// Stand-in for Minecraft's MaterialColor (class_3620).
public enum class_3620 {
    field_15996
}
