// Stand-in for Minecraft's ChunkAccess under its intermediary name (Chunk): a 16 by 16 column of a
// level, known here by its position.
package net.minecraft;

public record class_2791(class_1923 method_12004) {
}
