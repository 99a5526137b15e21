/*
 * Replaces TitleScreen's own PANORAMA field read in renderPanorama with AquamiraeClient.PANORAMA
 * whenever the themed main menu option is on. TitleScreen has its own field, which the Screen hook
 * does not reach.
 */
package dev.midelix.aquamirae.integration.mixin.client;

import com.llamalad7.mixinextras.injector.ModifyExpressionValue;

import dev.midelix.aquamirae.client.AquamiraeClient;
import dev.midelix.aquamirae.config.early.EarlyConfig;

import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.client.renderer.PanoramaRenderer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(TitleScreen.class)
public abstract class MixinTitleScreen {

    @ModifyExpressionValue(
            require = 0,
            method = "renderPanorama",
            at = @At(
                    value = "FIELD",
                    target = "Lnet/minecraft/client/gui/screens/TitleScreen;PANORAMA:Lnet/minecraft/client/renderer/PanoramaRenderer;"
            )
    )
    private PanoramaRenderer renderPanorama$modifyPanorama(PanoramaRenderer original) {
        // Checked on every draw. When the option is off, the vanilla renderer passes through
        // unchanged.
        return EarlyConfig.THEMED_MAIN_MENU.get() ? AquamiraeClient.PANORAMA : original;
    }

}
