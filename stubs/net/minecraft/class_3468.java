package net.minecraft;

// Stand-in for Minecraft's Stats (class_3468): the custom stat type and the open-chest stat.
public class class_3468 {
    public static final class_3448<class_2960> field_15419 = new class_3448<>();
    public static final class_2960 field_15395 = new class_2960("open_chest");
}
