package net.minecraft;

// Stand-in for Minecraft's ContainerScreen (class_465): sizes 176 by 166 until a subclass changes
// them; render draws the background, then the foreground.
public abstract class class_465<T extends class_1703> extends class_437 {
    public final T field_2797;
    protected final class_1661 field_17410;
    public int field_2792 = 176;
    public int field_2779 = 166;

    public class_465(T container, class_1661 playerInventory, class_2561 title) {
        super(title);
        this.field_2797 = container;
        this.field_17410 = playerInventory;
    }

    public T method_17577() {
        return field_2797;
    }

    @Override
    public void render(int mouseX, int mouseY, float delta) {
        method_2389(delta, mouseX, mouseY);
        method_2388(mouseX, mouseY);
    }

    protected abstract void method_2389(float delta, int mouseX, int mouseY);

    protected void method_2388(int mouseX, int mouseY) {
    }

    /**
     * No tooltip; Minecraft shows the hovered stack's tooltip.
     */
    protected void method_2380(int mouseX, int mouseY) {
    }
}
