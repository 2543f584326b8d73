/*
 * Drives the chest blocks through the host's server world as a player would: chests are placed
 * with Started, opened, clicked and broken, and the tests read back block states, block entities,
 * containers, stats, dropped items and recorded sounds. Each test takes fresh positions from
 * Started.freshPos, so its chests do not pair with those of earlier tests. The small helpers at
 * the top read the server's state, chest type and block entity at a position.
 */
package cylelin.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import cylelin.Started;
import cylelin.client.RSChestScreen;
import host.Game;
import net.minecraft.class_1258;
import net.minecraft.class_1451;
import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1703;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_2415;
import net.minecraft.class_2470;
import net.minecraft.class_2487;
import net.minecraft.class_2585;
import net.minecraft.class_2680;
import net.minecraft.class_2745;
import net.minecraft.class_310;
import net.minecraft.class_3417;
import net.minecraft.class_3468;
import net.minecraft.class_3610;
import net.minecraft.class_3612;

class ChestJobsTest {

    /**
     * A block made with default settings, placed above chests by setBlockState as the full block
     * that must stop opening and zero the comparator.
     */
    private static final class_2248 STONE = new class_2248(new class_2248.class_2251());

    private static class_2680 state(class_2338 pos) {
        return Game.server.method_8320(pos);
    }

    /**
     * Gives field_12569 for a single chest, and field_12574 or field_12571 for the two halves of a
     * pair.
     */
    private static class_2745 type(class_2338 pos) {
        return state(pos).method_11654(RSChestBlock.CHEST_TYPE);
    }

    // Places a pair of iron chests; gives the LEFT half, whose partner is to its east.
    private static class_2338 placePair() {
        class_2338 left = Started.freshPos();
        Started.place("iron", left);
        // With the player facing south, the east neighbour pairs with the first chest, which
        // becomes the field_12574 half.
        Started.place("iron", left.method_10093(class_2350.field_11034));
        return left;
    }

    /**
     * The cast throws ClassCastException if the position holds no chest block entity.
     */
    private static RSChestEntity entity(class_2338 pos) {
        return (RSChestEntity) Game.server.method_8321(pos);
    }

    // Job 4: facing the player, pairing with a single chest beside it, and splitting again.
    @Test
    void placedChestFacesPlayerAndPairsWithNeighbour() {
        class_2338 first = Started.freshPos();
        class_2338 second = first.method_10093(class_2350.field_11034);
        Started.place("iron", first);
        assertEquals(class_2350.field_11043, state(first).method_11654(RSChestBlock.FACING));
        assertEquals(class_2745.field_12569, type(first));
        Started.place("iron", second);
        // Placing the neighbour also changes the first chest's state, so pairing reaches both
        // halves.
        assertEquals(class_2745.field_12574, type(first));
        assertEquals(class_2745.field_12571, type(second));
        // Removing the partner by setBlockState returns the remaining half to field_12569.
        Game.server.setBlockState(second, class_1937.AIR.method_9564());
        assertEquals(class_2745.field_12569, type(first));
    }

    @Test
    void sneakingPairsOnlyAgainstTheSideOfASingleChestAcrossItsFacing() {
        class_2338 chest = Started.freshPos();
        Started.place("iron", chest);
        // Sneaking on the chest's west side pairs, taking the clicked chest's facing.
        class_2338 west = chest.method_10093(class_2350.field_11039);
        // The player faces field_11034 here, yet the new chest must take field_11043 from the
        // chest that was clicked.
        Started.place(Started.stack("iron"), west, class_2350.field_11039, true, class_2350.field_11034);
        assertEquals(class_2350.field_11043, state(west).method_11654(RSChestBlock.FACING));
        // The west chest becomes field_12574 and the clicked one field_12571, the same
        // west-to-east order that placePair gives.
        assertEquals(class_2745.field_12574, type(west));
        assertEquals(class_2745.field_12571, type(chest));
        // Sneaking on the top of the block below, beside a single chest, does not pair.
        class_2338 other = Started.freshPos();
        Started.place("iron", other);
        // Clicking the top face (field_11036) gives no chest side to pair against, so the
        // neighbour stays apart even while sneaking.
        Started.place(Started.stack("iron"), other.method_10093(class_2350.field_11034), class_2350.field_11036, true, class_2350.field_11035);
        assertEquals(class_2745.field_12569, type(other));
        // Sneaking on the front of a chest, which faces along the clicked axis, does not pair.
        class_2338 front = Started.freshPos();
        Started.place("iron", front);
        class_2338 ahead = front.method_10093(class_2350.field_11043);
        // The clicked side field_11043 runs along the north-facing chest's own axis, so neither
        // chest pairs, though both are adjacent and face the same way.
        Started.place(Started.stack("iron"), ahead, class_2350.field_11043, true, class_2350.field_11035);
        assertEquals(class_2745.field_12569, type(front));
        assertEquals(class_2745.field_12569, type(ahead));
    }

    @Test
    void chestInWaterIsWaterloggedAndNamedItemNamesIt() {
        class_2338 pos = Started.freshPos();
        // The anonymous block reports a water fluid state without being water, so the chest placed
        // over it sees water at its position.
        Game.server.setBlockState(pos, new class_2248(new class_2248.class_2251()) {
            @Override
            public class_3610 method_9545(class_2680 state) {
                return class_3612.field_15910.method_15729(false);
            }
        }.method_9564());
        Started.place(Started.stack("gold").setCustomName(new class_2585("Hoard")), pos, class_2350.field_11036, false, class_2350.field_11035);
        assertTrue(state(pos).method_11654(RSChestBlock.WATERLOGGED));
        // The position now holds the chest, so the water read here comes from the waterlogged
        // chest itself.
        assertSame(class_3612.field_15910, Game.server.method_8316(pos).method_15772());
        // The item's custom name is carried into the block entity's name.
        assertEquals("Hoard", entity(pos).method_5476().method_10863());
    }

    // Job 5: a single chest opens 3 rows, a double 6, each with the player's 36 slots after them.
    @Test
    void openingBuildsContainerAndScreenOnBothSides() {
        class_2338 pos = Started.freshPos();
        Started.place("iron", pos);
        // The stat is read first so that only this opening is counted; earlier tests may already
        // have opened chests.
        int opened = chestsOpened();
        RSChestContainer single = (RSChestContainer) Started.open(pos);
        assertEquals(3, single.rows);
        assertEquals(13, single.columns);
        // 3 rows by 13 columns give 39 chest slots, and the player's 36 follow them, 75 in all.
        assertEquals(39 + 36, single.field_7761.size());
        assertEquals("container.cylelin.chest", single.getName().method_10863());
        assertEquals(opened + 1, chestsOpened());
        // Opening on the server must also give the client a screen and a container of the same
        // size.
        RSChestScreen screen = (RSChestScreen) class_310.method_1551().currentScreen;
        assertEquals("container.cylelin.chest", screen.title.method_10863());
        assertEquals(3, ((RSChestContainer) class_310.method_1551().field_1724.field_7512).rows);

        Started.place("iron", pos.method_10093(class_2350.field_11034));
        RSChestContainer pair = (RSChestContainer) Started.open(pos);
        assertEquals(6, pair.rows);
        // The pair holds twice 39, 78 chest slots, still followed by the player's 36; its name key
        // gains "_double".
        assertEquals(78 + 36, pair.field_7761.size());
        assertEquals("container.cylelin.chest_double", pair.getName().method_10863());
    }

    private static int chestsOpened() {
        // A player who has opened nothing yet has no entry, which counts as 0.
        return Game.player.stats.getOrDefault(class_3468.field_15419.method_14956(class_3468.field_15395), 0);
    }

    @Test
    void doubleContainerHoldsRightHalfThenLeftHalf() {
        class_2338 left = placePair();
        class_2338 right = left.method_10093(class_2350.field_11034);
        // The halves hold different items so that the slot order below shows which half comes
        // first.
        entity(right).setInvStack(0, Started.stack("iron"));
        entity(left).setInvStack(0, Started.stack("gold"));
        class_1703 container = Started.open(left);
        assertTrue(((RSChestContainer) container).getInventory() instanceof class_1258);
        // Slot 0 shows the right half's first stack although the left half was clicked, and the
        // left half's slots start at 39, after the right half's 39.
        assertSame(entity(right).getInvStack(0), container.method_7611(0).method_7677());
        assertSame(entity(left).getInvStack(0), container.method_7611(39).method_7677());
    }

    @Test
    void fullBlockOrSittingCatAboveEitherHalfOpensNothing() {
        class_2338 left = placePair();
        class_2338 right = left.method_10093(class_2350.field_11034);
        // The block is above the right half, yet opening through the left half is refused: either
        // half blocks the pair.
        Game.server.setBlockState(right.method_10084(), STONE.method_9564());
        assertNull(Started.open(left));
        Game.server.setBlockState(right.method_10084(), class_1937.AIR.method_9564());
        class_1451 cat = new class_1451(Game.server);
        cat.x = left.method_10263() + 0.5D;
        cat.y = left.method_10264() + 1.0D;
        cat.z = left.method_10260() + 0.5D;
        Game.server.spawnEntity(cat);
        // A standing cat does not block, even over the other half.
        assertNotNull(Started.open(right));
        cat.sitting = true;
        // Once the cat sits, opening through the right half is refused.
        assertNull(Started.open(right));

        // The client still sees a cat that the server has already seen stand up: the server opens,
        // the client's container is null and no screen opens.
        class_310.method_1551().currentScreen = null;
        cat.sitting = false;
        // A second, separate cat in the client world, sitting at the same place while the server's
        // cat stands.
        class_1451 clientCat = new class_1451(Game.server.client);
        clientCat.x = cat.x;
        clientCat.y = cat.y;
        clientCat.z = cat.z;
        clientCat.sitting = true;
        Game.server.client.spawnEntity(clientCat);
        assertNotNull(Started.open(right));
        assertNull(class_310.method_1551().field_1724.field_7512);
        assertNull(class_310.method_1551().currentScreen);
    }

    // Job 6: shift-clicks between the chest and the player's slots.
    @Test
    void shiftClickMovesBetweenChestAndPlayer() {
        class_2338 pos = Started.freshPos();
        Started.place("iron", pos);
        class_1703 container = Started.open(pos);
        // The stack is set after opening, so the container's slots must read the entity's slots
        // directly.
        entity(pos).setInvStack(0, new class_1799(Started.stack("gold").method_7909(), 10));
        container.method_7601(Game.player, 0);
        assertTrue(entity(pos).getInvStack(0).method_7960());
        int hotbarEnd = container.field_7761.size() - 1;
        // A stack shift-clicked out of the chest lands in the last slot of the container, which is
        // the end of the player's hotbar.
        assertEquals(10, container.method_7611(hotbarEnd).method_7677().count);
        container.method_7601(Game.player, hotbarEnd);
        assertEquals(10, entity(pos).getInvStack(0).count);
        // Shift-clicking it back empties that last slot and puts all 10 items into chest slot 0.
        assertFalse(container.method_7611(hotbarEnd).method_7681());
    }

    @Test
    void shiftClickWithNowhereToGoLeavesTheStack() {
        class_2338 pos = Started.freshPos();
        Started.place("iron", pos);
        class_1703 container = Started.open(pos);
        // Every one of the 39 slots gets a full stack of a different item, so nothing can merge
        // into them or find an empty slot.
        for (int i = 0; i < 39; i++) {
            entity(pos).setInvStack(i, Started.stack("iron"));
        }
        int hotbarEnd = container.field_7761.size() - 1;
        container.method_7611(hotbarEnd).method_7673(new class_1799(Started.stack("gold").method_7909(), 5));
        // An empty result means nothing moved; the 5 items stay where they were.
        assertTrue(container.method_7601(Game.player, hotbarEnd).method_7960());
        assertEquals(5, container.method_7611(hotbarEnd).method_7677().count);
    }

    // Job 7: breaking drops the contents; a pairing change keeps them.
    @Test
    void breakingDropsContentsButPairingKeepsThem() {
        class_2338 pos = Started.freshPos();
        Started.place("iron", pos);
        RSChestEntity chest = entity(pos);
        chest.setInvStack(5, Started.stack("gold"));
        Started.place("iron", pos.method_10093(class_2350.field_11034));
        // The same entity object survives pairing, so its slots keep their contents when only the
        // block state changes.
        assertSame(chest, entity(pos));
        assertEquals(64, chest.getInvStack(5).count);
        // The box covers the chest's x column from height 0 to 256 and z 0 to 1, which contains
        // the freshPos position, whose z is 0.
        int dropped = Game.server.method_18467(class_1542.class, new class_238(pos.method_10263(), 0, 0, pos.method_10263() + 1, 256, 1)).size();
        assertEquals(0, dropped);
        // Replacing the chest with air is what breaks it and drops its 64 items as one item
        // entity.
        Game.server.setBlockState(pos, class_1937.AIR.method_9564());
        class_1542 item = Game.server.method_18467(class_1542.class, new class_238(pos.method_10263(), 0, 0, pos.method_10263() + 1, 256, 1)).get(0);
        assertEquals(64, item.stack.count);
    }

    // Job 8: the comparator follows how full the chest is, and gives 0 when it is blocked.
    @Test
    void comparatorFollowsFullnessAndBlocking() {
        class_2338 pos = Started.freshPos();
        Started.place("iron", pos);
        class_2248 block = state(pos).method_11614();
        // The comparator reads 0 when the chest is empty, 1 with one full stack in 39 slots, and
        // 15 when every slot holds a full stack.
        assertEquals(0, block.method_9572(state(pos), Game.server, pos));
        entity(pos).setInvStack(0, Started.stack("gold"));
        assertEquals(1, block.method_9572(state(pos), Game.server, pos));
        for (int i = 0; i < 39; i++) {
            entity(pos).setInvStack(i, Started.stack("gold"));
        }
        assertEquals(15, block.method_9572(state(pos), Game.server, pos));
        Game.server.setBlockState(pos.method_10084(), STONE.method_9564());
        // With a full block above, the signal drops to 0 although every slot is full.
        assertEquals(0, block.method_9572(state(pos), Game.server, pos));
    }

    // Job 9: material, items and custom name survive a save and load; the client gets the material.
    @Test
    void saveAndLoadKeepMaterialItemsAndName() {
        class_2338 pos = Started.freshPos();
        Started.place(Started.stack("gold").setCustomName(new class_2585("Vault")), pos, class_2350.field_11036, false, class_2350.field_11035);
        // Slot 44 exists only in a gold chest, being the last of its 45 slots.
        entity(pos).setInvStack(44, new class_1799(Started.stack("iron").method_7909(), 7));
        class_2487 tag = entity(pos).method_11007(new class_2487());
        // A new entity made with the default constructor gets its material, items and name from
        // the tag alone.
        RSChestEntity loaded = new RSChestEntity();
        loaded.method_11014(tag);
        assertEquals("gold", loaded.material);
        assertEquals(7, loaded.getInvStack(44).count);
        assertSame(Started.stack("iron").method_7909(), loaded.getInvStack(44).method_7909());
        assertEquals("Vault", loaded.method_5476().method_10863());
        // The entity in the client world at the same position must also know the material, as the
        // renderer needs it for the texture.
        assertEquals("gold", ((RSChestEntity) Game.client.method_8321(pos)).material);
    }

    // Job 10: opening raises the viewer count and the lid; the sounds come from the RIGHT half.
    @Test
    void lidOpensAndClosesWithSoundsFromOneHalf() {
        class_2338 left = placePair();
        class_2338 right = left.method_10093(class_2350.field_11034);
        class_1703 container = Started.open(left);
        // The count is asked through the left half while the lid and sounds below are read from
        // the right half.
        assertEquals(1, RSChestEntity.getPlayersLookingInChestCount(Game.server, left));
        for (int i = 0; i < 10; i++) {
            Game.server.tick();
        }
        // Ten ticks are enough for the right half's openness to reach 1.0.
        assertEquals(1.0F, entity(right).method_11274(1.0F));
        List<Object[]> sounds = soundsNear(right);
        assertEquals(1, sounds.size());
        assertSame(class_3417.field_14982, sounds.get(0)[0]);
        // The single sound so far is field_14982, played at the right half's x.
        assertEquals((double) right.method_10263(), sounds.get(0)[1]);
        container.method_7595(Game.player);
        // Asked through the right half the count is now 0, so the count covers both halves of the
        // pair.
        assertEquals(0, RSChestEntity.getPlayersLookingInChestCount(Game.server, right));
        for (int i = 0; i < 10; i++) {
            Game.server.tick();
        }
        assertEquals(0.0F, entity(right).method_11274(1.0F));
        assertEquals(2, soundsNear(right).size());
        // Closing adds a second sound, field_14823, again from the right half.
        assertSame(class_3417.field_14823, soundsNear(right).get(1)[0]);
    }

    // The sounds played by the chests within a block of the given position.
    private static List<Object[]> soundsNear(class_2338 pos) {
        // Each recorded sound keeps the sound at index 0 and its x at index 1; matching on x alone
        // works because freshPos positions lie 32 blocks apart.
        return Game.server.sounds.stream().filter(sound -> Math.abs((double) sound[1] - pos.method_10263()) < 2.0D).collect(Collectors.toList());
    }

    @Test
    void spectatorsDoNotCount() {
        class_2338 pos = Started.freshPos();
        Started.place("iron", pos);
        class_1657 spectator = new class_1657(Game.server);
        spectator.spectator = true;
        // The spectator is passed to the entity's method_5435 directly, with no container opened,
        // and must leave the count at 0.
        entity(pos).method_5435(spectator);
        assertEquals(0, RSChestEntity.getPlayersLookingInChestCount(Game.server, pos));
    }

    // Job 11: rotation and mirror turn the facing.
    @Test
    void rotateAndMirrorTurnFacing() {
        class_2338 pos = Started.freshPos();
        Started.place("iron", pos);
        class_2680 north = state(pos);
        // Rotating goes through the state (method_11626) and mirroring through the block
        // (method_9569); field_11300 turns north to south, while field_11301 leaves north as it
        // is.
        assertEquals(class_2350.field_11034, north.method_11626(class_2470.field_11463).method_11654(RSChestBlock.FACING));
        assertEquals(class_2350.field_11035, north.method_11614().method_9569(north, class_2415.field_11300).method_11654(RSChestBlock.FACING));
        assertEquals(class_2350.field_11043, north.method_11614().method_9569(north, class_2415.field_11301).method_11654(RSChestBlock.FACING));
    }

    // Job 12: the outline is the single shape, or reaches towards the partner.
    @Test
    void outlineReachesTowardsPartner() {
        class_2338 left = Started.freshPos();
        Started.place("iron", left);
        // The shape is asked with a null context; a single chest spans 1/16 to 15/16 on x.
        class_238 single = state(left).method_11614().method_9530(state(left), Game.server, left, null).box;
        assertEquals(1.0D / 16, single.minX);
        assertEquals(15.0D / 16, single.maxX);
        Started.place("iron", left.method_10093(class_2350.field_11034));
        class_238 pair = state(left).method_11614().method_9530(state(left), Game.server, left, null).box;
        assertEquals(1.0D / 16, pair.minX);
        // Once paired with its east partner, the outline reaches the block's east edge at 1.0
        // while its west edge stays at 1/16.
        assertEquals(1.0D, pair.maxX);
    }
}
