// Stand-in for Minecraft's BlockPos (Mojang and SRG names): integer block coordinates.
package net.minecraft.core;

import net.minecraft.class_2338;
import net.minecraft.world.phys.Vec3;

public class BlockPos {
    private int x;
    private int y;
    private int z;

    public BlockPos(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public static class_2338 containing(double x, double y, double z) {
        return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public static class_2338 containing(Vec3 position) {
        return containing(position.x, position.y, position.z);
    }

    public static class_2338 m_274446_(Vec3 position) {
        return containing(position);
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getZ() {
        return z;
    }

    protected void setValues(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public class_2338 offset(int dx, int dy, int dz) {
        return new class_2338(x + dx, y + dy, z + dz);
    }

    public class_2338 above() {
        return offset(0, 1, 0);
    }

    public class_2338 below() {
        return offset(0, -1, 0);
    }

    /**
     * Builds a new copy even for a position that is not mutable, whereas Minecraft returns the
     * same instance then.
     */
    public class_2338 immutable() {
        return new class_2338(x, y, z);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof BlockPos pos && x == pos.x && y == pos.y && z == pos.z;
    }

    @Override
    public int hashCode() {
        return (y + z * 31) * 31 + x;
    }

    @Override
    public String toString() {
        return "BlockPos{x=" + x + ", y=" + y + ", z=" + z + "}";
    }

    public static class MutableBlockPos extends class_2338 {

        public MutableBlockPos() {
            super(0, 0, 0);
        }

        public MutableBlockPos set(int x, int y, int z) {
            setValues(x, y, z);
            return this;
        }

        public MutableBlockPos set(BlockPos pos) {
            return set(pos.getX(), pos.getY(), pos.getZ());
        }

        public MutableBlockPos move(int dx, int dy, int dz) {
            return set(getX() + dx, getY() + dy, getZ() + dz);
        }

        public MutableBlockPos setY(int y) {
            return set(getX(), y, getZ());
        }

        public MutableBlockPos move(Direction direction) {
            return move(direction.getStepX(), direction.getStepY(), direction.getStepZ());
        }

        public MutableBlockPos m_122190_(BlockPos pos) {
            return set(pos);
        }

        public MutableBlockPos m_122184_(int dx, int dy, int dz) {
            return move(dx, dy, dz);
        }
    }
}
