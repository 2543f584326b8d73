/*
 * Builds a slot grid for a chest inventory whose width grows with an extra-slot count, lays the
 * player's 27 main slots and 9 hotbar slots below it, and moves stacks between the two regions on
 * transfer. The constructor calls method_5435 on the inventory and method_7595 calls method_5432,
 * so each container opening is paired with one closing notice. Slot indices 0 to rows*columns-1
 * are the chest; every later index belongs to the player.
 */
package cylelin.common;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1263;
import net.minecraft.class_1657;
import net.minecraft.class_1703;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_2588;

public class RSChestContainer extends class_1703 {

	private final class_1263 inventory;
	public final int rows;
	public final int additionalSlots;
	public final int columns;
	
	private class_2561 name;
	
	public RSChestContainer(int id, class_1263 inventory, int addslots, int rows, class_1657 player) {
		super(null, id);
		
		this.inventory = inventory;
		this.rows = rows;
		this.additionalSlots = addslots;
		// Each additional slot widens the grid by two columns, e.g. addslots 1 gives 11 columns.
		this.columns = 9 + additionalSlots * 2;
		
		inventory.method_5435(player);
		// Moves the player rows 18 pixels per chest row beyond four; with 3 rows yoffset is -18,
		// lifting them.
		int yoffset = (this.rows - 4) * 18;
		
		for (int row = 0; row < this.rows; ++row) {
			for (int column = 0; column < this.columns; ++column) {
				// Chest slot indices are row-major: with 11 columns, row 1 column 0 is index 11.
				this.method_7621(new class_1735(inventory, row * this.columns + column, 8 + column * 18, 18 + row * 18));
			}
		}
		
		// Centres the 9-wide player grid under the chest grid: addslots 0 gives x 8, addslots 1
		// gives 26, one slot in from the chest's left edge of 8.
		int playerXStart = 26 + 18 * (additionalSlots - 1);

		//Add player's inventory slots
		for(int row = 0; row < 3; ++row) {
			for(int column = 0; column < 9; ++column) {
				// Player indices 9 to 35 are the three main rows; indices 0 to 8 go on the hotbar
				// row below.
				this.method_7621(new class_1735(player.field_7514, 9 + row * 9 + column, playerXStart + column * 18, 103 + yoffset + row * 18));
			}
		}

		//Add player's hotbar slots
		for (int column = 0; column < 9; ++column) {
			this.method_7621(new class_1735(player.field_7514, column, playerXStart + column * 18, 161 + yoffset));
		}
		
		// Only a 6-row grid gets the double-chest title key.
		name = rows == 6 ? new class_2588("container.cylelin.chest_double") : new class_2588("container.cylelin.chest");
	}
	
	public void setName(class_2561 component) {
		name = component;
	}
	
	public class_2561 getName() {
		return name;
	}
	
	@Override
	public boolean method_7597(class_1657 player) {
		return inventory.method_5443(player);
	}
	
	@Override
	public class_1799 method_7601(class_1657 player, int index) {
		class_1799 ret = class_1799.field_8037;
		class_1735 slot = this.method_7611(index);
		
		if (slot != null && slot.method_7681()) {
			class_1799 stack = slot.method_7677();
			ret = stack.method_7972();
			
			// A chest slot's stack goes into the player range, filled from the end (true); a
			// player slot's stack goes into the chest range from the start. If method_7616 moves
			// nothing, empty is returned.
			if (index < this.rows * this.columns) {
				if (!this.method_7616(stack, this.rows * this.columns, this.field_7761.size(), true)) {
					return class_1799.field_8037;
				}
			} else if (!this.method_7616(stack, 0, this.rows * this.columns, false)) {
				return class_1799.field_8037;
			}
			
			// An emptied stack clears the slot; a partly moved one only gets method_7668 called on
			// the slot.
			if (stack.method_7960()) {
				slot.method_7673(class_1799.field_8037);
			} else {
				slot.method_7668();
			}
		}
		
		return ret;
	}
	
	@Override
	public void method_7595(class_1657 player) {
		super.method_7595(player);
		inventory.method_5432(player);
	}
	
	public class_1263 getInventory() {
		return inventory;
	}
	
	@Environment(EnvType.CLIENT)
	public int getRows() {
		return rows;
	}
	
}
