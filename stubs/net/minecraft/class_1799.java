package net.minecraft;

// Stand-in for Minecraft's ItemStack (class_1799): an item, a count up to 64 and a custom name.
public class class_1799 {
    public static final class_1799 field_8037 = new class_1799(null, 0);
    private final class_1792 item;
    public int count;
    private class_2561 customName;

    public class_1799(class_1792 item, int count) {
        this.item = item;
        this.count = count;
    }

    public class_1792 method_7909() {
        return item;
    }

    public boolean method_7960() {
        return item == null || count <= 0;
    }

    public boolean method_7938() {
        return customName != null;
    }

    public class_2561 method_7964() {
        // A stack with no name shows its registry id as literal text; Minecraft gives the item's
        // translated name.
        return customName != null ? customName : new class_2585(String.valueOf(class_2378.field_11142.getId(item)));
    }

    public class_1799 setCustomName(class_2561 name) {
        customName = name;
        return this;
    }

    public class_1799 method_7972() {
        return new class_1799(item, count).setCustomName(customName);
    }
}
