package net.minecraft;

// Stand-in for Minecraft's BlockWithEntity (class_2237), with BlockEntityProvider's factory.
public abstract class class_2237 extends class_2248 {
    protected class_2237(class_2248.class_2251 settings) {
        super(settings);
    }

    public abstract class_2586 method_10123(class_1922 view);
}
