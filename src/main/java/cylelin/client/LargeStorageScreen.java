/*
 * Draws the chest GUI for a LargeStorageContainer. The window size comes from the container's row
 * count, and the background is painted in two texture pieces: the chest rows on top and the player
 * inventory below.
 */
package cylelin.client;

import com.mojang.blaze3d.platform.GlStateManager;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1661;
import net.minecraft.class_2960;
import net.minecraft.class_465;

import cylelin.common.LargeStorageContainer;

@Environment(EnvType.CLIENT)
public class LargeStorageScreen extends class_465<LargeStorageContainer> {

	private static final class_2960 TEXTURE = new class_2960("cylelin:textures/gui/large_storage.png");
	private final int rows;

	public LargeStorageScreen(LargeStorageContainer container, class_1661 inventory) {
		super(container, inventory, container.getName());
		this.passEvents = false;
		this.rows = container.getRows();
		// Height is 114 fixed pixels plus 18 per chest row, so 6 rows give 114 + 108 = 222.
		this.field_2779 = 114 + this.rows * 18;
		// Adds 72 pixels to the width, which is four extra 18-pixel columns because the chest grid
		// is 13 columns wide instead of 9.
		this.field_2792 += 72;
	}

	@Override
	public void render(int mouseX, int mouseY, float delta) {
		this.renderBackground();
		super.render(mouseX, mouseY, delta);
		this.method_2380(mouseX, mouseY);
	}

	protected void method_2388(int mouseX, int mouseY) {
		this.font.method_1729(this.title.method_10863(), 8.0F, 6.0F, 4210752);
		// The inventory label sits 94 pixels above the bottom edge, so it moves down as rows are
		// added.
		this.font.method_1729(this.field_17410.method_5476().method_10863(), 44.0F, this.field_2779 - 94, 4210752);
	}

	protected void method_2389(float delta, int mouseX, int mouseY) {
		GlStateManager.color4f(1.0F, 1.0F, 1.0F, 1.0F);
		this.minecraft.method_1531().method_4618(TEXTURE);
		int x = (this.width - this.field_2792) / 2;
		int y = (this.height - this.field_2779) / 2;
		// The top piece covers the 17-pixel header plus the chest rows. The 96-pixel player part
		// below is always taken from v=126, so it looks the same for any row count.
		this.blit(x, y, 0, 0, this.field_2792, this.rows * 18 + 17);
		this.blit(x, y + this.rows * 18 + 17, 0, 126, this.field_2792, 96);
	}
}
