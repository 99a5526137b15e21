/*
 * Lets FogEvents callbacks override fog colour and distance, then runs every result through
 * FogSmoother before vanilla hands the values to RenderSystem. Both hooks follow one pattern: read
 * the vanilla values, ask the registered callback for an override if one exists, smooth, and write
 * the smoothed values back into the storage vanilla is about to read. The colour path runs on
 * every setupColor call. The distance path runs only when the custom blizzard fog option is on.
 */
package dev.midelix.aquamirae.integration.mixin.client;

import com.llamalad7.mixinextras.sugar.Local;

import dev.midelix.aquamirae.client.AquamiraeClient;
import dev.midelix.aquamirae.client.FogEvents;
import dev.midelix.aquamirae.client.FogSmoother;
import dev.midelix.aquamirae.config.ClientConfig;

import net.minecraft.class_4184;
import net.minecraft.class_638;
import net.minecraft.class_6854;
import net.minecraft.client.Camera;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.FogRenderer;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(FogRenderer.class)
public abstract class MixinFogRenderer {

    /**
     * Vanilla's static fog colour components, read as the smoother's input and overwritten with
     * its output.
     */
    @Shadow private static float fogRed;
    @Shadow private static float fogGreen;
    @Shadow private static float fogBlue;

    @Inject(
            require = 0,
            method = "setupColor",
            at = @At(
                    value = "INVOKE",
                    target = "Lcom/mojang/blaze3d/systems/RenderSystem;clearColor(FFFF)V",
                    shift = At.Shift.BEFORE
            )
    )
    private static void fogHook$beforeFinalClearColor(
            Camera camera, float partialTicks,
            ClientLevel level,
            int renderDistanceChunks,
            float bossColorModifier,
            CallbackInfo ci
    ) {
        // With no SET_COLOR callback registered, the override stays null, but the smoother is
        // still called with the vanilla colour and the frame's delta.
        var callback = FogEvents.SET_COLOR;
        var vanillaR = fogRed;
        var vanillaG = fogGreen;
        var vanillaB = fogBlue;
        FogEvents.@Nullable FogColorResult override = null;

        if (callback != null) {
            override = callback.override(
                    (class_4184) camera, (class_638) level, camera.getFluidInCamera(),
                    partialTicks, renderDistanceChunks,
                    vanillaR, vanillaG, vanillaB
            );
        }

        final var smoothed = FogSmoother.INSTANCE.smoothColor(
                vanillaR, vanillaG, vanillaB,
                override, aquamirae$getDeltaTime()
        );

        // Writing before clearColor means the clear call and any later use of these fields see the
        // smoothed colour. The injection cannot cancel, so vanilla continues with these values.
        fogRed = smoothed.r;
        fogGreen = smoothed.g;
        fogBlue = smoothed.b;
    }

    @Inject(
            require = 0,
            method = "setupFog",
            at = @At(
                    value = "INVOKE",
                    target = "Lcom/mojang/blaze3d/systems/RenderSystem;setShaderFogStart(F)V",
                    shift = At.Shift.BEFORE
            )
    )
    private static void fogHook$beforeSetShaderFog(
            Camera camera,
            FogRenderer.FogMode fogMode,
            float farPlaneDistance,
            boolean isFoggy,
            float partialTicks,
            CallbackInfo ci,
            @Local FogRenderer.FogData fogData
    ) {
        // When the option is off, the smoother is skipped entirely and vanilla fog distances stay
        // as they are.
        if (!ClientConfig.BLIZZARD_CUSTOM_FOG.get()) return;

        var callback = FogEvents.SET_DISTANCE;
        // fogData is the method's FogData local, captured by @Local. Its fields are edited in
        // place because setShaderFogStart and the calls after it read from this object.
        var vanillaStart = fogData.start;
        var vanillaEnd = fogData.end;
        class_6854 vanillaShape = fogData.shape;
        FogEvents.FogDistanceResult override = null;

        if (callback != null) {
            override = callback.override(
                    (class_4184) camera, camera.getFluidInCamera(), aquamirae$toCommonFogMode(fogMode),
                    farPlaneDistance, partialTicks,
                    vanillaStart, vanillaEnd, vanillaShape
            );
        }

        final var smoothed = FogSmoother.INSTANCE.smoothDistance(
                vanillaStart, vanillaEnd, vanillaShape,
                override, aquamirae$getDeltaTime()
        );

        // Start, end and shape all come from the smoother, even when no callback supplied an
        // override.
        fogData.start = smoothed.start;
        fogData.end = smoothed.end;
        fogData.shape = smoothed.shape;
    }

    @Unique
    private static float aquamirae$getDeltaTime() {
        // Scales AquamiraeClient.partialTicks() by 1/20, so 0.5 becomes 0.025. Both smoothing
        // calls use this value.
        return AquamiraeClient.partialTicks() / 20F;
    }

    @Unique
    private static FogEvents.FogMode aquamirae$toCommonFogMode(FogRenderer.FogMode mode) {
        // The switch expression has no default, so it compiles only while every
        // FogRenderer.FogMode constant is listed.
        return switch (mode) {
            case FOG_SKY -> FogEvents.FogMode.FOG_SKY;
            case FOG_TERRAIN -> FogEvents.FogMode.FOG_TERRAIN;
        };
    }

}
