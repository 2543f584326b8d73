package com.mojang.blaze3d.platform;

// Stand-in for Minecraft's GlStateManager: there is no drawing here, so each call does nothing.
public class GlStateManager {
    public static void color4f(float red, float green, float blue, float alpha) {
    }

    public static void pushMatrix() {
    }

    public static void popMatrix() {
    }

    public static void translatef(float x, float y, float z) {
    }

    public static void rotatef(float angle, float x, float y, float z) {
    }
}
