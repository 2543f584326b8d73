package net.minecraft;

// Stand-in for Minecraft's TextRenderer (class_327): drawing text does nothing.
public class class_327 {
    public int method_1729(String text, float x, float y, int color) {
        // Always 0; Minecraft returns the x where the text ends.
        return 0;
    }
}
