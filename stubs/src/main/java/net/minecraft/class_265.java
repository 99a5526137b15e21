// Stand-in for Minecraft's VoxelShape under its intermediary name: here only a box's top, which
// is what the mod's shapes are asked for.
package net.minecraft;

public class class_265 {
    private final double maxY;

    public class_265(double maxY) {
        this.maxY = maxY;
    }

    public double maxY() {
        return maxY;
    }
}
