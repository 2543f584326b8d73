/*
 * Checks the mod's start-up: fabric.mod.json names the same class as main and client entry and one
 * mixin config; the host ran both entries; the config file is completed and applied to slot
 * counts; and every material gets a block, a block item and a shared block entity type under
 * cylelin ids.
 */
package cylelin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.InputStreamReader;
import java.nio.file.Files;
import java.util.List;

import org.junit.jupiter.api.Test;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import cylelin.client.RSChestRenderer;
import cylelin.common.RSChestBlock;
import cylelin.common.RSChestEntity;
import host.Game;
import net.minecraft.class_1747;
import net.minecraft.class_1761;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_824;

class StartTest {

    // Job 1: fabric.mod.json names the entries and the mixins, and the host called both entries.
    @Test
    void startReadsFabricModJsonAndCallsBothEntries() {
        // The JSON is read from the test class path, the same resource the host reads when it
        // starts.
        JsonObject mod = JsonParser.parseReader(new InputStreamReader(getClass().getResourceAsStream("/fabric.mod.json"))).getAsJsonObject();
        assertEquals("[\"cylelin.CyleLin\"]", mod.getAsJsonObject("entrypoints").get("main").toString());
        assertEquals("[\"cylelin.CyleLin\"]", mod.getAsJsonObject("entrypoints").get("client").toString());
        assertEquals("[\"cylelin.mixins.json\"]", mod.get("mixins").toString());
        // Reading Started.GAME_DIR runs Started's static initializer, which writes the config and
        // starts the host before the checks below.
        assertTrue(Started.GAME_DIR.isDirectory());
        assertTrue(CyleLin.blocks[0] instanceof RSChestBlock);
        assertTrue(class_824.field_4346.renderers.get(RSChestEntity.class) instanceof RSChestRenderer);
    }

    // Job 2: the config file keeps gold's 3, gives iron its default 2, and is written back whole.
    @Test
    void configReadsSlotsAndWritesEveryKeyBack() throws Exception {
        // The test wrote only the gold line, so the iron line here must come from the mod writing
        // its defaults back.
        List<String> lines = Files.readAllLines(Started.GAME_DIR.toPath().resolve("config/cylelin.txt"));
        assertTrue(lines.contains("additional-slots.iron=2"));
        assertTrue(lines.contains("additional-slots.gold=3"));
        class_2338 iron = Started.freshPos();
        class_2338 gold = Started.freshPos();
        Started.place("iron", iron);
        Started.place("gold", gold);
        // 39 is 13 columns by 3 rows for iron; gold's 45 is 15 columns by 3 rows.
        assertEquals(39, ((RSChestEntity) Game.server.method_8321(iron)).method_5439());
        assertEquals(45, ((RSChestEntity) Game.server.method_8321(gold)).method_5439());
    }

    // Job 3: blocks, items, the block entity type and the renderer are registered under their ids.
    @Test
    void registersBlocksItemsAndBlockEntityType() {
        for (String material : CyleLin.MATERIALS) {
            class_2960 id = new class_2960("cylelin", material + "_chest");
            class_2248 block = class_2378.field_11146.get(id);
            assertTrue(block instanceof RSChestBlock);
            class_1747 item = (class_1747) class_2378.field_11142.get(id);
            assertSame(block, item.method_7711());
            // Each chest item must sit in creative group field_7928.
            assertSame(class_1761.field_7928, item.group);
            assertTrue(CyleLin.blockEntityType.blocks.contains(block));
        }
        // All materials share one block entity type, registered once under "cylelin:chest".
        assertSame(CyleLin.blockEntityType, class_2378.field_11137.get(new class_2960("cylelin:chest")));
    }
}
