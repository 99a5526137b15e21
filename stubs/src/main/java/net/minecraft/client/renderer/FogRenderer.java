// Stand-in for Minecraft's FogRenderer (Mojang and SRG names): sets the fog colour and the fog
// distances of a frame. The stand-in camera is always in air under a plain sky, so the colour is
// the sky's and terrain fog reaches from three quarters of the render distance to its end.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.class_6854;
import net.minecraft.client.Camera;
import net.minecraft.client.multiplayer.ClientLevel;

public class FogRenderer {
    private static float fogRed;
    private static float fogGreen;
    private static float fogBlue;

    public static void setupColor(Camera camera, float partialTicks, ClientLevel level, int renderDistanceChunks, float bossColorModifier) {
        // Fixed colour whatever the level, time or weather; Minecraft's works it out from them.
        fogRed = 0.75f;
        fogGreen = 0.85f;
        fogBlue = 1f;
        RenderSystem.clearColor(fogRed, fogGreen, fogBlue, 0f);
    }

    public static void setupFog(Camera camera, FogMode fogMode, float farPlaneDistance, boolean isFoggy, float partialTicks) {
        final FogData fogData = new FogData(fogMode);
        if (fogMode == FogMode.FOG_SKY) {
            fogData.start = 0f;
            fogData.end = farPlaneDistance;
        } else {
            fogData.start = farPlaneDistance * 0.75f;
            fogData.end = farPlaneDistance;
            fogData.shape = class_6854.field_36351;
        }
        RenderSystem.setShaderFogStart(fogData.start);
        RenderSystem.setShaderFogEnd(fogData.end);
        RenderSystem.setShaderFogShape(fogData.shape);
    }

    public enum FogMode {
        FOG_SKY,
        FOG_TERRAIN
    }

    /**
     * The fog of one frame. Its shape is the intermediary-named FogShape (class_6854), the type the
     * mod's fog code takes.
     */
    public static class FogData {
        public final FogMode mode;
        public float start;
        public float end;
        public class_6854 shape = class_6854.field_36350;

        public FogData(FogMode mode) {
            this.mode = mode;
        }
    }
}
