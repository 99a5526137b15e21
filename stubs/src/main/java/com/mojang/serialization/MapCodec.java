// Stand-in for DataFixerUpper's MapCodec: reads and writes some named fields of a map. Written
// from the mod's callers: fieldOf, optionalFieldOf, forGetter, unit and codec().
package com.mojang.serialization;

import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

public abstract class MapCodec<A> {

    /**
     * DataFixerUpper's MapCodec reads fields from a MapLike and writes them to a RecordBuilder;
     * here both sides are plain maps keyed by string, and encode fills the output map in place.
     */
    public abstract <T> DataResult<A> decode(DynamicOps<T> ops, Map<String, T> input);

    public abstract <T> DataResult<Void> encode(A value, DynamicOps<T> ops, Map<String, T> output);

    public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) {
        return RecordCodecBuilder.of(getter, this);
    }

    public Codec<A> codec() {
        final var self = this;
        return Codec.of(new Codec.Decoder<>() {
            @Override
            public <T> DataResult<A> parse(DynamicOps<T> ops, T input) {
                return ops.getMap(input).flatMap(map -> self.decode(ops, map));
            }
        }, new Codec.Encoder<>() {
            @Override
            public <T> DataResult<T> encodeStart(DynamicOps<T> ops, A value) {
                final var map = new LinkedHashMap<String, T>();
                final var result = self.encode(value, ops, map);
                return result.isError() ? DataResult.error(result.errorMessage().orElseThrow()) : DataResult.success(ops.createMap(map));
            }
        });
    }

    public static <A> MapCodec<A> unit(A value) {
        return new MapCodec<>() {
            @Override
            public <T> DataResult<A> decode(DynamicOps<T> ops, Map<String, T> input) {
                return DataResult.success(value);
            }

            @Override
            public <T> DataResult<Void> encode(A ignored, DynamicOps<T> ops, Map<String, T> output) {
                return DataResult.success(null);
            }
        };
    }

    static <A> MapCodec<A> field(String name, Codec<A> codec, A defaultValue, boolean optional) {
        return new MapCodec<>() {
            @Override
            public <T> DataResult<A> decode(DynamicOps<T> ops, Map<String, T> input) {
                final var element = input.get(name);
                if (element == null)
                    return optional ? DataResult.success(defaultValue) : DataResult.error("No key " + name);
                final var result = codec.parse(ops, element);
                return result.isError() ? DataResult.error(name + ": " + result.errorMessage().orElseThrow()) : result;
            }

            @Override
            public <T> DataResult<Void> encode(A value, DynamicOps<T> ops, Map<String, T> output) {
                if (optional && value.equals(defaultValue)) return DataResult.success(null);
                return codec.encodeStart(ops, value).map(encoded -> {
                    output.put(name, encoded);
                    return null;
                });
            }
        };
    }
}
