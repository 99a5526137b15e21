// Stand-in for Minecraft's ServerLevelAccessor under its intermediary name (ServerWorldAccess).
package net.minecraft;

public interface class_5425 extends class_1936 {
}
