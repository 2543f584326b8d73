package net.minecraft;

import java.util.HashMap;
import java.util.Map;

// Stand-in for Minecraft's Registry (class_2378): values keyed by Identifier.
public class class_2378<T> {
    public static final class_2378<class_2248> field_11146 = new class_2378<>();
    public static final class_2378<class_1792> field_11142 = new class_2378<>();
    public static final class_2378<class_2591<?>> field_11137 = new class_2378<>();
    private final Map<class_2960, T> values = new HashMap<>();
    private final Map<T, class_2960> ids = new HashMap<>();

    public static <T> T method_10230(class_2378<? super T> registry, class_2960 id, T value) {
        registry.add(id, value);
        return value;
    }

    private void add(class_2960 id, T value) {
        values.put(id, value);
        ids.put(value, id);
    }

    public T get(class_2960 id) {
        // An unknown id gives null here, while Minecraft's block and item registries give air.
        return values.get(id);
    }

    public class_2960 getId(T value) {
        return ids.get(value);
    }
}
