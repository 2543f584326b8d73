package net.minecraft;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// Stand-in for Minecraft's StateManager (class_2689) and its Builder (class_2690): one state for
// each combination of property values, the same object each time it is asked for.
public class class_2689 {
    private final class_2248 block;
    final List<class_2769<?>> properties;
    private final Map<Map<class_2769<?>, Object>, class_2680> states = new HashMap<>();

    class_2689(class_2248 block, List<class_2769<?>> properties) {
        this.block = block;
        this.properties = properties;
    }

    public class_2680 method_11664() {
        Map<class_2769<?>, Object> values = new HashMap<>();
        for (class_2769<?> property : properties) {
            values.put(property, property.values.get(0));
        }
        return get(values);
    }

    class_2680 get(Map<class_2769<?>, Object> values) {
        return states.computeIfAbsent(values, v -> new class_2680(block, v, this));
    }

    public static class class_2690<O, S> {
        final List<class_2769<?>> properties = new ArrayList<>();

        public class_2690<O, S> method_11667(class_2769<?>... added) {
            // Keeps duplicates without a check; Minecraft's builder throws for a repeated name.
            properties.addAll(Arrays.asList(added));
            return this;
        }
    }
}
