package net.minecraft;

// Stand-in for Minecraft's ChestAnimationProgress (class_2618).
public interface class_2618 {
    float method_11274(float tickDelta);
}
