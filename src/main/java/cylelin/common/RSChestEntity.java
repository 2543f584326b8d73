/*
 * Keeps a chest's item list sized by its material, 27 slots plus 6 per configured extra slot,
 * saves and loads the material under "RSMaterial" with the items, and opens a 3-row
 * RSChestContainer. method_5435 and method_5432 adjust viewerCount and broadcast it as block event
 * 1, which method_11004 stores; method_16896 each tick moves animationAngle toward 1 or 0 by 0.1,
 * plays sounds at the ends, and occasionally recounts viewers with countViewers.
 */
package cylelin.common;

import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.api.EnvironmentInterface;
import net.minecraft.class_1258;
import net.minecraft.class_1262;
import net.minecraft.class_1263;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1799;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2371;
import net.minecraft.class_238;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2588;
import net.minecraft.class_2618;
import net.minecraft.class_2621;
import net.minecraft.class_2624;
import net.minecraft.class_2680;
import net.minecraft.class_2745;
import net.minecraft.class_3000;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3532;

import cylelin.CyleLin;

@EnvironmentInterface(value = EnvType.CLIENT, itf = class_2618.class)
public class RSChestEntity extends class_2621 implements class_2618, class_3000 {

	public String material;
	private class_2371<class_1799> inventory;
	protected float animationAngle;
	protected float lastAnimationAngle;
	protected int viewerCount;
	private int ticksOpen;
	
	/**
	 * Material stays null until method_11014 reads it from a tag.
	 */
	public RSChestEntity() {
		this(null);
	}
	
	public RSChestEntity(String type) {
		super(CyleLin.blockEntityType);
		material = type;
		// Three rows of 9+2*addslots columns make 27+6*addslots slots, e.g. addslots 2 gives 39,
		// matching method_5439 and the container's grid.
		method_11281(class_2371.method_10213(27 + CyleLin.config.slots.getInt(material) * 6, class_1799.field_8037));
	}

	@Override
	public int method_5439() {
		return 27 + 6 * CyleLin.config.slots.getInt(material);
	}
	
	@Override
	public void method_11014(class_2487 tag) {
		super.method_11014(tag);
		material = tag.method_10558("RSMaterial");
		// Material is read first so the new list has the right size before items are loaded into
		// it; loading is skipped when method_11283 returns true.
		inventory = class_2371.method_10213(method_5439(), class_1799.field_8037);
		if (!method_11283(tag)) {
			class_1262.method_5429(tag, inventory);
		}
	}
	
	@Override
	public class_2487 method_11007(class_2487 tag) {
		super.method_11007(tag);
		tag.method_10582("RSMaterial", material);
		if (!method_11286(tag)) {
			class_1262.method_5426(tag, inventory);
		}
		return tag;
	}
	
	@Override
	public class_2487 method_16887() {
		class_2487 tag = super.method_16887();
		// Tag from method_16887 also carries the material.
		tag.method_10582("RSMaterial", material);
		return tag;
	}
	
	@Override
	protected class_1703 method_5465(int id, class_1661 inventory) {
		// Always 3 rows, so the container uses the single-chest title and 27+6*addslots slots.
		return new RSChestContainer(id, this, CyleLin.config.slots.getInt(material), 3, inventory.field_7546);
	}
	
	@Override
	public boolean method_5442() {
		for (class_1799 stack : this.inventory) {
			if (!stack.method_7960()) {
				return false;
			}
		}
		return true;
	}
	
	@Override
	protected class_2561 method_17823() {
		return new class_2588("container.cylelin.chest");
	}
	
	@Override
	public void method_16896() {
		int x = this.field_11867.method_10263();
		int y = this.field_11867.method_10264();
		int z = this.field_11867.method_10260();
		
		this.ticksOpen++;
		this.viewerCount = tickViewerCount(this.field_11863, this, this.ticksOpen, x, y, z, this.viewerCount);
		this.lastAnimationAngle = this.animationAngle;
		
		// The opening sound plays only on a tick where viewers exist and the lid is still fully
		// shut.
		if (this.viewerCount > 0 && this.animationAngle == 0.0F) {
			this.playSound(class_3417.field_14982);
		}
		
		// Starting from 0, ten ticks of 0.1 bring the angle to 1.0; on closing, the sound fires on
		// the step that crosses below 0.5, such as 0.5 to 0.4, and the angle is then clamped at 0.
		if (this.viewerCount == 0 && this.animationAngle > 0.0F || this.viewerCount > 0 && this.animationAngle < 1.0F) {
			float prevAngle = this.animationAngle;
			
			if (this.viewerCount > 0) {
				this.animationAngle += 0.1F;
			} else {
				this.animationAngle -= 0.1F;
			}
			
			if (this.animationAngle > 1.0F) {
				this.animationAngle = 1.0F;
			}
			
			if (this.animationAngle < 0.5F && prevAngle >= 0.5F) {
				this.playSound(class_3417.field_14823);
			}
			
			if (this.animationAngle < 0.0F) {
				this.animationAngle = 0.0F;
			}
		}
	}
	
	public static int tickViewerCount(class_1937 world, class_2624 blockEntity, int ticksOpen, int x, int y, int z, int viewerCount) {
		// Recounts only when field_9236 is false and viewers are nonzero, once per 200 ticks,
		// offset by position: with x+y+z of 10 it runs at ticksOpen 190, 390 and so on.
		if (!world.field_9236 && viewerCount != 0 && (ticksOpen + x + y + z) % 200 == 0) {
			viewerCount = countViewers(world, blockEntity, x, y, z);
		}
		return viewerCount;
	}
	
	public static int countViewers(class_1937 world, class_2624 container, int x, int y, int z) {
		int count = 0;
		
		// Searches a box reaching 5 blocks beyond each side of the block's cell.
		List<class_1657> players = world.method_18467(class_1657.class, new class_238(x - 5.0F, y - 5.0F, z - 5.0F, x + 1 + 5.0F, y + 1 + 5.0F, z + 1 + 5.0F));
		
		for (class_1657 player : players) {
			if (player.field_7512 instanceof RSChestContainer) {
				class_1263 inventory = ((RSChestContainer) player.field_7512).getInventory();
				// A player counts when their open RSChestContainer wraps this entity itself or a
				// class_1258 whose method_5405 reports it.
				if (inventory == container || inventory instanceof class_1258 && ((class_1258) inventory).method_5405(container)) {
					++count;
				}
			}
		}
		
		return count;
	}
	
	private void playSound(class_3414 event) {
		class_2745 type = this.method_11010().method_11654(RSChestBlock.CHEST_TYPE);
		
		// No sound for field_12574; for field_12571 the source is shifted half a block along the
		// facing's x and z.
		if (type != class_2745.field_12574) {
			double x = this.field_11867.method_10263() + 0.5D;
			double y = this.field_11867.method_10264() + 0.5D;
			double z = this.field_11867.method_10260() + 0.5D;
			
			if (type == class_2745.field_12571) {
				class_2350 direction = RSChestBlock.getFacing(this.method_11010());
				x += direction.method_10148() * 0.5D;
				z += direction.method_10165() * 0.5D;
			}

			// Pitch falls between 0.9 and 1.0.
			this.field_11863.method_8465(null, x, y, z, event, class_3419.field_15245, 0.5F, this.field_11863.field_9229.nextFloat() * 0.1F + 0.9F);
		}
	}
	
	@Override
	public boolean method_11004(int event, int value) {
		// Event 1 carries the viewer count sent by onInvOpenOrClose.
		if (event == 1) {
			this.viewerCount = value;
			return true;
		} else {
			return super.method_11004(event, value);
		}
	}
	
	@Override
	public void method_5435(class_1657 player) {
		if (!player.method_7325()) {
			// A negative count is reset to 0 before the increment, so one open always yields at
			// least one viewer.
			if (this.viewerCount < 0) {
				this.viewerCount = 0;
			}
			++this.viewerCount;
			this.onInvOpenOrClose();
		}
	}

	@Override
	public void method_5432(class_1657 player) {
		if (!player.method_7325()) {
			// Not clamped here; the next open repairs a negative count.
			--this.viewerCount;
			this.onInvOpenOrClose();
		}
	}
	
	protected void onInvOpenOrClose() {
		class_2248 block = this.method_11010().method_11614();
		if (block instanceof RSChestBlock) {
			// Broadcasts event 1 with the new count, then calls method_8452 for the position and
			// block.
			this.field_11863.method_8427(this.field_11867, block, 1, this.viewerCount);
			this.field_11863.method_8452(this.field_11867, block);
		}
	}
	
	@Override
	protected class_2371<class_1799> method_11282() {
		return this.inventory;
	}
	
	@Override
	protected void method_11281(class_2371<class_1799> list) {
		this.inventory = list;
	}
	
	@Environment(EnvType.CLIENT)
	public float method_11274(float partialTicks) {
		// Interpolates between the previous and current tick's angle by partialTicks.
		return class_3532.method_16439(partialTicks, this.lastAnimationAngle, this.animationAngle);
	}
	
	public static int getPlayersLookingInChestCount(class_1922 world, class_2338 pos) {
		class_2680 state = world.method_8320(pos);
		
		// Returns 0 unless the block's method_9570 is true and the entity at pos is an
		// RSChestEntity.
		if (state.method_11614().method_9570()) {
			class_2586 entity = world.method_8321(pos);
			if (entity instanceof RSChestEntity) {
				return ((RSChestEntity) entity).viewerCount;
			}
		}
		
		return 0;
	}
	
}
