// Stand-in for Minecraft's FloatProvider: a number drawn each time, written in data as a
// constant or as {"min_inclusive": a, "max_exclusive": b} (uniform).
package net.minecraft.util.valueproviders;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.util.RandomSource;

public record FloatProvider(float min, float max) {
    private static final Codec<FloatProvider> UNIFORM = RecordCodecBuilder.create(instance -> instance.group(
            Codec.FLOAT.fieldOf("min_inclusive").forGetter(FloatProvider::min),
            Codec.FLOAT.fieldOf("max_exclusive").forGetter(FloatProvider::max)
    ).apply(instance, FloatProvider::new));
    public static final Codec<FloatProvider> CODEC = Codec.of(new Codec.Decoder<>() {
        @Override
        public <T> DataResult<FloatProvider> parse(DynamicOps<T> ops, T input) {
            final var constant = Codec.FLOAT.parse(ops, input);
            // Reads any object as uniform, ignoring its type field, where the game's codec
            // dispatches on type.
            return constant.isError() ? UNIFORM.parse(ops, input) : constant.map(value -> new FloatProvider(value, value));
        }
    }, new Codec.Encoder<>() {
        @Override
        public <T> DataResult<T> encodeStart(DynamicOps<T> ops, FloatProvider value) {
            // Writes constants as uniform objects too.
            return UNIFORM.encodeStart(ops, value);
        }
    });

    public float sample(RandomSource random) {
        return min + random.nextFloat() * (max - min);
    }
}
