package net.minecraft;

import java.util.Arrays;

// Stand-in for Minecraft's Properties (class_2741): the block state properties that chests use.
public class class_2741 {
    public static final class_2753 field_12481 = new class_2753("facing", Arrays.asList(class_2350.field_11043, class_2350.field_11035, class_2350.field_11039, class_2350.field_11034));
    public static final class_2754<class_2745> field_12506 = new class_2754<>("type", Arrays.asList(class_2745.values()));
    public static final class_2746 field_12508 = new class_2746("waterlogged");
}
