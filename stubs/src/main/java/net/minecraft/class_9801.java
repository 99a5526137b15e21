// Stand-in for Minecraft's MeshData under its intermediary name (BuiltBuffer): what a buffer
// builder built, kept as its vertex count and its highest alpha (0..255).
package net.minecraft;

public record class_9801(int vertices, int maxAlpha) {
}
