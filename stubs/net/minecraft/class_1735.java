package net.minecraft;

// Stand-in for Minecraft's Slot (class_1735): one index of an inventory.
public class class_1735 {
    public final class_1263 inventory;
    public final int index, x, y;

    public class_1735(class_1263 inventory, int index, int x, int y) {
        this.inventory = inventory;
        this.index = index;
        this.x = x;
        this.y = y;
    }

    public class_1799 method_7677() {
        return inventory.getInvStack(index);
    }

    public boolean method_7681() {
        return !method_7677().method_7960();
    }

    public void method_7673(class_1799 stack) {
        inventory.setInvStack(index, stack);
        method_7668();
    }

    public void method_7668() {
        inventory.markDirty();
    }
}
