package net.minecraft;

// Stand-in for Minecraft's Tickable (class_3000).
public interface class_3000 {
    void method_16896();
}
