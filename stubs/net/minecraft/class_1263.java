package net.minecraft;

// Stand-in for Minecraft's Inventory (class_1263).
public interface class_1263 {
    int method_5439();

    boolean method_5442();

    class_1799 getInvStack(int slot);

    void setInvStack(int slot, class_1799 stack);

    /**
     * This and method_5443 are abstract in Minecraft's Inventory; here both have defaults.
     */
    default void markDirty() {
    }

    default boolean method_5443(class_1657 player) {
        return true;
    }

    default void method_5435(class_1657 player) {
    }

    default void method_5432(class_1657 player) {
    }
}
