package net.minecraft;

// Stand-in for Minecraft's Entity (class_1297): a world and a position.
public class class_1297 {
    public class_1937 field_6002;
    public double x, y, z;

    public class_1297(class_1937 world) {
        this.field_6002 = world;
    }

    public boolean method_7325() {
        return false;
    }
}
