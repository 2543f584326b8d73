package net.minecraft;

// Stand-in for Minecraft's Fluid (class_3611), with BaseFluid's still state.
public class class_3611 {
    private final int tickRate;

    public class_3611(int tickRate) {
        this.tickRate = tickRate;
    }

    public int method_15789(class_1936 world) {
        return tickRate;
    }

    public class_3610 method_15729(boolean falling) {
        // Ignores falling; Minecraft sets the state's falling property.
        return new class_3610(this);
    }
}
