// Stand-in for Minecraft's Vec3 (Mojang and SRG names): an immutable 3D vector.
package net.minecraft.world.phys;

import com.mojang.serialization.Codec;

import java.util.List;

import net.minecraft.class_243;

public class Vec3 {
    /**
     * In the game a list of other than three numbers is a decode error; here extra numbers are
     * ignored and fewer throw an index exception.
     */
    public static final Codec<class_243> CODEC = Codec.DOUBLE.listOf().xmap(
            list -> new class_243(list.get(0), list.get(1), list.get(2)),
            vec -> List.of(vec.x, vec.y, vec.z));
    public static final class_243 ZERO = new class_243(0, 0, 0);
    public static final class_243 f_82478_ = ZERO;

    public final double x;
    public final double y;
    public final double z;
    public final double f_82479_;
    public final double f_82480_;
    public final double f_82481_;

    public Vec3(double x, double y, double z) {
        this.x = f_82479_ = x;
        this.y = f_82480_ = y;
        this.z = f_82481_ = z;
    }

    public Vec3(org.joml.Vector3f vector) {
        this(vector.x(), vector.y(), vector.z());
    }

    public class_243 add(double dx, double dy, double dz) {
        return new class_243(x + dx, y + dy, z + dz);
    }

    public class_243 add(Vec3 other) {
        return add(other.x, other.y, other.z);
    }

    public class_243 multiply(double fx, double fy, double fz) {
        return new class_243(x * fx, y * fy, z * fz);
    }

    public class_243 scale(double factor) {
        return multiply(factor, factor, factor);
    }

    public class_243 vectorTo(Vec3 other) {
        return new class_243(other.x - x, other.y - y, other.z - z);
    }

    public double lengthSqr() {
        return x * x + y * y + z * z;
    }

    public double length() {
        return Math.sqrt(x * x + y * y + z * z);
    }

    public class_243 normalize() {
        final var length = length();
        return length < 1.0E-4 ? new class_243(0, 0, 0) : new class_243(x / length, y / length, z / length);
    }

    public class_243 xRot(float angle) {
        final var cos = Math.cos(angle);
        final var sin = Math.sin(angle);
        return new class_243(x, y * cos + z * sin, z * cos - y * sin);
    }

    public class_243 yRot(float angle) {
        final var cos = Math.cos(angle);
        final var sin = Math.sin(angle);
        return new class_243(x * cos + z * sin, y, z * cos - x * sin);
    }

    public org.joml.Vector3f toVector3f() {
        return new org.joml.Vector3f((float) x, (float) y, (float) z);
    }

    public org.joml.Vector3f m_252839_() {
        return toVector3f();
    }
    public double distanceTo(Vec3 other) {
        return Math.sqrt(distanceToSqr(other));
    }

    public double distanceToSqr(Vec3 other) {
        final var dx = other.x - x;
        final var dy = other.y - y;
        final var dz = other.z - z;
        return dx * dx + dy * dy + dz * dz;
    }

    public class_243 m_82520_(double dx, double dy, double dz) {
        return add(dx, dy, dz);
    }

    public class_243 m_82549_(Vec3 other) {
        return add(other);
    }

    public class_243 m_82490_(double factor) {
        return scale(factor);
    }

    public double m_82554_(Vec3 other) {
        return distanceTo(other);
    }

    @Override
    public boolean equals(Object other) {
        // Comparing with == makes -0.0 equal 0.0 and NaN unequal to itself, unlike the game, which
        // compares each coordinate with Double.compare.
        return other instanceof Vec3 vec && x == vec.x && y == vec.y && z == vec.z;
    }

    @Override
    public int hashCode() {
        return Double.hashCode(x) * 961 + Double.hashCode(y) * 31 + Double.hashCode(z);
    }

    @Override
    public String toString() {
        return "(" + x + ", " + y + ", " + z + ")";
    }
}
