package net.minecraft;

// Stand-in for Minecraft's Stat (class_3445): a stat type and its value.
public class class_3445<T> {
    public final class_3448<T> type;
    public final T value;

    class_3445(class_3448<T> type, T value) {
        this.type = type;
        this.value = value;
    }
}
