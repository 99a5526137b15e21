// Stand-in for Minecraft's WorldGenLevel under its intermediary name (StructureWorldAccess): the
// level a feature places its blocks in.
package net.minecraft;

public interface class_5281 extends class_1936 {
}
