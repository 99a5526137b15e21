// Stand-in for Minecraft's RenderSystem (Mojang and SRG names): the GL state calls. Nothing is
// drawn, so colours, blending, depth, culling and shaders are not kept; the fog end the shaders
// would apply, the textures bound and the projection are kept, since what the mod does to the
// view ends there.
package com.mojang.blaze3d.systems;

import com.mojang.blaze3d.platform.GlStateManager;

import java.util.function.Supplier;

import net.minecraft.class_6854;
import net.minecraft.resources.ResourceLocation;

import org.joml.Matrix4f;

public final class RenderSystem {
    private static float shaderFogEnd;
    private static final Matrix4f projectionMatrix = new Matrix4f();
    private static final ResourceLocation[] shaderTextures = new ResourceLocation[12];

    private RenderSystem() {
    }

    public static void clearColor(float red, float green, float blue, float alpha) {
    }

    public static void setShaderFogStart(float start) {
    }

    public static void setShaderFogEnd(float end) {
        shaderFogEnd = end;
    }

    public static void setShaderFogShape(class_6854 shape) {
    }

    public static float getShaderFogEnd() {
        return shaderFogEnd;
    }

    public static void setShaderTexture(int unit, ResourceLocation texture) {
        // A unit outside 0 to 11 throws here; the game's ignores it.
        shaderTextures[unit] = texture;
    }

    /**
     * The texture last bound to the unit, which the next draw would sample.
     */
    public static ResourceLocation shaderTexture(int unit) {
        return shaderTextures[unit];
    }

    public static void setProjectionMatrix(Matrix4f projection) {
        projectionMatrix.set(projection);
    }

    public static Matrix4f getProjectionMatrix() {
        // Returns a copy; the game's returns its own matrix.
        return new Matrix4f(projectionMatrix);
    }

    public static void enableBlend() {
    }

    public static void disableBlend() {
    }

    public static void blendFunc(GlStateManager.class_4535 source, GlStateManager.class_4534 destination) {
    }

    public static void defaultBlendFunc() {
    }

    public static void depthMask(boolean write) {
    }

    public static void enableDepthTest() {
    }

    public static void enableCull() {
    }

    public static void disableCull() {
    }

    public static void setShader(Supplier<?> shader) {
    }

    public static void setShaderColor(float red, float green, float blue, float alpha) {
    }
}
