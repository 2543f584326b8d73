package net.minecraft;

// Stand-in for Minecraft's BlockRotation (class_2470): NONE, then clockwise by 90, 180 and 270.
public enum class_2470 {
    field_11467, field_11463, field_11464, field_11465;

    public class_2350 method_10503(class_2350 direction) {
        for (int i = 0; i < ordinal() && direction.method_10166().method_10179(); i++) {
            direction = direction.method_10170();
        }
        return direction;
    }
}
