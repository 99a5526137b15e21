// Stand-in for Minecraft's BlockBehaviour under its intermediary name (AbstractBlock): here only
// the types nested in it, its Properties (class_2251) with their builder, the offset types
// (class_2250) and the state predicate (class_4973).
package net.minecraft;

import java.util.function.ToIntFunction;

import net.minecraft.world.level.block.Block;

public abstract class class_4970 {

    public static class class_2251 extends Block.Properties {

        public static class_2251 method_9637() {
            return new class_2251();
        }

        public class_2251 method_9640() {
            isRandomlyTicking = true;
            return this;
        }

        public class_2251 method_9634() {
            hasCollision = false;
            canOcclude = false;
            return this;
        }

        public class_2251 method_22488() {
            canOcclude = false;
            return this;
        }

        public class_2251 method_9631(ToIntFunction<class_2680> lightEmission) {
            this.lightEmission = state -> lightEmission.applyAsInt((class_2680) state);
            return this;
        }

        // What only shows or sounds (colour, sound, hardness, friction, speed, rendering, offset,
        // drops by tool) is taken and kept by nothing.

        public class_2251 method_31710(class_3620 mapColor) {
            return this;
        }

        public class_2251 method_9626(class_2498 soundType) {
            return this;
        }

        public class_2251 method_9629(float destroyTime, float explosionResistance) {
            return this;
        }

        public class_2251 method_29292() {
            return this;
        }

        public class_2251 method_23351(float friction) {
            return this;
        }

        public class_2251 method_23352(float speedFactor) {
            return this;
        }

        /**
         * Minecraft keeps this state predicate; this stub drops it, so it is never tested.
         */
        public class_2251 method_26247(class_4973 predicate) {
            return this;
        }

        public class_2251 method_26249(class_4973 predicate) {
            return this;
        }

        public class_2251 method_49229(class_2250 offsetType) {
            return this;
        }

        public class_2251 method_9624() {
            return this;
        }

        public class_2251 method_42327() {
            return this;
        }
    }

    public enum class_2250 {
        field_10656,
        field_10657,
        field_10655
    }

    @FunctionalInterface
    public interface class_4973 {
        boolean test(class_2680 state, class_1922 level, class_2338 pos);
    }
}
