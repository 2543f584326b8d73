package net.minecraft;

// Stand-in for Minecraft's Block (class_2248) and its settings (class_2251): the state manager built
// from the properties that method_9515 adds, and the default behaviour of each block method that
// the world or the mod calls.
public class class_2248 {
    private static final class_265 FULL_CUBE = method_9541(0.0D, 0.0D, 0.0D, 16.0D, 16.0D, 16.0D);
    protected final class_2689 field_10647;
    private class_2680 defaultState;

    /**
     * The settings are never stored, so material, colour, hardness and resistance have no effect
     * here, unlike Minecraft's Block, which keeps them.
     */
    public class_2248(class_2251 settings) {
        class_2689.class_2690<class_2248, class_2680> builder = new class_2689.class_2690<>();
        method_9515(builder);
        field_10647 = new class_2689(this, builder.properties);
        defaultState = field_10647.method_11664();
    }

    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
    }

    public static class_265 method_9541(double x1, double y1, double z1, double x2, double y2, double z2) {
        return new class_265(new class_238(x1 / 16.0D, y1 / 16.0D, z1 / 16.0D, x2 / 16.0D, y2 / 16.0D, z2 / 16.0D));
    }

    public class_2680 method_9564() {
        return defaultState;
    }

    protected void method_9590(class_2680 state) {
        defaultState = state;
    }

    public class_2680 method_9605(class_1750 context) {
        return defaultState;
    }

    public class_2680 method_9559(class_2680 state, class_2350 direction, class_2680 neighborState, class_1936 world, class_2338 pos, class_2338 neighborPos) {
        return state;
    }

    public class_265 method_9530(class_2680 state, class_1922 view, class_2338 pos, class_3726 context) {
        return FULL_CUBE;
    }

    public class_3610 method_9545(class_2680 state) {
        return class_3612.EMPTY.method_15729(false);
    }

    public void method_9567(class_1937 world, class_2338 pos, class_2680 state, class_1309 placer, class_1799 stack) {
    }

    public void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean moved) {
    }

    public boolean method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        return false;
    }

    public boolean method_9570() {
        return this instanceof class_2237;
    }

    public int method_9572(class_2680 state, class_1937 world, class_2338 pos) {
        return 0;
    }

    public class_2680 method_9598(class_2680 state, class_2470 rotation) {
        return state;
    }

    public class_2680 method_9569(class_2680 state, class_2415 mirror) {
        return state;
    }

    public static class class_2251 {
        public class_3614 material;
        public class_3620 color;
        public float hardness, resistance;
    }
}
