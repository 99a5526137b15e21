/*
 * Swaps the texture returned by class_962's method_4147 for the pirate vindicator texture when the
 * class_1632 entity is in the ice maze; every other entity takes the normal path.
 */
package dev.midelix.aquamirae.mixin.client;

import dev.midelix.aquamirae.Aquamirae;
import dev.midelix.aquamirae.AquamiraeHelper;

import net.minecraft.class_1632;
import net.minecraft.class_2960;
import net.minecraft.class_962;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@SuppressWarnings("unused")
@Mixin(class_962.class)
public abstract class MixinVindicatorRenderer {

    @Unique
    private static final class_2960 AQUAMIRAE$TEXTURE = Aquamirae.id("textures/entity/pirate_vindicator.png");

    /**
     * With require = 0 a missing target skips the hook instead of failing; setting the return
     * value at HEAD cancels the original lookup.
     */
    @Inject(require = 0, method = "method_4147", at = @At("HEAD"), cancellable = true)
    private void injectPirateTexture(class_1632 entity, CallbackInfoReturnable<class_2960> cir) {
        if (!AquamiraeHelper.isInIceMaze(entity)) return;

        cir.setReturnValue(AQUAMIRAE$TEXTURE);
    }
}
