package cylelin;

import java.io.File;
import java.nio.file.Files;

import host.Game;
import net.minecraft.class_1268;
import net.minecraft.class_1703;
import net.minecraft.class_1750;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2378;
import net.minecraft.class_2680;
import net.minecraft.class_2960;

/**
 * Starts the mod once per test run through the host, in a temporary game folder whose config sets
 * additional-slots.gold to 3 and leaves iron to its default; then acts as the player.
 */
public final class Started {
    public static final File GAME_DIR;
    private static int regions;

    static {
        try {
            GAME_DIR = Files.createTempDirectory("cylelin-game").toFile();
            new File(GAME_DIR, "config").mkdirs();
            Files.write(new File(GAME_DIR, "config/cylelin.txt").toPath(), "additional-slots.gold=3\n".getBytes());
            // The config is written first because start runs the mod's entries, which read it.
            Game.start(GAME_DIR);
        } catch (Exception e) {
            // Any failure leaves Started unusable: this first use fails, and later uses throw
            // NoClassDefFoundError.
            throw new ExceptionInInitializerError(e);
        }
    }

    // A position far from those of other tests.
    public static class_2338 freshPos() {
        // The pre-increment makes the positions sit 32 blocks apart, starting at x = 32, so no
        // test gets x = 0.
        return new class_2338(32 * ++regions, 64, 0);
    }

    public static class_1799 stack(String material) {
        return new class_1799(class_2378.field_11142.get(new class_2960("cylelin", material + "_chest")), 64);
    }

    // The player stands facing south, so the chest faces north, and clicks the top of the block below.
    public static void place(String material, class_2338 pos) {
        place(stack(material), pos, class_2350.field_11036, false, class_2350.field_11035);
    }

    public static void place(class_1799 stack, class_2338 pos, class_2350 side, boolean sneaking, class_2350 facing) {
        Game.player.facing = facing;
        Game.player.sneaking = sneaking;
        Game.server.place(new class_1750(Game.player, pos, side, stack));
    }

    // Clicks the chest as the player, standing beside it with empty hands; gives the container that
    // opened, or null.
    public static class_1703 open(class_2338 pos) {
        for (int i = 0; i < 36; i++) {
            Game.player.field_7514.setInvStack(i, class_1799.field_8037);
        }
        // This is cleared so that a null result means nothing opened on this click, not a
        // container left from an earlier test.
        Game.player.field_7512 = null;
        Game.player.x = pos.method_10263() + 0.5D;
        Game.player.y = pos.method_10264();
        Game.player.z = pos.method_10260() - 1.5D;
        class_2680 state = Game.server.method_8320(pos);
        state.method_11614().method_9534(state, Game.server, pos, Game.player, class_1268.field_5808, null);
        return Game.player.field_7512;
    }
}
