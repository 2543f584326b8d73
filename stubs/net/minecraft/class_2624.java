package net.minecraft;

// Stand-in for Minecraft's LockableContainerBlockEntity (class_2624): a custom name, saved and
// loaded; there are no locks here, so every player is let in.
public abstract class class_2624 extends class_2586 implements class_1263, class_3908 {
    private class_2561 customName;

    protected class_2624(class_2591<?> type) {
        super(type);
    }

    public void method_17488(class_2561 name) {
        customName = name;
    }

    public boolean method_17489(class_1657 player) {
        return true;
    }

    protected abstract class_2561 method_17823();

    protected abstract class_1703 method_5465(int syncId, class_1661 playerInventory);

    public class_2561 method_5476() {
        return customName != null ? customName : method_17823();
    }

    public class_1703 createMenu(int syncId, class_1661 playerInventory, class_1657 player) {
        return method_17489(player) ? method_5465(syncId, playerInventory) : null;
    }

    @Override
    public class_2487 method_11007(class_2487 tag) {
        super.method_11007(tag);
        if (customName != null) {
            // Stores the name's plain string, where Minecraft stores it as JSON text and also
            // writes the lock.
            tag.method_10582("CustomName", customName.method_10863());
        }
        return tag;
    }

    @Override
    public void method_11014(class_2487 tag) {
        super.method_11014(tag);
        if (tag.get("CustomName") != null) {
            customName = new class_2585(tag.method_10558("CustomName"));
        }
    }
}
