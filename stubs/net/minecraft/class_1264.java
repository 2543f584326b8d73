package net.minecraft;

// Stand-in for Minecraft's ItemScatterer (class_1264): drops every stack at the position.
public class class_1264 {
    public static void method_5451(class_1937 world, class_2338 pos, class_1263 inventory) {
        for (int i = 0; i < inventory.method_5439(); i++) {
            class_1799 stack = inventory.getInvStack(i);
            if (!stack.method_7960()) {
                // Whole stacks, centred; game scatters.
                world.spawnEntity(new class_1542(world, pos.method_10263() + 0.5D, pos.method_10264() + 0.5D, pos.method_10260() + 0.5D, stack));
            }
        }
    }
}
