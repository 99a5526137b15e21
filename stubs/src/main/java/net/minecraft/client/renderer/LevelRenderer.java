// Stand-in for Minecraft's LevelRenderer (Mojang and SRG names): renders the level for a frame.
// Its blocks and entities draw nothing; it fills the buffer source once (which the mod's bodies
// draw into), then renders the rain: while it rains, one quad per column around the camera,
// falling at the rain speed.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.class_289;
import net.minecraft.class_290;
import net.minecraft.class_293;
import net.minecraft.class_4587;
import net.minecraft.class_4604;
import net.minecraft.client.Camera;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.culling.Frustum;

import org.jetbrains.annotations.Nullable;
import org.joml.Matrix4f;

public class LevelRenderer {
    private static final int RAIN_RADIUS = 1;

    private final RenderBuffers renderBuffers;
    private @Nullable ClientLevel level;
    private int ticks;
    private float lastRainSpeed;

    public LevelRenderer(Minecraft minecraft, RenderBuffers renderBuffers) {
        this.renderBuffers = renderBuffers;
    }

    public void setLevel(@Nullable ClientLevel level) {
        this.level = level;
    }

    public void tick() {
        ticks++;
    }

    public RenderBuffers renderBuffers() {
        return renderBuffers;
    }

    public void renderLevel(DeltaTracker deltaTracker, boolean renderBlockOutline, Camera camera, GameRenderer gameRenderer, LightTexture lightTexture, Matrix4f frustumMatrix, Matrix4f projectionMatrix) {
        final float partialTick = deltaTracker.getGameTimeDeltaPartialTick(false);
        final var position = camera.getPosition();
        final Frustum frustum = new class_4604(frustumMatrix, projectionMatrix);
        frustum.prepare(position.x, position.y, position.z);
        final PoseStack poseStack = new class_4587();
        final var bufferSource = renderBuffers.bufferSource();
        bufferSource.endBatch();
        renderSnowAndRain(lightTexture, partialTick, position.x, position.y, position.z);
    }

    private void renderSnowAndRain(LightTexture lightTexture, float partialTick, double camX, double camY, double camZ) {
        // All or nothing here; Minecraft's uses the level's gradual rain level.
        final float rainLevel = level != null && level.isRaining() ? 1f : 0f;
        if (rainLevel > 0f) {
            final float time = ticks + partialTick;
            final float speed = rainLevel;
            lastRainSpeed = speed;
            final BufferBuilder builder = class_289.method_1348().method_60827(class_293.class_5596.field_27382, class_290.field_1576);
            final int x0 = (int) Math.floor(camX), z0 = (int) Math.floor(camZ), y = (int) Math.floor(camY);
            // A RAIN_RADIUS of 1 gives 3 by 3 = 9 columns; Minecraft's reaches 5 or 10 blocks out.
            for (int x = x0 - RAIN_RADIUS; x <= x0 + RAIN_RADIUS; x++) {
                for (int z = z0 - RAIN_RADIUS; z <= z0 + RAIN_RADIUS; z++) {
                    final float v = -time * speed * 0.1f;
                    builder.addVertex((float) (x - camX), (float) (y + 5 - camY), (float) (z - camZ)).setUv(0f, v);
                    builder.addVertex((float) (x + 1 - camX), (float) (y + 5 - camY), (float) (z + 1 - camZ)).setUv(1f, v);
                    builder.addVertex((float) (x + 1 - camX), (float) (y - 5 - camY), (float) (z + 1 - camZ)).setUv(1f, v + 2.5f);
                    builder.addVertex((float) (x - camX), (float) (y - 5 - camY), (float) (z - camZ)).setUv(0f, v + 2.5f);
                }
            }
        }
    }

    /**
     * The speed the rain fell at in the last frame it rained, in rain texture heights per tick.
     */
    public float lastRainSpeed() {
        return lastRainSpeed;
    }
}
