/*
 * Draws the chest menu at a size that grows with the container's rows and additionalSlots: the
 * constructor sets the size, method_2388 places the labels, and method_2389 tiles the background
 * from one texture.
 */
package cylelin.client;

import com.mojang.blaze3d.platform.GlStateManager;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1661;
import net.minecraft.class_2960;
import net.minecraft.class_465;

import cylelin.common.RSChestContainer;

@Environment(EnvType.CLIENT)
public class RSChestScreen extends class_465<RSChestContainer> {

    private static final class_2960 TEXTURE = new class_2960("cylelin:textures/gui/large_storage.png");

    public RSChestScreen(RSChestContainer container, class_1661 inventory) {
        super(container, inventory, container.getName());
        this.passEvents = false;
        // Height is 114 plus 18 per row, so the 6 rows of a double chest give 114 + 108 = 222.
        this.field_2779 = 114 + container.rows * 18;
        // Width grows by 36 per extra slot, 18 on each side; the default of 2 extra slots adds 72.
        this.field_2792 += container.additionalSlots * 2 * 18;
    }

    @Override
    public void render(int mouseX, int mouseY, float delta) {
        this.renderBackground();
        super.render(mouseX, mouseY, delta);
        this.method_2380(mouseX, mouseY);
    }

    @Override
    protected void method_2388(int mouseX, int mouseY) {
        this.font.method_1729(this.title.method_10863(), 8.0f, 6.0f, 4210752);
        // The second label shifts right by 18 for each extra slot past the first and sits 94 above
        // the bottom; with 2 extra slots and 6 rows it lands at x = 44, y = 128.
        this.font.method_1729(field_17410.method_5476().method_10863(), 26 + 18 * (this.field_2797.additionalSlots - 1), this.field_2779 - 94, 4210752);
    }

    @Override
    protected void method_2389(float delta, int mouseX, int mouseY) {
        GlStateManager.color4f(1.0F, 1.0F, 1.0F, 1.0F);
        this.minecraft.method_1531().method_4618(TEXTURE);
        int xo = (this.width - this.field_2792) / 2;
        int yo = (this.height - this.field_2779) / 2;

        // The background is stitched from the texture: left edge, repeated extra columns, centre, extra columns, right edge
        int ix = 0, ux = 0;
        // The upper band is rows * 18 + 17 tall, 125 for 6 rows, and the lower band starts at that
        // same offset, reading 96 texture rows from v = 126.
        this.blit(xo + ix, yo, ix, 0, 7, this.method_17577().rows * 18 + 17);
        ix += 7;
        ux += 7;
        // ux is not advanced inside the loop, so every extra column samples the same 18-wide strip
        // at u = 7. With additionalSlots of 1 or less no column is drawn, yet ux still skips past
        // the strip.
        for (int i = 0; i < this.field_2797.additionalSlots - 1; i++) {
            this.blit(xo + ix, yo, ux, 0, 18, this.method_17577().rows * 18 + 17);
            ix += 18;
        }
        ux += 18;
        this.blit(xo + ix, yo, ux, 0, 198, this.method_17577().rows * 18 + 17);
        // Texture pieces start at u = 0, 7, 25, 223 and 241, a 248-wide span, while the drawn
        // width is 212 + 36 * (additionalSlots - 1), which is 248 for 2 extra slots.
        ix += 198;
        ux += 198;
        for (int i = 0; i < this.field_2797.additionalSlots - 1; i++) {
            this.blit(xo + ix, yo, ux, 0, 18, this.method_17577().rows * 18 + 17);
            ix += 18;
        }
        ux += 18;
        this.blit(xo + ix, yo, ux, 0, 7, this.method_17577().rows * 18 + 17);

        ix = 0;
        ux = 0;
        this.blit(xo + ix, yo + this.method_17577().rows * 18 + 17, ux, 126, 7, 96);
        ix += 7;
        ux += 7;
        for (int i = 0; i < this.field_2797.additionalSlots - 1; i++) {
            this.blit(xo + ix, yo + this.method_17577().rows * 18 + 17, ux, 126, 18, 96);
            ix += 18;
        }
        ux += 18;
        this.blit(xo + ix, yo + this.method_17577().rows * 18 + 17, ux, 126, 198, 96);
        ix += 198;
        ux += 198;
        for (int i = 0; i < this.field_2797.additionalSlots - 1; i++) {
            this.blit(xo + ix, yo + this.method_17577().rows * 18 + 17, ux, 126, 18, 96);
            ix += 18;
        }
        ux += 18;
        this.blit(xo + ix, yo + this.method_17577().rows * 18 + 17, ux, 126, 7, 96);
    }

}
