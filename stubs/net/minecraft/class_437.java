package net.minecraft;

// Stand-in for Minecraft's Screen (class_437), with DrawableHelper's blit: drawing does nothing.
public abstract class class_437 {
    public boolean passEvents;
    public class_327 font;
    public class_2561 title;
    public class_310 minecraft;
    public int width, height;

    protected class_437(class_2561 title) {
        this.title = title;
    }

    public void render(int mouseX, int mouseY, float delta) {
    }

    public void renderBackground() {
    }

    public void blit(int x, int y, int u, int v, int w, int h) {
    }
}
