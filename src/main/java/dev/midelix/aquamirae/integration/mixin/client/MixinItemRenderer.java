/*
 * Lets HookItemRenderer change the packed light used to draw an item, based on the stack being
 * drawn.
 */
package dev.midelix.aquamirae.integration.mixin.client;

import com.llamalad7.mixinextras.sugar.Local;

import dev.midelix.aquamirae.integration.hook.client.HookItemRenderer;

import net.minecraft.class_1799;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Mixin(ItemRenderer.class)
public abstract class MixinItemRenderer {

    @ModifyVariable(
            require = 0,
            method = "render",
            at = @At("HEAD"),
            ordinal = 0,
            argsOnly = true
    )
    private int render$modifyPackedLight(int packedLight, @Local(argsOnly = true) ItemStack stack) {
        // ordinal = 0 with argsOnly selects the first int parameter of render. It is replaced at
        // HEAD, so the whole method uses the hook's value, and the stack parameter is captured
        // alongside it.
        return HookItemRenderer.modifyPackedLight((class_1799) stack, packedLight);
    }

}
