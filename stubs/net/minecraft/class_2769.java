package net.minecraft;

import java.util.List;

// Stand-in for Minecraft's Property (class_2769): a name and its values, the first the default.
public class class_2769<T> {
    public final String name;
    public final List<T> values;

    protected class_2769(String name, List<T> values) {
        this.name = name;
        this.values = values;
    }
}
