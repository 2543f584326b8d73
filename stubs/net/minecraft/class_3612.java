package net.minecraft;

// Stand-in for Minecraft's Fluids (class_3612).
public class class_3612 {
    public static final class_3611 EMPTY = new class_3611(0);
    public static final class_3611 field_15910 = new class_3611(5);
}
