package net.minecraft;

// Stand-in for Minecraft's ChestEntityModel (class_556): a lid part; render draws nothing.
public class class_556 {
    protected final class_630 lid = new class_630();

    public class_630 method_2798() {
        return lid;
    }

    public void method_2799() {
    }
}
