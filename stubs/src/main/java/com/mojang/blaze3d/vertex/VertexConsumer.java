// Stand-in for Minecraft's VertexConsumer (Mojang and SRG names): takes the vertices rendering
// code builds, one element at a time (the 1.21 calls).
package com.mojang.blaze3d.vertex;

import net.minecraft.class_4588;

import org.joml.Matrix4f;
import org.joml.Vector3f;

public interface VertexConsumer {

    VertexConsumer addVertex(float x, float y, float z);

    class_4588 setColor(int red, int green, int blue, int alpha);

    class_4588 setUv(float u, float v);

    class_4588 setOverlay(int packedOverlay);

    class_4588 setLight(int packedLight);

    class_4588 setNormal(float x, float y, float z);

    /**
     * The vertex moved by the pose first.
     */
    default class_4588 addVertex(Matrix4f pose, float x, float y, float z) {
        final var position = pose.transformPosition(x, y, z, new Vector3f());
        return (class_4588) addVertex(position.x, position.y, position.z);
    }

    default class_4588 setColor(int argb) {
        return setColor(argb >> 16 & 0xFF, argb >> 8 & 0xFF, argb & 0xFF, argb >>> 24);
    }
}
