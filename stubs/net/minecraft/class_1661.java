package net.minecraft;

// Stand-in for Minecraft's PlayerInventory (class_1661): 36 slots, 0 to 8 the hotbar.
public class class_1661 implements class_1263 {
    public final class_1657 field_7546;
    /**
     * Main slots only; Minecraft's also has four armour slots and one offhand slot, 41 in all.
     */
    private final class_2371<class_1799> stacks = class_2371.method_10213(36, class_1799.field_8037);

    public class_1661(class_1657 player) {
        this.field_7546 = player;
    }

    public class_2561 method_5476() {
        return new class_2588("container.inventory");
    }

    public int method_5439() {
        return stacks.size();
    }

    public boolean method_5442() {
        return stacks.stream().allMatch(class_1799::method_7960);
    }

    public class_1799 getInvStack(int slot) {
        return stacks.get(slot);
    }

    public void setInvStack(int slot, class_1799 stack) {
        stacks.set(slot, stack);
    }
}
