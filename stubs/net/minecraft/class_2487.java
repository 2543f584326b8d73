package net.minecraft;

import java.util.HashMap;
import java.util.Map;

// Stand-in for Minecraft's CompoundTag (class_2487): named values.
public class class_2487 {
    private final Map<String, Object> values = new HashMap<>();

    public void put(String key, Object value) {
        values.put(key, value);
    }

    public Object get(String key) {
        return values.get(key);
    }

    public void method_10582(String key, String value) {
        put(key, value);
    }

    public String method_10558(String key) {
        Object value = get(key);
        return value instanceof String ? (String) value : "";
    }
}
