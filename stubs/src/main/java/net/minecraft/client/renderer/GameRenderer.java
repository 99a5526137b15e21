// Stand-in for Minecraft's GameRenderer (Mojang and SRG names): renders a frame of the level from
// the player's camera: fog colour, view bobbing, projection, fog distance, then the level, seen
// the way the camera looks. Nothing is drawn; what the frame would show ends in RenderSystem's
// projection and fog.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.class_4184;
import net.minecraft.class_4587;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;

import org.joml.Matrix4f;
import org.joml.Quaternionf;

public class GameRenderer {
    public static final int RENDER_DISTANCE_CHUNKS = 12;

    private final Minecraft minecraft;
    private final class_4184 mainCamera = new class_4184();
    private final LightTexture lightTexture = new LightTexture();

    public GameRenderer(Minecraft minecraft) {
        this.minecraft = minecraft;
    }

    public class_4184 getMainCamera() {
        return mainCamera;
    }

    public void render(float partialTick, boolean renderLevel) {
        if (renderLevel && minecraft.level != null && minecraft.player != null) renderLevel(partialTick);
    }

    public void renderLevel(float partialTick) {
        final var farPlane = RENDER_DISTANCE_CHUNKS * 16f;
        mainCamera.setup(minecraft.player);
        FogRenderer.setupColor(mainCamera, partialTick, minecraft.level, RENDER_DISTANCE_CHUNKS, 0f);
        final PoseStack poseStack = new class_4587();
        bobView(poseStack, partialTick);
        // Field of view and aspect are fixed here; Minecraft's takes them from the options and
        // window.
        final var projection = new Matrix4f().perspective((float) Math.toRadians(70), 16f / 9f, 0.05f, farPlane * 4f).mul(poseStack.last().pose());
        RenderSystem.setProjectionMatrix(projection);
        FogRenderer.setupFog(mainCamera, FogRenderer.FogMode.FOG_TERRAIN, farPlane, false, partialTick);
        final var frustumMatrix = new Matrix4f().rotation(mainCamera.rotation().conjugate(new Quaternionf()));
        minecraft.levelRenderer.renderLevel(DeltaTracker.of(partialTick), false, mainCamera, this, lightTexture, frustumMatrix, projection);
    }

    /**
     * The sway of a walking player's view; the stand-in player does not walk, so it adds none.
     */
    private void bobView(PoseStack poseStack, float partialTicks) {
    }
}
