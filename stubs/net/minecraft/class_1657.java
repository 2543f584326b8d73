package net.minecraft;

import java.util.HashMap;
import java.util.Map;

// Stand-in for Minecraft's PlayerEntity (class_1657): inventory, open container, the way it faces,
// sneaking and spectator flags, and the stats it has counted.
public class class_1657 extends class_1309 {
    public final class_1661 field_7514 = new class_1661(this);
    public class_1703 field_7512;
    public class_2350 facing = class_2350.field_11043;
    public boolean sneaking, spectator;
    public final Map<class_3445<?>, Integer> stats = new HashMap<>();

    public class_1657(class_1937 world) {
        super(world);
    }

    @Override
    public boolean method_7325() {
        return spectator;
    }

    public void method_7259(class_3445<?> stat) {
        stats.merge(stat, 1, Integer::sum);
    }
}
