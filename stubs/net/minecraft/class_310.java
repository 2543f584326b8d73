package net.minecraft;

// Stand-in for Minecraft's MinecraftClient (class_310): the client's player, its open screen and
// its texture manager; there is no window or game loop.
public class class_310 {
    private static final class_310 INSTANCE = new class_310();
    public class_1657 field_1724;
    public class_437 currentScreen;
    public final class_327 textRenderer = new class_327();
    private final class_1060 textureManager = new class_1060();

    public static class_310 method_1551() {
        return INSTANCE;
    }

    public class_1060 method_1531() {
        return textureManager;
    }

    public void openScreen(class_437 screen) {
        screen.minecraft = this;
        screen.font = textRenderer;
        // Fixed size; Minecraft takes it from the window.
        screen.width = 427;
        screen.height = 240;
        currentScreen = screen;
    }
}
