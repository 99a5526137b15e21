// Stand-in for Minecraft's VertexConsumer under its intermediary name.
package net.minecraft;

import com.mojang.blaze3d.vertex.VertexConsumer;

import org.joml.Matrix4f;

public interface class_4588 extends VertexConsumer {

    default class_4588 method_22918(Matrix4f pose, float x, float y, float z) {
        return addVertex(pose, x, y, z);
    }

    default class_4588 method_39415(int argb) {
        return setColor(argb);
    }

    default class_4588 method_1336(int red, int green, int blue, int alpha) {
        return setColor(red, green, blue, alpha);
    }

    default class_4588 method_22913(float u, float v) {
        return setUv(u, v);
    }

    default class_4588 method_22922(int packedOverlay) {
        return setOverlay(packedOverlay);
    }

    default class_4588 method_60803(int packedLight) {
        return setLight(packedLight);
    }

    default class_4588 method_22914(float x, float y, float z) {
        return setNormal(x, y, z);
    }
}
