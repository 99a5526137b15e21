// Stand-in for Minecraft's ChunkPos under its intermediary name: the position of a chunk.
package net.minecraft;

public record class_1923(int x, int z) {

    public class_1923(class_2338 pos) {
        this(pos.getX() >> 4, pos.getZ() >> 4);
    }

    /**
     * The chunk's lowest corner at y 0.
     */
    public class_2338 method_8323() {
        return new class_2338(x << 4, 0, z << 4);
    }
}
