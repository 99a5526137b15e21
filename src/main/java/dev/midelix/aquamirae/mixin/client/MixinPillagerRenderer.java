/*
 * Swaps the texture returned by class_934's method_4092 for the pirate pillager texture when the
 * class_1604 entity is in the ice maze; every other entity takes the normal path.
 */
package dev.midelix.aquamirae.mixin.client;

import dev.midelix.aquamirae.Aquamirae;
import dev.midelix.aquamirae.AquamiraeHelper;

import net.minecraft.class_1604;
import net.minecraft.class_2960;
import net.minecraft.class_934;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@SuppressWarnings("unused")
@Mixin(class_934.class)
public abstract class MixinPillagerRenderer {

    @Unique
    private static final class_2960 AQUAMIRAE$TEXTURE = Aquamirae.id("textures/entity/pirate_pillager.png");

    /**
     * With require = 0 a missing target skips the hook instead of failing; setting the return
     * value at HEAD cancels the original lookup.
     */
    @Inject(require = 0, method = "method_4092", at = @At("HEAD"), cancellable = true)
    private void injectPirateTexture(class_1604 entity, CallbackInfoReturnable<class_2960> cir) {
        if (!AquamiraeHelper.isInIceMaze(entity)) return;

        cir.setReturnValue(AQUAMIRAE$TEXTURE);
    }
}
