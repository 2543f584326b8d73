package net.minecraft;

// Stand-in for Minecraft's Waterloggable (class_3737): a type only.
public interface class_3737 {
}
