/*
 * Swaps the panorama drawn behind screens for AquamiraeClient.PANORAMA when the themed main menu
 * option is on. It does this by rewriting each read of the static PANORAMA field inside
 * renderPanorama.
 */
package dev.midelix.aquamirae.integration.mixin.client;

import com.llamalad7.mixinextras.injector.ModifyExpressionValue;

import dev.midelix.aquamirae.client.AquamiraeClient;
import dev.midelix.aquamirae.config.early.EarlyConfig;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.renderer.PanoramaRenderer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(Screen.class)
public abstract class MixinScreen {

    @ModifyExpressionValue(
            require = 0,
            method = "renderPanorama",
            at = @At(
                    value = "FIELD",
                    target = "Lnet/minecraft/client/gui/screens/Screen;PANORAMA:Lnet/minecraft/client/renderer/PanoramaRenderer;"
            )
    )
    private PanoramaRenderer renderPanorama$modifyPanorama(PanoramaRenderer original) {
        // The option is read on every draw, so a change applies on the next frame. With require =
        // 0, the game still loads if the field read is not found.
        return EarlyConfig.THEMED_MAIN_MENU.get() ? AquamiraeClient.PANORAMA : original;
    }

}
