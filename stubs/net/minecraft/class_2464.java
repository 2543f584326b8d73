package net.minecraft;

// Stand-in for Minecraft's BlockRenderType (class_2464).
public enum class_2464 {
    field_11455, field_11458, field_11456
}
