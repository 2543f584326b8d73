package net.minecraft;

// Stand-in for Minecraft's ModelPart (class_630): its pitch only.
public class class_630 {
    public float field_3654;
}
