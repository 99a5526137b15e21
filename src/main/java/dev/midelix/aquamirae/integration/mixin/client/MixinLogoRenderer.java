/*
 * Replaces one drawing call in the title logo renderer. The second blit in renderLogo is wrapped,
 * so the mod can draw its own logo at that spot while the themed main menu setting is on.
 */
package dev.midelix.aquamirae.integration.mixin.client;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import dev.midelix.aquamirae.config.early.EarlyConfig;
import dev.midelix.aquamirae.integration.hook.client.HookLogoRenderer;

import net.minecraft.class_332;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.LogoRenderer;
import net.minecraft.resources.ResourceLocation;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(LogoRenderer.class)
public abstract class MixinLogoRenderer {

    /**
     * While the themed main menu is on, the mod's logo is drawn where the edition banner (the
     * second blit) would be; otherwise the banner is drawn as before.
     */
    @WrapOperation(
            method = "renderLogo(Lnet/minecraft/client/gui/GuiGraphics;IFI)V",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/client/gui/GuiGraphics;blit(Lnet/minecraft/resources/ResourceLocation;IIFFIIII)V",
                    ordinal = 1
            )
    )
    private void renderLogo$drawEdition(GuiGraphics graphics, ResourceLocation texture, int x, int y, float u, float v,
                                        int width, int height, int textureWidth, int textureHeight, Operation<Void> original) {
        // The setting is read on each call, so the wrapper follows its current value. When the
        // setting is off, the original blit runs with every argument unchanged.
        if (!EarlyConfig.THEMED_MAIN_MENU.get()) {
            original.call(graphics, texture, x, y, u, v, width, height, textureWidth, textureHeight);
            return;
        }
        // The hook receives only the position and the texture offsets. The wrapped blit itself
        // never runs on this path, so its texture, size and texture dimensions go unused.
        HookLogoRenderer.renderLogo((class_332) graphics, x, y, u, v);
    }
}
