package net.minecraft;

// Stand-in for Minecraft's LargeChestEntityModel (class_577), the double chest's model.
public class class_577 extends class_556 {
}
