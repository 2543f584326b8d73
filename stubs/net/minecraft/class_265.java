package net.minecraft;

// Stand-in for Minecraft's VoxelShape (class_265): one box, in block units.
public class class_265 {
    public static final class_265 EMPTY = new class_265(new class_238(0, 0, 0, 0, 0, 0));
    public final class_238 box;

    public class_265(class_238 box) {
        this.box = box;
    }

    public boolean isFullCube() {
        return box.minX == 0 && box.minY == 0 && box.minZ == 0 && box.maxX == 1 && box.maxY == 1 && box.maxZ == 1;
    }
}
