package net.minecraft;

// Stand-in for Minecraft's EntityContext (class_3726): a type only.
public interface class_3726 {
}
