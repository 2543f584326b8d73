package net.minecraft;

// Stand-in for Minecraft's Material (class_3614).
public enum class_3614 {
    field_15932
}
