package net.minecraft;

// Stand-in for Minecraft's ItemGroup (class_1761).
public enum class_1761 {
    field_7928
}
