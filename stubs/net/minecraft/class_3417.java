package net.minecraft;

// Stand-in for Minecraft's SoundEvents (class_3417): the chest's two sounds.
public class class_3417 {
    public static final class_3414 field_14982 = new class_3414(new class_2960("block.chest.open"));
    public static final class_3414 field_14823 = new class_3414(new class_2960("block.chest.close"));
}
