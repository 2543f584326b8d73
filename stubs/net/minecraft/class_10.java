package net.minecraft;

// Stand-in for Minecraft's BlockPlacementEnvironment (class_10): a type only, nothing here finds paths.
public enum class_10 {
}
