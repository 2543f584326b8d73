package net.minecraft;

// Stand-in for Minecraft's LootableContainerBlockEntity (class_2621): an inventory over the list of
// method_11282. There are no loot tables here, so none is found or rolled.
public abstract class class_2621 extends class_2624 {
    protected class_2621(class_2591<?> type) {
        super(type);
    }

    protected abstract class_2371<class_1799> method_11282();

    protected abstract void method_11281(class_2371<class_1799> list);

    protected boolean method_11283(class_2487 tag) {
        return false;
    }

    protected boolean method_11286(class_2487 tag) {
        return false;
    }

    public void method_11289(class_1657 player) {
    }

    public class_1799 getInvStack(int slot) {
        return method_11282().get(slot);
    }

    public void setInvStack(int slot, class_1799 stack) {
        method_11282().set(slot, stack);
    }
}
