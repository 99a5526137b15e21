// Stand-in for Minecraft's MultiBufferSource (Mojang and SRG names): a buffer for each render
// type. Its BufferSource keeps the buffers asked for until the batch ends, and the last batch
// drawn.
package net.minecraft.client.renderer;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.class_287;
import net.minecraft.class_4588;
import net.minecraft.class_4597;

public interface MultiBufferSource {

    class_4588 getBuffer(RenderType type);

    class BufferSource implements class_4597 {
        private final Map<RenderType, class_287> buffers = new LinkedHashMap<>();
        private Map<RenderType, class_287> drawn = Map.of();

        @Override
        public class_4588 getBuffer(RenderType type) {
            return buffers.computeIfAbsent(type, t -> new class_287());
        }

        /**
         * The buffers filled since the batch began, by render type.
         */
        public Map<RenderType, class_287> buffers() {
            return buffers;
        }

        /**
         * The buffers of the last batch ended, by render type.
         */
        public Map<RenderType, class_287> drawn() {
            return drawn;
        }

        /**
         * Ends the batch: its buffers are drawn.
         */
        public void endBatch() {
            drawn = new LinkedHashMap<>(buffers);
            buffers.clear();
        }
    }
}
