/*
 * Gives vindicators that are in the ice maze the pirate texture by rewriting the value
 * getTextureLocation returns. All other vindicators keep the texture vanilla chose.
 */
package dev.midelix.aquamirae.integration.mixin.client;

import com.llamalad7.mixinextras.injector.ModifyReturnValue;
import com.llamalad7.mixinextras.sugar.Local;

import dev.midelix.aquamirae.AquamiraeHelper;
import dev.midelix.aquamirae.client.AquamiraeClient;

import net.minecraft.client.renderer.entity.VindicatorRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Vindicator;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(VindicatorRenderer.class)
public abstract class MixinVindicatorRenderer {

    @ModifyReturnValue(
            require = 0,
            method = "getTextureLocation(Lnet/minecraft/world/entity/monster/Vindicator;)Lnet/minecraft/resources/ResourceLocation;",
            at = @At("RETURN")
    )
    private ResourceLocation aquamirae$modifyTextureLocation(
            ResourceLocation original,
            @Local(argsOnly = true) Vindicator vindicator
    ) {
        // The Vindicator argument is captured through @Local(argsOnly = true) and cast through
        // Object to LivingEntity for the maze check. With require = 0, vanilla stays untouched if
        // the signature is not found.
        if (!AquamiraeHelper.isInIceMaze((LivingEntity) (Object) vindicator)) return original;
        return AquamiraeClient.PIRATE_VINDICATOR_TEXTURE;
    }

}
