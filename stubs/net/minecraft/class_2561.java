package net.minecraft;

// Stand-in for Minecraft's Text (class_2561).
public interface class_2561 {
    String method_10863();
}
