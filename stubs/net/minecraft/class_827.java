package net.minecraft;

// Stand-in for Minecraft's BlockEntityRenderer (class_827).
public abstract class class_827<T extends class_2586> {
    public void method_3569(T entity, double x, double y, double z, float tickDelta, int breakStage) {
    }

    protected void method_3566(class_2960 texture) {
        class_310.method_1551().method_1531().method_4618(texture);
    }
}
