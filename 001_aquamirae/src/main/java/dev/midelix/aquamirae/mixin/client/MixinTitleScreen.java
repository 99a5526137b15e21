/*
 * Replaces the title screen's background panorama with one built from the mod's own cube map
 * textures when EarlyConfig.THEMED_MAIN_MENU is on. When the flag is off, the vanilla panorama
 * call goes ahead unchanged.
 */
package dev.midelix.aquamirae.mixin.client;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import dev.midelix.aquamirae.Aquamirae;
import dev.midelix.aquamirae.config.early.EarlyConfig;

import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.client.renderer.CubeMap;
import net.minecraft.client.renderer.PanoramaRenderer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(TitleScreen.class)
public abstract class MixinTitleScreen {

    private static final CubeMap CUSTOM_CUBE_MAP = new CubeMap(Aquamirae.id("textures/gui/title/panorama"));
    /**
     * This is a per-instance field, so each title screen keeps its own renderer across frames
     * while sharing the static cube map.
     */
    private final PanoramaRenderer customPanorama = new PanoramaRenderer(CUSTOM_CUBE_MAP);

    /**
     * Wraps the panorama render call inside render. With require = 0 the mixin still applies if
     * that call is absent, and the vanilla background is then drawn as usual. The config is
     * checked on every call.
     */
    @WrapOperation(
            require = 0,
            method = "render",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/client/renderer/PanoramaRenderer;render(FF)V"
            )
    )
    private void injectCustomPanorama(PanoramaRenderer instance, float deltaT, float alpha, Operation<Void> original) {
        if (EarlyConfig.THEMED_MAIN_MENU.get()) {
            customPanorama.m_110003_(deltaT, alpha);
        } else original.call(instance, deltaT, alpha);
    }
}
