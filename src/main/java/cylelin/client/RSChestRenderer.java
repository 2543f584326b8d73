/*
 * Draws the mod's chest block entity: it reads the chest type and facing from the block state,
 * picks the single or double model with the matching material texture, turns it to the facing and
 * sets the lid angle from the entity's openness before drawing. Without a state it draws a single
 * chest facing field_11035. For a pair, only the half that is not field_12574 draws, and it uses
 * the double model and the "_double" texture.
 */
package cylelin.client;

import com.mojang.blaze3d.platform.GlStateManager;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2350;
import net.minecraft.class_2586;
import net.minecraft.class_2618;
import net.minecraft.class_2680;
import net.minecraft.class_2745;
import net.minecraft.class_2960;
import net.minecraft.class_556;
import net.minecraft.class_577;
import net.minecraft.class_827;

import cylelin.common.RSChestBlock;
import cylelin.common.RSChestEntity;

@Environment(EnvType.CLIENT)
public class RSChestRenderer<T extends class_2586 & class_2618> extends class_827<T> {

    /**
     * Kept as fields so that each draw only overwrites the lid angle on one reused model; the
     * client tests read that angle back from singleModel after drawing.
     */
    protected final class_556 singleModel = new class_556();
    protected final class_556 doubleModel = new class_577();

    @Override
    public void method_3569(T entity, double x, double y, double z, float tickDelta, int breakStage) {
        // The template entity that the item mixin draws has no world, and is drawn as a single
        // chest facing the viewer.
        class_2680 state = entity.method_11002() ? entity.method_11010() : null;
        class_2745 type = state != null ? state.method_11654(RSChestBlock.CHEST_TYPE) : class_2745.field_12569;
        // A pair is drawn once, by the half that is not field_12574, as its sounds are played.
        if (type == class_2745.field_12574) {
            return;
        }
        class_556 model = type == class_2745.field_12569 ? singleModel : doubleModel;
        String suffix = type == class_2745.field_12569 ? "" : "_double";
        this.method_3566(new class_2960("cylelin", "textures/entity/chest/" + ((RSChestEntity) entity).material + suffix + ".png"));
        class_2350 facing = state != null ? state.method_11654(RSChestBlock.FACING) : class_2350.field_11035;

        // The push and pop keep this translate and rotate from carrying over into whatever is
        // drawn next.
        GlStateManager.pushMatrix();
        GlStateManager.color4f(1.0F, 1.0F, 1.0F, 1.0F);
        // Moving to the block's centre first makes the rotation below spin the chest about its own
        // middle instead of its corner.
        GlStateManager.translatef((float) x + 0.5F, (float) y, (float) z + 0.5F);
        GlStateManager.rotatef((float) Math.toDegrees(Math.atan2(facing.method_10148(), facing.method_10165())), 0.0F, 1.0F, 0.0F);
        // The lid turns up to a quarter turn: openness 1 gives -π/2 and openness 0 gives -0.0,
        // which is the value the closed item chest is checked against.
        model.method_2798().field_3654 = -(entity.method_11274(tickDelta) * (float) Math.PI / 2.0F);
        model.method_2799();
        GlStateManager.popMatrix();
    }

}
