/*
 * Slot layout for a chest inventory 13 slots wide and a variable number of rows tall, followed by
 * the player's 27 main slots and 9 hotbar slots. The constructor calls method_5435 on the
 * inventory with the player, and the method_7595 override calls method_5432 on it when the
 * container closes. Shift-click transfer moves stacks between the chest range [0, rows*13) and the
 * player slots after it.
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

public class LargeStorageContainer extends class_1703 {

    private class_2561 name;
    private final class_1263 inventory;
    private final int rows;

    public LargeStorageContainer(int id, class_1263 inventory, int rows, class_1657 player) {
        super(null, id);
        this.inventory = inventory;
        this.rows = rows;
        inventory.method_5435(player);

        // Player slots are positioned for 4 chest rows, and each extra row pushes them down 18
        // pixels. For example, 6 rows add 36.
        int yoffset = (this.rows - 4) * 18;

        for (int row = 0; row < this.rows; ++row) {
            for (int column = 0; column < 13; ++column) {
                // Chest slot index is row * 13 + column, so the inventory needs at least rows * 13
                // slots (78 for 6 rows).
                this.method_7621(new class_1735(inventory, row * 13 + column, 8 + column * 18, 18 + row * 18));
            }
        }

        for (int row = 0; row < 3; ++row) {
            for (int column = 0; column < 9; ++column) {
                // Player indices 9..35 form the main grid. Indices 0..8 in the next loop form the
                // hotbar, placed 58 pixels lower.
                this.method_7621(new class_1735(player.field_7514, column + row * 9 + 9, 44 + column * 18, 103 + yoffset + row * 18));
            }
        }

        for (int column = 0; column < 9; ++column) {
            this.method_7621(new class_1735(player.field_7514, column, 44 + column * 18, 161 + yoffset));
        }

        // The default title depends only on the row count: exactly 6 rows use the double-chest key
        // and any other count uses the single key. setName can replace it afterwards.
        this.name = this.rows == 6 ? new class_2588("container.cylelin.chest_double") : new class_2588("container.cylelin.chest");
    }

    public void setName(class_2561 component) {
        this.name = component;
    }

    public class_2561 getName() {
        return this.name;
    }

    public boolean method_7597(class_1657 player) {
        return this.inventory.method_5443(player);
    }

    /**
     * The return value is a copy of the slot's stack taken before the move. The live stack is then
     * merged into the opposite range: chest slots go to the player slots, from rows*13 to the end,
     * and player slots go to the chest. If the merge fails, the empty stack is returned.
     */
    public class_1799 method_7601(class_1657 player, int index) {
        class_1799 ret = class_1799.field_8037;
        class_1735 slot = this.method_7611(index);
        if (slot != null && slot.method_7681()) {
            class_1799 stack = slot.method_7677();
            ret = stack.method_7972();
            // An index below rows*13 is a chest slot, for example below 78 for 6 rows.
            if (index < this.rows * 13) {
                if (!this.method_7616(stack, this.rows * 13, this.field_7761.size(), true)) {
                    return class_1799.field_8037;
                }
            } else if (!this.method_7616(stack, 0, this.rows * 13, false)) {
                return class_1799.field_8037;
            }

            // A fully moved stack leaves the slot set to the empty stack. A partial move keeps the
            // reduced stack and calls method_7668 on the slot.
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
        this.inventory.method_5432(player);
    }

    public class_1263 getInventory() {
        return this.inventory;
    }

    @Environment(EnvType.CLIENT)
    public int getRows() {
        return this.rows;
    }
}
