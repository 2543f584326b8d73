/*
 * Hooks the head of class_756's render: for a stack whose item is a class_1747 holding an
 * RSChestBlock with a non-null renderEntity, it draws that entity through class_824.field_4346 and
 * cancels the original render. Any other stack falls through to the normal render.
 */
package cylelin.mixin;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2248;
import net.minecraft.class_2586;
import net.minecraft.class_756;
import net.minecraft.class_824;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import cylelin.common.RSChestBlock;

@Environment(EnvType.CLIENT)
@Mixin(class_756.class)
public class ItemDynamicRendererMixin {
	
	@Inject(at = @At("HEAD"), method = "render", cancellable = true)
	private void render(class_1799 itemStack, CallbackInfo ci) {
		class_1792 item = itemStack.method_7909();
		if (item instanceof class_1747) {
			class_2248 block = ((class_1747)item).method_7711();
			if (block instanceof RSChestBlock) {
				class_2586 blockEntity = ((RSChestBlock)block).renderEntity;
				if (blockEntity != null) {
					class_824.field_4346.method_3552(blockEntity);
					// Cancelling only after a draw means an RSChestBlock without renderEntity
					// still gets the default rendering.
					ci.cancel();
				}
			}
		}
	}
	
}
