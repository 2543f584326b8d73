package cylelin.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import org.junit.jupiter.api.Test;

import cylelin.Started;
import cylelin.common.RSChestEntity;
import host.Game;
import net.minecraft.class_1060;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_756;
import net.minecraft.class_824;

class ClientJobsTest {

    /**
     * The test texture manager keeps the last bound id in bound, and tests clear it to see whether
     * a draw bound anything.
     */
    private static final class_1060 TEXTURES = class_310.method_1551().method_1531();

    private static RSChestRenderer<?> renderer() {
        return (RSChestRenderer<?>) class_824.field_4346.renderers.get(RSChestEntity.class);
    }

    // Job 13: the screen is widened by the extra columns and stitched from the storage texture.
    @Test
    void screenSizeFollowsSlotsAndRowsAndDrawsItsTexture() {
        class_2338 pos = Started.freshPos();
        Started.place("gold", pos);
        Started.open(pos);
        RSChestScreen screen = (RSChestScreen) class_310.method_1551().currentScreen;
        // Gold's 3 additional slots add 36 pixels each, so the width is 176 + 108 = 284; the 3
        // rows add 18 each, so the height is 114 + 54 = 168.
        assertEquals(176 + 36 * 3, screen.field_2792);
        assertEquals(114 + 18 * 3, screen.field_2779);
        screen.render(0, 0, 0.0F);
        assertEquals(new class_2960("cylelin:textures/gui/large_storage.png"), TEXTURES.bound);
    }

    // Job 14: a placed chest is drawn with its material's texture and its lid raised.
    @Test
    void rendererDrawsPlacedChestWithTextureAndLid() {
        class_2338 left = Started.freshPos();
        Started.place("iron", left);
        Started.open(left);
        for (int i = 0; i < 5; i++) {
            Game.server.tick();
        }
        RSChestEntity chest = (RSChestEntity) Game.client.method_8321(left);
        TEXTURES.bound = null;
        class_824.field_4346.method_3552(chest);
        assertEquals(new class_2960("cylelin:textures/entity/chest/iron.png"), TEXTURES.bound);
        assertEquals(-chest.method_11274(0.0F) * (float) Math.PI / 2.0F, renderer().singleModel.method_2798().field_3654, 1.0E-6F);

        class_2338 right = left.method_10093(class_2350.field_11034);
        Started.place("iron", right);
        TEXTURES.bound = null;
        // The left chest is now the half that returns early, so nothing is bound.
        class_824.field_4346.method_3552(chest);
        assertNull(TEXTURES.bound);
        class_824.field_4346.method_3552(Game.client.method_8321(right));
        assertEquals(new class_2960("cylelin:textures/entity/chest/iron_double.png"), TEXTURES.bound);
    }

    // Jobs 14 and 15: a chest item is drawn through its block's template entity, as a single chest
    // with a closed lid, and the game's own drawing is skipped; any other item is drawn as before.
    @Test
    void itemMixinDrawsChestItemsThroughTemplateEntity() {
        class_756 itemRenderer = new class_756();
        TEXTURES.bound = null;
        itemRenderer.method_3166(Started.stack("gold"));
        // A null drawn shows that the mixin cancelled the game's own drawing.
        assertNull(itemRenderer.drawn);
        assertEquals(new class_2960("cylelin:textures/entity/chest/gold.png"), TEXTURES.bound);
        // JUnit compares the float bits here, so only -0.0, the negated closed-lid angle, passes,
        // and 0.0 would fail.
        assertEquals(-0.0F, renderer().singleModel.method_2798().field_3654);

        class_1799 other = new class_1799(new class_1792(new class_1792.class_1793()), 1);
        itemRenderer.method_3166(other);
        assertSame(other, itemRenderer.drawn);
    }
}
