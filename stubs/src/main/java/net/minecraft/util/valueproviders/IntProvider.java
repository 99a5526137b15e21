// Stand-in for Minecraft's IntProvider: a whole number drawn each time, written in data as a
// constant or as {"min_inclusive": a, "max_inclusive": b} (uniform).
package net.minecraft.util.valueproviders;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.util.RandomSource;

public record IntProvider(int min, int max) {
    /**
     * No check that min_inclusive is at most max_inclusive, which the game's uniform codec
     * rejects.
     */
    private static final Codec<IntProvider> UNIFORM = RecordCodecBuilder.create(instance -> instance.group(
            Codec.INT.fieldOf("min_inclusive").forGetter(IntProvider::min),
            Codec.INT.fieldOf("max_inclusive").forGetter(IntProvider::max)
    ).apply(instance, IntProvider::new));
    public static final Codec<IntProvider> CODEC = Codec.of(new Codec.Decoder<>() {
        @Override
        public <T> DataResult<IntProvider> parse(DynamicOps<T> ops, T input) {
            final var constant = Codec.INT.parse(ops, input);
            // Any object is read as uniform, whatever its type field.
            return constant.isError() ? UNIFORM.parse(ops, input) : constant.map(value -> new IntProvider(value, value));
        }
    }, new Codec.Encoder<>() {
        @Override
        public <T> DataResult<T> encodeStart(DynamicOps<T> ops, IntProvider value) {
            return UNIFORM.encodeStart(ops, value);
        }
    });

    public int sample(RandomSource random) {
        return min + random.nextInt(max - min + 1);
    }
}
