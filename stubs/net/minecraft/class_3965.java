package net.minecraft;

// Stand-in for Minecraft's BlockHitResult (class_3965): a type only.
public class class_3965 {
}
