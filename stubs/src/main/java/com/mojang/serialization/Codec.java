// Stand-in for DataFixerUpper's Codec: reads a value from a DynamicOps tree and writes it back.
// Written from the mod's callers: the primitive codecs, xmap, listOf, fieldOf, optionalFieldOf,
// unboundedMap and unit.
package com.mojang.serialization;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

public interface Codec<A> {

    <T> DataResult<A> parse(DynamicOps<T> ops, T input);

    <T> DataResult<T> encodeStart(DynamicOps<T> ops, A value);

    /**
     * The decoder comes first here; DataFixerUpper's Codec.of takes the encoder first and the
     * decoder second.
     */
    static <A> Codec<A> of(Decoder<A> decoder, Encoder<A> encoder) {
        return new Codec<>() {
            @Override
            public <T> DataResult<A> parse(DynamicOps<T> ops, T input) {
                return decoder.parse(ops, input);
            }

            @Override
            public <T> DataResult<T> encodeStart(DynamicOps<T> ops, A value) {
                return encoder.encodeStart(ops, value);
            }
        };
    }

    default <S> Codec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
        final var self = this;
        return of(new Decoder<>() {
            @Override
            public <T> DataResult<S> parse(DynamicOps<T> ops, T input) {
                return self.parse(ops, input).map(to);
            }
        }, new Encoder<>() {
            @Override
            public <T> DataResult<T> encodeStart(DynamicOps<T> ops, S value) {
                return self.encodeStart(ops, from.apply(value));
            }
        });
    }

    default Codec<List<A>> listOf() {
        final var self = this;
        return of(new Decoder<>() {
            @Override
            public <T> DataResult<List<A>> parse(DynamicOps<T> ops, T input) {
                // Decoding stops at the first element that fails and keeps no partial list;
                // DataFixerUpper's list codec goes on through the other elements and returns what
                // it could read along with the error.
                return ops.getList(input).flatMap(elements -> {
                    final var result = new ArrayList<A>(elements.size());
                    for (final var element : elements) {
                        final var decoded = self.parse(ops, element);
                        if (decoded.isError()) return DataResult.error(decoded.errorMessage().orElseThrow());
                        result.add(decoded.getOrThrow());
                    }
                    return DataResult.success(List.copyOf(result));
                });
            }
        }, new Encoder<>() {
            @Override
            public <T> DataResult<T> encodeStart(DynamicOps<T> ops, List<A> value) {
                final var result = new ArrayList<T>(value.size());
                for (final var element : value) {
                    final var encoded = self.encodeStart(ops, element);
                    if (encoded.isError()) return encoded;
                    result.add(encoded.getOrThrow());
                }
                return DataResult.success(ops.createList(result));
            }
        });
    }

    default MapCodec<A> fieldOf(String name) {
        return MapCodec.field(name, this, null, false);
    }

    default MapCodec<A> optionalFieldOf(String name, A defaultValue) {
        return MapCodec.field(name, this, defaultValue, true);
    }

    /**
     * A field that may be absent: empty then, and not written when empty.
     */
    default MapCodec<java.util.Optional<A>> optionalFieldOf(String name) {
        return MapCodec.field(name, this.xmap(java.util.Optional::of, java.util.Optional::get), java.util.Optional.empty(), true);
    }

    static <K, V> Codec<Map<K, V>> unboundedMap(Codec<K> keyCodec, Codec<V> valueCodec) {
        return of(new Decoder<>() {
            @Override
            public <T> DataResult<Map<K, V>> parse(DynamicOps<T> ops, T input) {
                return ops.getMap(input).flatMap(entries -> {
                    final var result = new LinkedHashMap<K, V>();
                    for (final var entry : entries.entrySet()) {
                        final var key = keyCodec.parse(ops, ops.createString(entry.getKey()));
                        if (key.isError()) return DataResult.error(key.errorMessage().orElseThrow());
                        final var value = valueCodec.parse(ops, entry.getValue());
                        if (value.isError()) return DataResult.error(entry.getKey() + ": " + value.errorMessage().orElseThrow());
                        result.put(key.getOrThrow(), value.getOrThrow());
                    }
                    return DataResult.success(Map.copyOf(result));
                });
            }
        }, new Encoder<>() {
            @Override
            public <T> DataResult<T> encodeStart(DynamicOps<T> ops, Map<K, V> value) {
                final var result = new LinkedHashMap<String, T>();
                for (final var entry : value.entrySet()) {
                    final var key = keyCodec.encodeStart(ops, entry.getKey()).flatMap(ops::getStringValue);
                    if (key.isError()) return DataResult.error(key.errorMessage().orElseThrow());
                    final var encoded = valueCodec.encodeStart(ops, entry.getValue());
                    if (encoded.isError()) return encoded;
                    result.put(key.getOrThrow(), encoded.getOrThrow());
                }
                return DataResult.success(ops.createMap(result));
            }
        });
    }

    static <A> Codec<A> unit(A value) {
        return MapCodec.unit(value).codec();
    }

    static <N> Codec<N> number(Function<Number, N> convert) {
        return of(new Decoder<>() {
            @Override
            public <T> DataResult<N> parse(DynamicOps<T> ops, T input) {
                return ops.getNumberValue(input).map(convert);
            }
        }, new Encoder<>() {
            @Override
            public <T> DataResult<T> encodeStart(DynamicOps<T> ops, N value) {
                return DataResult.success(ops.createNumeric((Number) value));
            }
        });
    }

    Codec<Integer> INT = number(Number::intValue);
    Codec<Long> LONG = number(Number::longValue);
    Codec<Float> FLOAT = number(Number::floatValue);
    Codec<Double> DOUBLE = number(Number::doubleValue);

    Codec<String> STRING = of(new Decoder<>() {
        @Override
        public <T> DataResult<String> parse(DynamicOps<T> ops, T input) {
            return ops.getStringValue(input);
        }
    }, new Encoder<>() {
        @Override
        public <T> DataResult<T> encodeStart(DynamicOps<T> ops, String value) {
            return DataResult.success(ops.createString(value));
        }
    });

    Codec<Boolean> BOOL = of(new Decoder<>() {
        @Override
        public <T> DataResult<Boolean> parse(DynamicOps<T> ops, T input) {
            return ops.getBooleanValue(input);
        }
    }, new Encoder<>() {
        @Override
        public <T> DataResult<T> encodeStart(DynamicOps<T> ops, Boolean value) {
            return DataResult.success(ops.createBoolean(value));
        }
    });

    /**
     * DataFixerUpper declares Decoder and Encoder as top-level interfaces of this package with
     * decode and encode methods; here they are nested and have only parse and encodeStart.
     */
    interface Decoder<A> {
        <T> DataResult<A> parse(DynamicOps<T> ops, T input);
    }

    interface Encoder<A> {
        <T> DataResult<T> encodeStart(DynamicOps<T> ops, A value);
    }
}
