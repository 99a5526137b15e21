// Stand-in for Minecraft's LevelAccessor under its intermediary name (WorldAccess).
package net.minecraft;

public interface class_1936 extends class_4538 {

    class_1267 method_8407();

    class_1266 method_8404(class_2338 pos);

    class_5819 method_8409();
}
