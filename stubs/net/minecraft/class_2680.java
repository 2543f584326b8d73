package net.minecraft;

import java.util.HashMap;
import java.util.Map;

// Stand-in for Minecraft's BlockState (class_2680), with State's property values: a block and one
// value for each of its properties.
public class class_2680 {
    private final class_2248 block;
    private final Map<class_2769<?>, Object> values;
    private final class_2689 manager;

    class_2680(class_2248 block, Map<class_2769<?>, Object> values, class_2689 manager) {
        this.block = block;
        this.values = values;
        this.manager = manager;
    }

    public class_2248 method_11614() {
        return block;
    }

    @SuppressWarnings("unchecked")
    public <T> T method_11654(class_2769<T> property) {
        // A property the block lacks gives null here, where Minecraft throws
        // IllegalArgumentException.
        return (T) values.get(property);
    }

    public <T, V extends T> class_2680 method_11657(class_2769<T> property, V value) {
        Map<class_2769<?>, Object> changed = new HashMap<>(values);
        // Takes any property or value without a check, where Minecraft throws
        // IllegalArgumentException.
        changed.put(property, value);
        return manager.get(changed);
    }

    public boolean method_11621(class_1922 view, class_2338 pos) {
        return block.method_9530(this, view, pos, null).isFullCube();
    }

    public class_2680 method_11626(class_2470 rotation) {
        return block.method_9598(this, rotation);
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder();
        for (class_2769<?> property : manager.properties) {
            Object value = values.get(property);
            text.append(text.length() == 0 ? "" : ", ").append(property.name).append('=').append(value instanceof class_3542 ? ((class_3542) value).method_15434() : value);
        }
        return "[" + text + "]";
    }
}
