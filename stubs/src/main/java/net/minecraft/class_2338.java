// Stand-in for Minecraft's BlockPos under its intermediary name.
package net.minecraft;

import net.minecraft.core.BlockPos;

public class class_2338 extends BlockPos {

    public class_2338(int x, int y, int z) {
        super(x, y, z);
    }

    public static class_2338 method_49637(double x, double y, double z) {
        return containing(x, y, z);
    }

    public class_2338 method_10084() {
        return above();
    }

    public class_2338 method_10074() {
        return below();
    }

    public int method_10264() {
        return getY();
    }
}
