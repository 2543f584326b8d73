package net.minecraft;

import java.util.Set;
import java.util.function.Supplier;

// Stand-in for Minecraft's BlockEntityType (class_2591): its factory and its blocks.
public class class_2591<T extends class_2586> {
    private final Supplier<? extends T> factory;
    public final Set<class_2248> blocks;

    // The last parameter is the data fixer's type, which nothing here uses.
    public class_2591(Supplier<? extends T> factory, Set<class_2248> blocks, Object type) {
        this.factory = factory;
        this.blocks = blocks;
    }

    public T create() {
        return factory.get();
    }
}
