/*
 * Holds a numeric range written either as one number or as two numbers joined by "~", and turns it
 * into a random value rounded to two decimal places; the codec stores the range as that text,
 * using parse to read it and toString to write it.
 */
package dev.midelix.aquamirae.config.data;

import com.mojang.serialization.Codec;

import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;

public record DoubleRange(
        double min,
        double max
) {
    public static final DoubleRange ZERO = new DoubleRange(0, 0);

    public double resolve(RandomSource random) {
        // Multiplying by 100, rounding and dividing back keeps two decimals: 3.14159 becomes
        // 314.159, rounds to 314 and returns 3.14.
        return Math.round(Mth.m_14139_(random.m_188500_(), min, max) * 100.0) / 100.0;
    }

    public static DoubleRange parse(String input) {
        // Text without the delimiter gives equal bounds, so "2.5" parses to min 2.5 and max 2.5;
        // with it, only the first two pieces are read.
        if (!input.contains(DELIMITER)) {
            final var value = Double.parseDouble(input);
            return new DoubleRange(value, value);
        }
        final var array = input.split(DELIMITER);
        final var min = Double.parseDouble(array[0]);
        final var max = Double.parseDouble(array[1]);
        return new DoubleRange(min, max);
    }

    @Override
    public String toString() {
        // Equal bounds print as a single number, so the text parses back to the same range;
        // otherwise the output looks like "1.0~2.0".
        return min == max ? String.valueOf(min) : min + DELIMITER + max;
    }

    public static final Codec<DoubleRange> CODEC = Codec.STRING.xmap(DoubleRange::parse, DoubleRange::toString);

    public static final String DELIMITER = "~";
}
