// Stand-in for DataFixerUpper's RecordCodecBuilder: a codec for a record made of named fields,
// each read through its MapCodec and written from its getter. Written from the mod's callers
// (create, mapCodec, group of up to seven fields, one field and four more, apply).
package com.mojang.serialization.codecs;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import com.mojang.serialization.MapCodec;

import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;
import java.util.function.Function;

public final class RecordCodecBuilder<O, F> {
    private final Function<O, F> getter;
    private final MapCodec<F> codec;

    private RecordCodecBuilder(Function<O, F> getter, MapCodec<F> codec) {
        this.getter = getter;
        this.codec = codec;
    }

    public static <O, F> RecordCodecBuilder<O, F> of(Function<O, F> getter, MapCodec<F> codec) {
        return new RecordCodecBuilder<>(getter, codec);
    }

    public static <O> Codec<O> create(Function<Instance<O>, RecordCodecBuilder<O, O>> builder) {
        return mapCodec(builder).codec();
    }

    public static <O> MapCodec<O> mapCodec(Function<Instance<O>, RecordCodecBuilder<O, O>> builder) {
        return builder.apply(new Instance<>()).codec;
    }

    @SuppressWarnings("unchecked")
    private static <O> RecordCodecBuilder<O, O> build(Function<Object[], O> constructor, RecordCodecBuilder<O, ?>... fields) {
        final var list = List.of(fields);
        return new RecordCodecBuilder<>(Function.identity(), new MapCodec<>() {
            @Override
            public <T> DataResult<O> decode(DynamicOps<T> ops, Map<String, T> input) {
                final var values = new Object[list.size()];
                // Decoding stops at the first field that fails and reports only that field's
                // message; DataFixerUpper's builder goes on through the other fields and joins
                // their errors.
                for (int i = 0; i < values.length; i++) {
                    final var result = list.get(i).codec.decode(ops, input);
                    if (result.isError()) return DataResult.error(result.errorMessage().orElseThrow());
                    values[i] = result.getOrThrow();
                }
                return DataResult.success(constructor.apply(values));
            }

            @Override
            public <T> DataResult<Void> encode(O value, DynamicOps<T> ops, Map<String, T> output) {
                // Encoding likewise stops at the first field that fails instead of gathering every
                // error.
                for (final var field : list) {
                    final var result = ((RecordCodecBuilder<O, Object>) field).encodeField(value, ops, output);
                    if (result.isError()) return result;
                }
                return DataResult.success(null);
            }
        });
    }

    private <T> DataResult<Void> encodeField(O value, DynamicOps<T> ops, Map<String, T> output) {
        return codec.encode(getter.apply(value), ops, output);
    }

    /**
     * DataFixerUpper's Instance can group up to sixteen fields; here it takes at most seven.
     */
    public static final class Instance<O> {

        public <A> P1<O, A> group(RecordCodecBuilder<O, A> a) {
            return new P1<>(a);
        }

        public <A, B> P2<O, A, B> group(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b) {
            return new P2<>(a, b);
        }

        public <A, B, C> P3<O, A, B, C> group(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b, RecordCodecBuilder<O, C> c) {
            return new P3<>(a, b, c);
        }

        public <A, B, C, D> P4<O, A, B, C, D> group(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b, RecordCodecBuilder<O, C> c, RecordCodecBuilder<O, D> d) {
            return new P4<>(a, b, c, d);
        }

        public <A, B, C, D, E> P5<O, A, B, C, D, E> group(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b, RecordCodecBuilder<O, C> c, RecordCodecBuilder<O, D> d, RecordCodecBuilder<O, E> e) {
            return new P5<>(a, b, c, d, e);
        }

        public <A, B, C, D, E, G> P6<O, A, B, C, D, E, G> group(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b, RecordCodecBuilder<O, C> c, RecordCodecBuilder<O, D> d, RecordCodecBuilder<O, E> e, RecordCodecBuilder<O, G> g) {
            return new P6<>(a, b, c, d, e, g);
        }

        public <A, B, C, D, E, G, H> P7<O, A, B, C, D, E, G, H> group(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b, RecordCodecBuilder<O, C> c, RecordCodecBuilder<O, D> d, RecordCodecBuilder<O, E> e, RecordCodecBuilder<O, G> g, RecordCodecBuilder<O, H> h) {
            return new P7<>(a, b, c, d, e, g, h);
        }
    }

    /**
     * DataFixerUpper keeps these field groups in com.mojang.datafixers.Products; here they are
     * records nested in the builder.
     */
    @SuppressWarnings("unchecked")
    public record P1<O, A>(RecordCodecBuilder<O, A> a) {
        public RecordCodecBuilder<O, O> apply(Instance<O> instance, Function<A, O> function) {
            return build(v -> function.apply((A) v[0]), a);
        }

        /**
         * This field followed by four more, grouped elsewhere.
         */
        public <B, C, D, E> P5<O, A, B, C, D, E> and(P4<O, B, C, D, E> rest) {
            return new P5<>(a, rest.a(), rest.b(), rest.c(), rest.d());
        }
    }

    @SuppressWarnings("unchecked")
    public record P5<O, A, B, C, D, E>(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b, RecordCodecBuilder<O, C> c, RecordCodecBuilder<O, D> d, RecordCodecBuilder<O, E> e) {
        public RecordCodecBuilder<O, O> apply(Instance<O> instance, Function5<A, B, C, D, E, O> function) {
            return build(v -> function.apply((A) v[0], (B) v[1], (C) v[2], (D) v[3], (E) v[4]), a, b, c, d, e);
        }
    }

    @SuppressWarnings("unchecked")
    public record P2<O, A, B>(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b) {
        public RecordCodecBuilder<O, O> apply(Instance<O> instance, BiFunction<A, B, O> function) {
            return build(v -> function.apply((A) v[0], (B) v[1]), a, b);
        }
    }

    @SuppressWarnings("unchecked")
    public record P3<O, A, B, C>(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b, RecordCodecBuilder<O, C> c) {
        public RecordCodecBuilder<O, O> apply(Instance<O> instance, Function3<A, B, C, O> function) {
            return build(v -> function.apply((A) v[0], (B) v[1], (C) v[2]), a, b, c);
        }
    }

    @SuppressWarnings("unchecked")
    public record P4<O, A, B, C, D>(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b, RecordCodecBuilder<O, C> c, RecordCodecBuilder<O, D> d) {
        public RecordCodecBuilder<O, O> apply(Instance<O> instance, Function4<A, B, C, D, O> function) {
            return build(v -> function.apply((A) v[0], (B) v[1], (C) v[2], (D) v[3]), a, b, c, d);
        }
    }

    @SuppressWarnings("unchecked")
    public record P6<O, A, B, C, D, E, G>(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b, RecordCodecBuilder<O, C> c, RecordCodecBuilder<O, D> d, RecordCodecBuilder<O, E> e, RecordCodecBuilder<O, G> g) {
        public RecordCodecBuilder<O, O> apply(Instance<O> instance, Function6<A, B, C, D, E, G, O> function) {
            return build(v -> function.apply((A) v[0], (B) v[1], (C) v[2], (D) v[3], (E) v[4], (G) v[5]), a, b, c, d, e, g);
        }
    }

    @SuppressWarnings("unchecked")
    public record P7<O, A, B, C, D, E, G, H>(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b, RecordCodecBuilder<O, C> c, RecordCodecBuilder<O, D> d, RecordCodecBuilder<O, E> e, RecordCodecBuilder<O, G> g, RecordCodecBuilder<O, H> h) {
        public RecordCodecBuilder<O, O> apply(Instance<O> instance, Function7<A, B, C, D, E, G, H, O> function) {
            return build(v -> function.apply((A) v[0], (B) v[1], (C) v[2], (D) v[3], (E) v[4], (G) v[5], (H) v[6]), a, b, c, d, e, g, h);
        }
    }

    /**
     * DataFixerUpper declares Function3 and the larger function types in
     * com.mojang.datafixers.util; here they are nested in the builder.
     */
    public interface Function3<A, B, C, R> {
        R apply(A a, B b, C c);
    }

    public interface Function5<A, B, C, D, E, R> {
        R apply(A a, B b, C c, D d, E e);
    }

    public interface Function4<A, B, C, D, R> {
        R apply(A a, B b, C c, D d);
    }

    public interface Function6<A, B, C, D, E, G, R> {
        R apply(A a, B b, C c, D d, E e, G g);
    }

    public interface Function7<A, B, C, D, E, G, H, R> {
        R apply(A a, B b, C c, D d, E e, G g, H h);
    }
}
