package net.minecraft;

// Stand-in for Minecraft's CatEntity (class_1451), with TameableEntity's sitting flag.
public class class_1451 extends class_1309 {
    public boolean sitting;

    public class_1451(class_1937 world) {
        super(world);
    }

    public boolean method_6172() {
        return sitting;
    }
}
