// Stand-in for Minecraft's BufferBuilder (Mojang and SRG names): takes vertices and keeps only
// their count and the highest alpha given, which is what a run can see of what would be drawn.
package com.mojang.blaze3d.vertex;

import net.minecraft.class_287;
import net.minecraft.class_4588;
import net.minecraft.class_9801;

public class BufferBuilder implements class_4588 {
    private int vertices;
    private int maxAlpha;

    @Override
    public VertexConsumer addVertex(float x, float y, float z) {
        vertices++;
        return this;
    }

    @Override
    public class_4588 setColor(int red, int green, int blue, int alpha) {
        maxAlpha = Math.max(maxAlpha, alpha);
        return this;
    }

    @Override
    public class_4588 setUv(float u, float v) {
        return this;
    }

    @Override
    public class_4588 setOverlay(int packedOverlay) {
        return this;
    }

    @Override
    public class_4588 setLight(int packedLight) {
        return this;
    }

    @Override
    public class_4588 setNormal(float x, float y, float z) {
        return this;
    }

    public int vertices() {
        return vertices;
    }

    public class_9801 buildOrThrow() {
        if (vertices == 0) throw new IllegalStateException("BufferBuilder was empty");
        return new class_9801(vertices, maxAlpha);
    }

    public static class_287 create() {
        return new class_287();
    }
}
