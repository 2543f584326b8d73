package net.fabricmc.fabric.api.client.render;

import net.minecraft.class_2586;
import net.minecraft.class_824;
import net.minecraft.class_827;

// Stand-in for Fabric API's BlockEntityRendererRegistry: hands the renderer to the dispatcher.
public final class BlockEntityRendererRegistry {
    public static final BlockEntityRendererRegistry INSTANCE = new BlockEntityRendererRegistry();

    public <E extends class_2586> void register(Class<E> type, class_827<E> renderer) {
        class_824.field_4346.register(type, renderer);
    }
}
