// Stand-in for Minecraft's RenderBuffers (Mojang and SRG names): the buffers the level is drawn
// into.
package net.minecraft.client.renderer;

import net.minecraft.class_4597;

public class RenderBuffers {
    private final class_4597.class_4598 bufferSource = new class_4597.class_4598();

    public MultiBufferSource.BufferSource bufferSource() {
        return bufferSource;
    }
}
