package net.minecraft;

// Stand-in for Minecraft's TickScheduler (class_1951).
public interface class_1951<T> {
    void method_8676(class_2338 pos, T object, int delay);
}
