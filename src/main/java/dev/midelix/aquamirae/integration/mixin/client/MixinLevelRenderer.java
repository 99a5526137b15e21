/*
 * Adds blizzard effects and two client-state renderers to level drawing. On each renderSnowAndRain
 * call, the head hook resets the vertex counter and updates BlizzardContext. The STORE hook scales
 * a speed local, and the redirect pushes two corners of each precipitation quad sideways by the
 * wind. The tail hook then draws the vortex. renderLevel also draws Shipbreaker and Leviathan
 * state into the shared buffer source.
 */
package dev.midelix.aquamirae.integration.mixin.client;

import com.llamalad7.mixinextras.sugar.Local;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import dev.midelix.aquamirae.client.AquamiraeClient;
import dev.midelix.aquamirae.client.BlizzardContext;
import dev.midelix.aquamirae.client.BlizzardVortexRenderer;
import dev.midelix.aquamirae.client.event.ShipbreakerClientState;
import dev.midelix.aquamirae.client.leviathan.LeviathanClientState;
import dev.midelix.aquamirae.config.ClientConfig;

import javax.annotation.Nullable;

import net.minecraft.class_638;
import net.minecraft.client.Camera;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.client.renderer.LightTexture;
import net.minecraft.client.renderer.RenderBuffers;
import net.minecraft.client.renderer.culling.Frustum;

import org.joml.Matrix4f;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(LevelRenderer.class)
public abstract class MixinLevelRenderer {

    /**
     * Shadowed client level. The tail hook and the renderLevel hook return early while it is null.
     */
    @Shadow
    private @Nullable ClientLevel level;

    @Shadow @Final
    private RenderBuffers renderBuffers;

    /**
     * Counts the vertices passed through the addVertex redirect during one renderSnowAndRain call,
     * so the count modulo 4 gives the corner within the current quad.
     */
    @Unique
    private int blizzard$vertexIndex = 0;

    @Inject(
            require = 0,
            method = "renderSnowAndRain",
            at = @At("HEAD")
    )
    private void renderSnowAndRain$onHead(
            LightTexture lightTexture, float partialTick,
            double camX, double camY, double camZ,
            CallbackInfo ci
    ) {
        if (!ClientConfig.BLIZZARD_CUSTOM_PARTICLES.get()) return;

        // Resetting on every call keeps the count from carrying over, so index 0 lands on the
        // first vertex emitted in this call.
        blizzard$vertexIndex = 0;

        // The delta is floored at 0.001. A partialTick of 0 gives 0 and becomes 0.001, while 0.5
        // gives 0.025 and passes unchanged.
        final var roughDelta = Math.max(partialTick / 20F, 0.001F);
        BlizzardContext.update(camX, camY, camZ, roughDelta);
    }

    /**
     * ordinal = 3 targets the fourth float local stored in renderSnowAndRain. While the blizzard
     * is active, each stored value is multiplied by speedFactor, so 2.0 with a factor of 1.5
     * becomes 3.0.
     */
    @ModifyVariable(
            require = 0,
            method = "renderSnowAndRain",
            at = @At("STORE"),
            ordinal = 3
    )
    private float renderSnowAndRain$onRender(float speed) {
        if (!ClientConfig.BLIZZARD_CUSTOM_PARTICLES.get()) return speed;
        if (!BlizzardContext.active) return speed;
        return speed * BlizzardContext.speedFactor;
    }

    @Redirect(
            require = 0,
            method = "renderSnowAndRain",
            at = @At(
                    value = "INVOKE",
                    target = "Lcom/mojang/blaze3d/vertex/BufferBuilder;addVertex(FFF)Lcom/mojang/blaze3d/vertex/VertexConsumer;"
            )
    )
    private VertexConsumer renderSnowAndRain$modifyVertex(
            BufferBuilder instance, float x, float y, float z
    ) {
        // When the option is off, the vertex passes through unmodified and the counter is left
        // alone.
        if (!ClientConfig.BLIZZARD_CUSTOM_PARTICLES.get()) {
            return instance.addVertex(x, y, z);
        }

        if (BlizzardContext.active) {
            // Shift the first two vertices of each quad by the wind offset
            final var idx = blizzard$vertexIndex % 4;

            // Corners 0 and 1 of each group of four get the wind offset while corners 2 and 3 stay
            // put, which slants the quad. For the sixth vertex the count is 5, and 5 % 4 = 1, so
            // that vertex is shifted.
            if (idx == 0 || idx == 1) {
                x += BlizzardContext.windX;
                z += BlizzardContext.windZ;
            }
        }

        // The counter advances whether or not the blizzard is active, so while the option is on,
        // every vertex keeps its place in the four-corner sequence.
        blizzard$vertexIndex++;

        return instance.addVertex(x, y, z);
    }

    @Inject(
            require = 0,
            method = "renderSnowAndRain(Lnet/minecraft/client/renderer/LightTexture;FDDD)V",
            at = @At("TAIL")
    )
    private void renderSnowAndRain$onTail(
            LightTexture lightTexture, float partialTick,
            double camX, double camY, double camZ,
            CallbackInfo ci
    ) {
        // Unlike the other snow hooks, this one does not check the particle option. It needs only
        // a level, a player, a game renderer and a camera.
        if (this.level == null) return;

        final var mc = Minecraft.getInstance();
        if (mc.player == null || mc.gameRenderer == null) return;

        final var camera = mc.gameRenderer.getMainCamera();
        if (camera == null) return;

        // Runs after vanilla precipitation, with the same partialTick vanilla received.
        BlizzardVortexRenderer.INSTANCE.render(partialTick, camera, (class_638) this.level);
    }

    @Inject(
            method = "renderLevel",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/client/renderer/RenderBuffers;bufferSource()Lnet/minecraft/client/renderer/MultiBufferSource$BufferSource;"
            )
    )
    private void renderLevel$onBufferSource(
            DeltaTracker deltaTracker, boolean renderBlockOutline, Camera camera,
            GameRenderer gameRenderer, LightTexture lightTexture,
            Matrix4f frustumMatrix, Matrix4f projectionMatrix,
            CallbackInfo ci,
            @Local PoseStack poseStack,
            @Local Frustum frustum
    ) {
        if (this.level == null) return;

        // Shipbreaker draws before Leviathan. Both write into the same buffer source and use
        // AquamiraeClient.partialTicks() rather than deltaTracker.
        ShipbreakerClientState.render(
                poseStack, level, frustum, camera,
                renderBuffers.bufferSource(), AquamiraeClient.partialTicks()
        );
        LeviathanClientState.render(
                poseStack, level, frustum, camera,
                renderBuffers.bufferSource(), AquamiraeClient.partialTicks()
        );
    }

}
