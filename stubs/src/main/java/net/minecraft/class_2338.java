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

    public int method_10263() {
        return getX();
    }

    public int method_10260() {
        return getZ();
    }

    public class_2338 method_10086(int distance) {
        return offset(0, distance, 0);
    }

    public class_2338 method_10062() {
        return immutable();
    }

    public class_243 method_46558() {
        return new class_243(getX() + 0.5, getY() + 0.5, getZ() + 0.5);
    }

    public class_2339 method_25503() {
        return new class_2339().method_10103(getX(), getY(), getZ());
    }

    /**
     * Unlike Minecraft, where the mutable position is a subclass of this class, class_2339 here
     * does not extend class_2338 and cannot be passed where one is expected.
     */
    public static class class_2339 extends BlockPos.MutableBlockPos {

        public class_2339 method_33098(int y) {
            setY(y);
            return this;
        }

        public class_2339 method_10104(class_2350 direction, int distance) {
            final var step = direction.step(new class_2338(0, 0, 0));
            move(step.getX() * distance, step.getY() * distance, step.getZ() * distance);
            return this;
        }

        public class_2339 method_10098(class_2350 direction) {
            return method_10104(direction, 1);
        }

        public class_2339 method_10103(int x, int y, int z) {
            set(x, y, z);
            return this;
        }
    }
}
