package net.minecraft;

// Stand-in for Minecraft's NameableContainerFactory (class_3908), with Nameable's display name.
public interface class_3908 {
    class_1703 createMenu(int syncId, class_1661 playerInventory, class_1657 player);

    class_2561 method_5476();
}
