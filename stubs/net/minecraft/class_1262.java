package net.minecraft;

import java.util.ArrayList;
import java.util.List;

// Stand-in for Minecraft's Inventories (class_1262): writes and reads the stacks of a list under
// "Items", each as its slot, item id and count.
public class class_1262 {
    public static class_2487 method_5426(class_2487 tag, class_2371<class_1799> stacks) {
        List<class_2487> items = new ArrayList<>();
        for (int i = 0; i < stacks.size(); i++) {
            class_1799 stack = stacks.get(i);
            if (!stack.method_7960()) {
                class_2487 item = new class_2487();
                // Ints here, where the game writes bytes; the custom name is not written.
                item.put("Slot", i);
                item.method_10582("id", class_2378.field_11142.getId(stack.method_7909()).toString());
                item.put("Count", stack.count);
                items.add(item);
            }
        }
        tag.put("Items", items);
        return tag;
    }

    // A tag with no "Items", such as the chunk data sent to the client, leaves the list as it is.
    @SuppressWarnings("unchecked")
    public static void method_5429(class_2487 tag, class_2371<class_1799> stacks) {
        if (tag.get("Items") == null) {
            return;
        }
        for (class_2487 item : (List<class_2487>) tag.get("Items")) {
            int slot = (Integer) item.get("Slot");
            if (slot >= 0 && slot < stacks.size()) {
                stacks.set(slot, new class_1799(class_2378.field_11142.get(new class_2960(item.method_10558("id"))), (Integer) item.get("Count")));
            }
        }
    }
}
