// Stand-in for Minecraft's Vec3 under its intermediary name (Vec3d).
package net.minecraft;

import net.minecraft.world.phys.Vec3;

/**
 * Holds each coordinate twice, in these final fields and in Vec3's x, y and z; Minecraft's class
 * has only the one set.
 */
public class class_243 extends Vec3 {
    public final double field_1352;
    public final double field_1351;
    public final double field_1350;
    public static final class_243 field_1353 = new class_243(0, 0, 0);
    public static final com.mojang.serialization.Codec<class_243> field_38277 = CODEC;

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

    public class_243 method_1035(Vec3 other) {
        return vectorTo(other);
    }

    public class_243 method_1029() {
        return normalize();
    }

    public class_243 method_1037(float angle) {
        return xRot(angle);
    }

    public class_243 method_1024(float angle) {
        return yRot(angle);
    }

    public org.joml.Vector3f method_46409() {
        return toVector3f();
    }
    public double method_1022(Vec3 other) {
        return distanceTo(other);
    }

    public class_243 method_1020(Vec3 other) {
        return add(-other.x, -other.y, -other.z);
    }

    public class_243 method_35590(Vec3 to, double delta) {
        return new class_243(x + (to.x - x) * delta, y + (to.y - y) * delta, z + (to.z - z) * delta);
    }

    public double method_1033() {
        return length();
    }

    public double method_1027() {
        return lengthSqr();
    }

    /**
     * Takes only a BlockPos, where Minecraft's ofBottomCenter takes any Vec3i.
     */
    public static class_243 method_24955(net.minecraft.core.BlockPos pos) {
        return new class_243(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5);
    }
}
