// Stand-in for Minecraft's RandomSource under its intermediary name (Random), with the one
// implementation, on java.util.Random.
package net.minecraft;

import java.util.Random;

import net.minecraft.util.RandomSource;

public interface class_5819 extends RandomSource {

    static class_5819 method_43047() {
        final var random = new Random();
        return new class_5819() {
            @Override
            public double nextDouble() {
                return random.nextDouble();
            }

            @Override
            public int nextInt(int bound) {
                return random.nextInt(bound);
            }

            @Override
            public float nextFloat() {
                return random.nextFloat();
            }

            @Override
            public boolean nextBoolean() {
                return random.nextBoolean();
            }

            @Override
            public long nextLong() {
                return random.nextLong();
            }
        };
    }

    default double method_43385(double mode, double deviation) {
        return triangle(mode, deviation);
    }

    default double method_43058() {
        return nextDouble();
    }

    default int method_43048(int bound) {
        return nextInt(bound);
    }

    /**
     * A whole number from min to max, both included.
     */
    default int method_43051(int min, int max) {
        return min + nextInt(max - min + 1);
    }

    default boolean method_43056() {
        return nextBoolean();
    }

    default long method_43055() {
        return nextLong();
    }

    default float method_43057() {
        return nextFloat();
    }

    /**
     * A normally distributed value (mean 0, deviation 1).
     */
    default double method_43059() {
        // Box-Muller, two nextDouble draws per result, unlike the game's generators, which use the
        // polar method and cache a spare value; 1 - nextDouble keeps log's argument above zero.
        return Math.sqrt(-2.0 * Math.log(1.0 - nextDouble())) * Math.cos(2.0 * Math.PI * nextDouble());
    }
}
