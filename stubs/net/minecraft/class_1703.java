package net.minecraft;

import java.util.ArrayList;
import java.util.List;

// Stand-in for Minecraft's Container (class_1703): its slots, moving stacks between them and the
// comparator signal of an inventory.
public abstract class class_1703 {
    public final List<class_1735> field_7761 = new ArrayList<>();
    public final int syncId;

    // The first parameter is the container type, which nothing here uses.
    protected class_1703(Object type, int syncId) {
        this.syncId = syncId;
    }

    protected class_1735 method_7621(class_1735 slot) {
        field_7761.add(slot);
        return slot;
    }

    public class_1735 method_7611(int index) {
        return field_7761.get(index);
    }

    public abstract boolean method_7597(class_1657 player);

    public class_1799 method_7601(class_1657 player, int index) {
        return class_1799.field_8037;
    }

    public void method_7595(class_1657 player) {
    }

    // First onto stacks of the same item, then into empty slots; says whether anything moved.
    protected boolean method_7616(class_1799 stack, int start, int end, boolean fromLast) {
        boolean moved = false;
        for (int pass = 0; pass < 2; pass++) {
            for (int k = 0; k < end - start && !stack.method_7960(); k++) {
                class_1735 slot = field_7761.get(fromLast ? end - 1 - k : start + k);
                class_1799 here = slot.method_7677();
                // Stacks merge on the same item up to a fixed 64; Minecraft also needs matching
                // tags, so differently named stacks stay apart.
                if (pass == 0 && !here.method_7960() && here.method_7909() == stack.method_7909() && here.count < 64) {
                    int n = Math.min(stack.count, 64 - here.count);
                    here.count += n;
                    stack.count -= n;
                    slot.method_7668();
                    moved = true;
                } else if (pass == 1 && here.method_7960()) {
                    slot.method_7673(stack.method_7972());
                    stack.count = 0;
                    moved = true;
                }
            }
        }
        return moved;
    }

    public static int method_7618(class_1263 inventory) {
        if (inventory == null) {
            return 0;
        }
        float fullness = 0.0F;
        int filled = 0;
        for (int i = 0; i < inventory.method_5439(); i++) {
            class_1799 stack = inventory.getInvStack(i);
            if (!stack.method_7960()) {
                fullness += stack.count / 64.0F;
                filled++;
            }
        }
        // Each stack counts against 64; Minecraft uses the smaller of the inventory's limit and
        // the item's limit.
        return (int) (fullness / inventory.method_5439() * 14.0F) + (filled > 0 ? 1 : 0);
    }
}
