/*
 * Sets up the chest blocks on both sides and their client display. Common setup loads cylelin.txt
 * from the loader's config directory into config. It then creates one RSChestBlock and item per
 * MATERIALS entry, one block entity type covering them all, and a container factory under
 * cylelin:chest. Client setup adds the RSChestEntity renderer and a screen factory under that same
 * id. RSChestBlock.method_9534 opens cylelin:chest with a position and a name,
 * createChestContainer rebuilds the menu from them, and createChestScreen wraps that menu in an
 * RSChestScreen.
 */
package cylelin;

import com.google.common.collect.Sets;

import java.nio.file.Path;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.api.EnvironmentInterface;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.block.FabricBlockSettings;
import net.fabricmc.fabric.api.client.render.BlockEntityRendererRegistry;
import net.fabricmc.fabric.api.client.screen.ScreenProviderRegistry;
import net.fabricmc.fabric.api.container.ContainerProviderRegistry;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1657;
import net.minecraft.class_1703;
import net.minecraft.class_1747;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_2591;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3614;
import net.minecraft.class_3620;
import net.minecraft.class_3808;
import net.minecraft.class_3908;
import net.minecraft.class_465;

import cylelin.client.RSChestRenderer;
import cylelin.client.RSChestScreen;
import cylelin.common.RSChestBlock;
import cylelin.common.RSChestContainer;
import cylelin.common.RSChestEntity;

@EnvironmentInterface(value = EnvType.CLIENT, itf = ClientModInitializer.class)
public class CyleLin implements ModInitializer, ClientModInitializer {

    /**
     * Each entry yields one block, one id and one config key additional-slots.<entry>, and
     * RSPropertiesHandler iterates this same array, so adding an entry adds all three.
     */
    public static final String[] MATERIALS = new String[]{"iron", "gold"};
    public static RSPropertiesHandler config;

    public static class_2248[] blocks;
    public static class_2591<?> blockEntityType;

    @Override
    public void onInitialize() {
        Path configPath = FabricLoader.getInstance().getConfigDirectory().toPath().resolve("cylelin.txt");
        // config must be assigned before any double chest menu is built, because
        // LargeChestContainerProvider.createMenu reads CyleLin.config.slots; method_16728 is then
        // called with the same path the properties were loaded from.
        config = new RSPropertiesHandler(class_3808.method_16727(configPath));
        config.method_16728(configPath);

        blocks = new class_2248[MATERIALS.length];
        // One block settings object and one item settings object are shared by every material, so
        // all chests get identical values.
        class_2248.class_2251 settings = FabricBlockSettings.of(class_3614.field_15932, class_3620.field_15996).strength(2.5f, 15.0f).build();
        class_1792.class_1793 itemSettings = new class_1792.class_1793().method_7892(class_1761.field_7928);
        for (int i = 0; i < MATERIALS.length; i++) {
            blocks[i] = new RSChestBlock(settings, MATERIALS[i]);
            // With MATERIALS as given the ids are cylelin:iron_chest and cylelin:gold_chest, and
            // the block and its class_1747 are both registered under that id.
            class_2960 id = new class_2960("cylelin", MATERIALS[i] + "_chest");
            class_2378.method_10230(class_2378.field_11146, id, blocks[i]);
            class_2378.method_10230(class_2378.field_11142, id, new class_1747(blocks[i], itemSettings));
        }
        // This has to come after the loop, because Sets.newHashSet copies whatever the array holds
        // at this moment.
        blockEntityType = new class_2591<>(RSChestEntity::new, Sets.newHashSet(blocks), null);
        class_2378.method_10230(class_2378.field_11137, new class_2960("cylelin", "chest"), blockEntityType);
        // This id must equal the one opened in RSChestBlock.method_9534 and the one given to the
        // screen factory in onInitializeClient.
        ContainerProviderRegistry.INSTANCE.registerFactory(new class_2960("cylelin", "chest"), this::createChestContainer);
    }

    @Environment(EnvType.CLIENT)
    @Override
    public void onInitializeClient() {
        BlockEntityRendererRegistry.INSTANCE.register(RSChestEntity.class, new RSChestRenderer<>());
        ScreenProviderRegistry.INSTANCE.registerFactory(new class_2960("cylelin", "chest"), (container) -> this.createChestScreen((RSChestContainer) container));
    }

    private class_1703 createChestContainer(int syncId, class_2960 identifier, class_1657 player, class_2540 buf) {
        // Reads the position first and the name second, the same order in which
        // RSChestBlock.method_9534 writes them with method_10807 and method_10805.
        class_2338 pos = buf.method_10811();
        class_2561 name = buf.method_10808();
        // Passes override false, so a chest blocked from above gives no provider here and the
        // container is then null.
        class_3908 provider = RSChestBlock.retrieve(player.field_6002.method_8320(pos), player.field_6002, pos, false, RSChestBlock.CONTAINER_PROVIDER_RETRIEVER);
        if (provider == null) {
            return null;
        }
        RSChestContainer container = (RSChestContainer) provider.createMenu(syncId, player.field_7514, player);
        // The name sent with the request becomes the container name that RSChestScreen takes as
        // its title.
        container.setName(name);
        return container;
    }

    @Environment(EnvType.CLIENT)
    private class_465<?> createChestScreen(RSChestContainer container) {
        return new RSChestScreen(container, class_310.method_1551().field_1724.field_7514);
    }

}
