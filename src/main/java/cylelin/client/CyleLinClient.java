/*
 * Registers the client-side parts: a renderer for the chest block entity and a screen factory that
 * shows any container opened under the cylelin:chest id.
 */
package cylelin.client;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.render.BlockEntityRendererRegistry;
import net.fabricmc.fabric.api.client.screen.ScreenProviderRegistry;
import net.minecraft.class_2960;
import net.minecraft.class_310;

import cylelin.common.LargeStorageContainer;
import cylelin.common.ReinforcedChestEntity;

@Environment(EnvType.CLIENT)
public class CyleLinClient implements ClientModInitializer {

	@Override
	public void onInitializeClient() {
		BlockEntityRendererRegistry.INSTANCE.register(ReinforcedChestEntity.class, new ReinforcedChestEntityRenderer<>());
		// The id must match the one ReinforcedChestBlock passes to openContainer, and the cast
		// assumes the container behind that id is a LargeStorageContainer built with the local
		// player's inventory.
		ScreenProviderRegistry.INSTANCE.registerFactory(new class_2960("cylelin", "chest"), container -> new LargeStorageScreen((LargeStorageContainer) container, class_310.method_1551().field_1724.field_7514));
	}
}
