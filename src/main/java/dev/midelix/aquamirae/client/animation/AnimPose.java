/*
 * Describes a model part's rotation and scale as a cosine oscillation on each axis and evaluates
 * it into fixed values. A Builder is filled through chained setters that return the same instance,
 * and evaluate turns its rotation and scale parameters into an AnimPose for a given timer and
 * speed. Rotation inputs are in degrees and come out in radians through DEG2RAD, while scale
 * inputs are used as they are. The clip layer of AnimPipeline reads the Builder fields and DEG2RAD
 * directly, negating the x and y rotation inputs, so the field names and units here are shared
 * with it.
 */
package dev.midelix.aquamirae.client.animation;

/**
 * Evaluated rotation (radians) and scale of a model part.
 */
public final class AnimPose {
    /**
     * Multiplier from degrees to radians, π/180 in float precision, so 90 degrees becomes about
     * 1.5708.
     */
    static final float DEG2RAD = 0.017453292F;

    /**
     * Rotations are in radians; scales are plain multipliers, where 1 leaves the part at its size.
     */
    final float xRot, yRot, zRot;
    final float xScale, yScale, zScale;

    /**
     * Private, so instances come only from identity and Builder.evaluate, and no field changes
     * after construction.
     */
    private AnimPose(float xRot, float yRot, float zRot,
                     float xScale, float yScale, float zScale) {
        this.xRot = xRot;
        this.yRot = yRot;
        this.zRot = zRot;
        this.xScale = xScale;
        this.yScale = yScale;
        this.zScale = zScale;
    }

    /** Identity pose — no transform. */
    static AnimPose identity() {
        // Matches what a Builder left at its defaults evaluates to, whatever the timer.
        return new AnimPose(0f, 0f, 0f, 1f, 1f, 1f);
    }

    /** Mutable builder describing a part's desired oscillation for one segment. */
    public static final class Builder {
        /**
         * Rotation parameters in degrees; with swing 0, speed 1 and offset 0, an axis holds its
         * base and ignores the timer.
         */
        float xBase = 0, xSwing = 0, xSpeed = 1, xOffset = 0;
        float yBase = 0, ySwing = 0, ySpeed = 1, yOffset = 0;
        float zBase = 0, zSwing = 0, zSpeed = 1, zOffset = 0;

        /**
         * Scale base defaults to 1 and swing to 0, so an untouched axis evaluates to 1; the
         * setters here change only the scale bases.
         */
        float xScaleBase = 1, xScaleSwing = 0, xScaleSpeed = 1, xScaleOffset = 0;
        float yScaleBase = 1, yScaleSwing = 0, yScaleSpeed = 1, yScaleOffset = 0;
        float zScaleBase = 1, zScaleSwing = 0, zScaleSpeed = 1, zScaleOffset = 0;

        /** All three axes, base only. */
        public Builder rotation(float xBase, float yBase, float zBase) {
            // Sets only the three bases; swing, speed and offset keep their earlier values.
            this.xBase = xBase;
            this.yBase = yBase;
            this.zBase = zBase;
            return this;
        }

        /** All three axes, swing + base. */
        public Builder rotation(float xs, float xb,
                                float ys, float yb,
                                float zs, float zb,
                                float offset) {
            // Delegates with speed 1, so each axis runs at the pose's own timer speed.
            return rotation(xs, xb, ys, yb, zs, zb, 1f, offset);
        }

        /** All three axes, full. {@code offset} is in cycles. */
        public Builder rotation(float xs, float xb,
                                float ys, float yb,
                                float zs, float zb,
                                float speed, float offset) {
            // Each per-axis setter writes all four fields of its axis, so the given speed and
            // offset apply to all three axes and replace any earlier ones.
            xRot(xs, xb, speed, offset);
            yRot(ys, yb, speed, offset);
            zRot(zs, zb, speed, offset);
            return this;
        }

        public Builder xRot(float base) {
            // Clearing swing, speed and offset makes this a fixed angle even if the axis
            // oscillated before; xRot(10) after xRot(5, 10, 2, 0.5) leaves a steady 10 degrees.
            this.xSwing = 0f;
            this.xBase = base;
            this.xSpeed = 1f;
            this.xOffset = 0f;
            return this;
        }

        public Builder xRot(float swing, float base) {
            this.xSwing = swing;
            this.xBase = base;
            this.xSpeed = 1f;
            this.xOffset = 0f;
            return this;
        }

        public Builder xRot(float swing, float base, float offset) {
            this.xSwing = swing;
            this.xBase = base;
            this.xSpeed = 1f;
            this.xOffset = offset;
            return this;
        }

        public Builder xRot(float swing, float base, float speed, float offset) {
            this.xSwing = swing;
            this.xBase = base;
            this.xSpeed = speed;
            this.xOffset = offset;
            return this;
        }

        public Builder yRot(float base) {
            this.ySwing = 0f;
            this.yBase = base;
            this.ySpeed = 1f;
            this.yOffset = 0f;
            return this;
        }

        public Builder yRot(float swing, float base) {
            this.ySwing = swing;
            this.yBase = base;
            this.ySpeed = 1f;
            this.yOffset = 0f;
            return this;
        }

        public Builder yRot(float swing, float base, float offset) {
            this.ySwing = swing;
            this.yBase = base;
            this.ySpeed = 1f;
            this.yOffset = offset;
            return this;
        }

        public Builder yRot(float swing, float base, float speed, float offset) {
            this.ySwing = swing;
            this.yBase = base;
            this.ySpeed = speed;
            this.yOffset = offset;
            return this;
        }

        public Builder zRot(float base) {
            this.zSwing = 0f;
            this.zBase = base;
            this.zSpeed = 1f;
            this.zOffset = 0f;
            return this;
        }

        public Builder zRot(float swing, float base) {
            this.zSwing = swing;
            this.zBase = base;
            this.zSpeed = 1f;
            this.zOffset = 0f;
            return this;
        }

        public Builder zRot(float swing, float base, float offset) {
            this.zSwing = swing;
            this.zBase = base;
            this.zSpeed = 1f;
            this.zOffset = offset;
            return this;
        }

        public Builder zRot(float swing, float base, float speed, float offset) {
            this.zSwing = swing;
            this.zBase = base;
            this.zSpeed = speed;
            this.zOffset = offset;
            return this;
        }

        /** Uniform scale on all axes (no swing). */
        public Builder scale(float base) {
            // Sets bases only; scale swing, speed and offset keep their values.
            this.xScaleBase = base;
            this.yScaleBase = base;
            this.zScaleBase = base;
            return this;
        }

        /** Per-axis scale — (x, y, z). */
        public Builder scale(float x, float y, float z) {
            this.xScaleBase = x;
            this.yScaleBase = y;
            this.zScaleBase = z;
            return this;
        }

        public Builder xScale(float base) {
            this.xScaleBase = base;
            return this;
        }

        public Builder yScale(float base) {
            this.yScaleBase = base;
            return this;
        }

        public Builder zScale(float base) {
            this.zScaleBase = base;
            return this;
        }

        /** Evaluate this builder to a concrete {@link AnimPose} at the given timer. */
        AnimPose evaluate(float timer, float speed) {
            // The same timer and speed feed every axis; each axis then applies its own speed
            // multiplier and offset.
            return new AnimPose(
                    evalRot(xBase, xSwing, xSpeed, xOffset, timer, speed),
                    evalRot(yBase, ySwing, ySpeed, yOffset, timer, speed),
                    evalRot(zBase, zSwing, zSpeed, zOffset, timer, speed),
                    evalScale(xScaleBase, xScaleSwing, xScaleSpeed, xScaleOffset, timer, speed),
                    evalScale(yScaleBase, yScaleSwing, yScaleSpeed, yScaleOffset, timer, speed),
                    evalScale(zScaleBase, zScaleSwing, zScaleSpeed, zScaleOffset, timer, speed));
        }

        /**
         * The phase is timer × speed × axisSpeed plus the offset in cycles times about 2π. For
         * example, base 10, swing 5, offset 0 and timer 0 give cos 0 = 1, so 15 degrees, about
         * 0.2618 rad; offset 0.5 gives cos π = −1, so 5 degrees.
         */
        static float evalRot(float base, float swing, float axisSpeed, float offset, float timer, float speed) {
            return (float) ((swing * Math.cos(timer * speed * axisSpeed + offset * 6.2832F) + base) * DEG2RAD);
        }

        /**
         * Same phase as evalRot without unit conversion: base 1, swing 0.2 and timer 0 give 1.2,
         * and half a cycle later 0.8.
         */
        static float evalScale(float base, float swing, float axisSpeed, float offset, float timer, float speed) {
            return swing * (float) Math.cos(timer * speed * axisSpeed + offset * 6.2832F) + base;
        }
    }
}
