/*
 * Lets HookGameRenderer act on the view pose stack at the start of bobView, before vanilla applies
 * its own bobbing.
 */
package dev.midelix.aquamirae.integration.mixin.client;

import com.mojang.blaze3d.vertex.PoseStack;

import dev.midelix.aquamirae.integration.hook.client.HookGameRenderer;

import net.minecraft.class_4587;
import net.minecraft.client.renderer.GameRenderer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(GameRenderer.class)
public abstract class MixinGameRenderer {

    @Inject(
            require = 0,
            method = "bobView",
            at = @At("HEAD")
    )
    private void bobView$onHead(PoseStack poseStack, float partialTicks, CallbackInfo ci) {
        // The injection cannot cancel, so vanilla's bobView body still runs afterward. With
        // require = 0, the hook is skipped if bobView is not found.
        HookGameRenderer.bobView((class_4587) poseStack, partialTicks);
    }

}
