// Stand-in for Minecraft's WorldGenLevel under its intermediary name (StructureWorldAccess): the
// level a feature places its blocks in, with its chunks, biomes and heights.
package net.minecraft;

import net.minecraft.world.level.WorldGenLevel;

public interface class_5281 extends WorldGenLevel, class_5425 {

    boolean method_8652(class_2338 pos, class_2680 state, int flags);

    class_2586 method_8321(class_2338 pos);

    class_6880<class_1959> method_23753(class_2338 pos);

    class_2791 method_22350(class_2338 pos);

    int method_8624(class_2902.class_2903 heightmap, int x, int z);
}
