package net.minecraft;

// Stand-in for Minecraft's DoubleInventory (class_1258): the first half's slots, then the second's.
public class class_1258 implements class_1263 {
    private final class_1263 first, second;

    public class_1258(class_1263 first, class_1263 second) {
        this.first = first;
        this.second = second;
    }

    public boolean method_5405(class_1263 inventory) {
        return first == inventory || second == inventory;
    }

    public int method_5439() {
        return first.method_5439() + second.method_5439();
    }

    public boolean method_5442() {
        return first.method_5442() && second.method_5442();
    }

    public class_1799 getInvStack(int slot) {
        int n = first.method_5439();
        return slot < n ? first.getInvStack(slot) : second.getInvStack(slot - n);
    }

    public void setInvStack(int slot, class_1799 stack) {
        int n = first.method_5439();
        if (slot < n) first.setInvStack(slot, stack); else second.setInvStack(slot - n, stack);
    }

    public void markDirty() {
        first.markDirty();
        second.markDirty();
    }

    public boolean method_5443(class_1657 player) {
        return first.method_5443(player) && second.method_5443(player);
    }

    public void method_5435(class_1657 player) {
        first.method_5435(player);
        second.method_5435(player);
    }

    public void method_5432(class_1657 player) {
        first.method_5432(player);
        second.method_5432(player);
    }
}
