// Stand-in for Minecraft's RandomSource (Mojang and SRG names).
package net.minecraft.util;

import net.minecraft.class_5819;

public interface RandomSource {

    double nextDouble();

    int nextInt(int bound);

    float nextFloat();

    boolean nextBoolean();

    long nextLong();

    static class_5819 create() {
        return class_5819.method_43047();
    }

    /**
     * A value around mode, at most deviation away, likelier near mode.
     */
    default double triangle(double mode, double deviation) {
        return mode + deviation * (nextDouble() - nextDouble());
    }

    default double m_188500_() {
        return nextDouble();
    }

    default float m_188501_() {
        return nextFloat();
    }
}
