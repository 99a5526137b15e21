// Stand-in for Minecraft's ServerLevelAccessor under its intermediary name (ServerWorldAccess).
package net.minecraft;

public interface class_5425 extends class_1936 {

    class_3218 method_8410();
}
