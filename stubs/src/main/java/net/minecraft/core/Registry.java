// Stand-in for Minecraft's Registry (Mojang and SRG names): entries by id, each in a Reference
// holder that carries its tags. MappedRegistry is the one implementation.
package net.minecraft.core;

import com.mojang.serialization.Codec;

import java.util.Optional;
import java.util.stream.Stream;

import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_6880;
import net.minecraft.class_7225;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

public interface Registry<T> extends Iterable<T> {

    class_5321<? extends Registry<T>> key();

    T get(ResourceKey<T> key);

    T get(ResourceLocation id);

    class_2960 getKey(T value);

    Optional<class_6880.class_6883<T>> getHolder(ResourceKey<T> key);

    Optional<class_6880.class_6883<T>> getHolder(ResourceLocation id);

    class_6880<T> wrapAsHolder(T value);

    <V extends T> V register(ResourceKey<T> key, V value);

    void bindTag(TagKey<T> tag, Iterable<? extends Holder<T>> members);

    /**
     * Unbinds every tag, before the tags are read again.
     */
    void resetTags();

    Stream<class_6880.class_6883<T>> holders();

    Codec<class_6880<T>> holderByNameCodec();

    class_7225.class_7226<T> asLookup();

    default T m_6246_(ResourceKey<T> key) {
        return get(key);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    default Codec<Holder<T>> m_206110_() {
        return (Codec) holderByNameCodec();
    }

    default Codec<T> byNameCodec() {
        return holderByNameCodec().xmap(Holder::value, this::wrapAsHolder);
    }

    default class_6880.class_6883<T> getHolderOrThrow(ResourceKey<? extends T> key) {
        return getHolder(key.location()).orElseThrow(() -> new IllegalStateException("Missing key in " + key().location() + ": " + key.location()));
    }

    default class_6880.class_6883<T> m_246971_(ResourceKey<? extends T> key) {
        return getHolderOrThrow(key);
    }

    default T getOrThrow(ResourceKey<? extends T> key) {
        return getHolderOrThrow(key).value();
    }

    default T m_123013_(ResourceKey<? extends T> key) {
        return getOrThrow(key);
    }

    default Stream<class_6880.class_6883<T>> m_203611_() {
        return holders();
    }

    default boolean containsKey(ResourceLocation id) {
        return getHolder(id).isPresent();
    }

    static <V, T extends V> T register(Registry<V> registry, ResourceLocation id, T value) {
        return registry.register(ResourceKey.create(registry.key(), id), value);
    }

    static <T> class_6880.class_6883<T> registerForHolder(Registry<T> registry, ResourceLocation id, T value) {
        register(registry, id, value);
        return registry.getHolder(id).orElseThrow();
    }
}
