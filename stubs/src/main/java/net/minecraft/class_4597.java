// Stand-in for Minecraft's MultiBufferSource under its intermediary name (VertexConsumerProvider),
// with its BufferSource (class_4598, Immediate).
package net.minecraft;

import net.minecraft.client.renderer.MultiBufferSource;

public interface class_4597 extends MultiBufferSource {

    class class_4598 extends MultiBufferSource.BufferSource {
    }
}
