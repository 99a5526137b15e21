// Stand-in for Minecraft's BlockPos under its intermediary name.
package net.minecraft;

import net.minecraft.core.BlockPos;

public class class_2338 extends BlockPos {

    public class_2338(int x, int y, int z) {
        super(x, y, z);
    }
}
