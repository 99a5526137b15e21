/*
 * Gives vindicators that AquamiraeHelper.isInIceMaze reports as inside the ice maze the mod's
 * pirate_vindicator texture in place of the vanilla one.
 */
package dev.midelix.aquamirae.mixin.client;

import dev.midelix.aquamirae.Aquamirae;
import dev.midelix.aquamirae.AquamiraeHelper;

import net.minecraft.client.renderer.entity.VindicatorRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.monster.Vindicator;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(VindicatorRenderer.class)
public abstract class MixinVindicatorRenderer {

    @Unique private static final ResourceLocation AQUAMIRAE$TEXTURE = Aquamirae.id("textures/entity/pirate_vindicator.png");

    /**
     * Runs at the head of getTextureLocation. Because it is cancellable, setReturnValue ends the
     * method with the pirate texture. With require = 0 a missing target does not stop loading.
     */
    @Inject(
            require = 0,
            method = "getTextureLocation(Lnet/minecraft/world/entity/monster/Vindicator;)Lnet/minecraft/resources/ResourceLocation;",
            at = @At("HEAD"),
            cancellable = true
    )
    private void injectPirateTexture(Vindicator entity, CallbackInfoReturnable<ResourceLocation> cir) {
        // Outside the maze the callback returns without touching cir, so vanilla picks the
        // texture.
        if (!AquamiraeHelper.isInIceMaze(entity)) return;
        cir.setReturnValue(AQUAMIRAE$TEXTURE);
    }
}
