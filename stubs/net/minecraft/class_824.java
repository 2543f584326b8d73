package net.minecraft;

import java.util.HashMap;
import java.util.Map;

// Stand-in for Minecraft's BlockEntityRenderDispatcher (class_824): draws a block entity with the
// renderer registered for its class.
public class class_824 {
    public static final class_824 field_4346 = new class_824();
    public final Map<Class<?>, class_827<?>> renderers = new HashMap<>();

    public <E extends class_2586> void register(Class<E> type, class_827<? super E> renderer) {
        renderers.put(type, renderer);
    }

    @SuppressWarnings("unchecked")
    public void method_3552(class_2586 entity) {
        // Exact class only; Minecraft falls back to superclass renderers.
        class_827<class_2586> renderer = (class_827<class_2586>) renderers.get(entity.getClass());
        if (renderer != null) {
            renderer.method_3569(entity, 0.0D, 0.0D, 0.0D, 0.0F, -1);
        }
    }
}
