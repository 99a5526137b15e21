// Stand-in for Minecraft's Vec3 under its intermediary name (Vec3d).
package net.minecraft;

import net.minecraft.world.phys.Vec3;

public class class_243 extends Vec3 {
    public final double field_1352;
    public final double field_1351;
    public final double field_1350;

    public class_243(double x, double y, double z) {
        super(x, y, z);
        field_1352 = x;
        field_1351 = y;
        field_1350 = z;
    }

    public class_243 method_1031(double dx, double dy, double dz) {
        return add(dx, dy, dz);
    }

    public class_243 method_1019(Vec3 other) {
        return add(other);
    }

    public class_243 method_18805(double fx, double fy, double fz) {
        return multiply(fx, fy, fz);
    }

    public class_243 method_1021(double factor) {
        return scale(factor);
    }

    public double method_1022(Vec3 other) {
        return distanceTo(other);
    }
}
