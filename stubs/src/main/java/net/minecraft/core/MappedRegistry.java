// Stand-in for Minecraft's MappedRegistry: the registry implementation, under every name of
// Registry and of its lookup.
package net.minecraft.core;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;

import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Stream;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_6880;
import net.minecraft.class_7225;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

public class MappedRegistry<T> implements class_2378<T> {
    private final class_5321<? extends Registry<T>> key;
    private final Map<class_2960, class_6880.class_6883<T>> byId = new LinkedHashMap<>();
    private final Map<T, class_6880.class_6883<T>> byValue = new IdentityHashMap<>();

    @SuppressWarnings("unchecked")
    public MappedRegistry(ResourceKey<? extends Registry<T>> key) {
        this.key = (class_5321<? extends Registry<T>>) key;
    }

    @Override
    public class_5321<? extends Registry<T>> key() {
        return key;
    }

    @Override
    public <V extends T> V register(ResourceKey<T> entryKey, V value) {
        // A key or value already present is overwritten silently in this stub; Minecraft rejects
        // duplicates and any registration once the registry is frozen.
        final var holder = new class_6880.class_6883<T>(entryKey, value);
        byId.put(entryKey.location(), holder);
        byValue.put(value, holder);
        return value;
    }

    @Override
    public T get(ResourceKey<T> entryKey) {
        return get(entryKey.location());
    }

    @Override
    public T get(ResourceLocation id) {
        return getHolder(id).map(Holder::value).orElse(null);
    }

    @Override
    public class_2960 getKey(T value) {
        final var holder = byValue.get(value);
        return holder == null ? null : holder.key().location();
    }

    @Override
    public Optional<class_6880.class_6883<T>> getHolder(ResourceKey<T> entryKey) {
        return getHolder(entryKey.location());
    }

    @Override
    public Optional<class_6880.class_6883<T>> getHolder(ResourceLocation id) {
        return Optional.ofNullable(byId.get(id));
    }

    @Override
    public class_7225.class_7226<T> asLookup() {
        return this::getHolder;
    }

    @Override
    public class_6880<T> wrapAsHolder(T value) {
        final var holder = byValue.get(value);
        return holder != null ? holder : Holder.direct(value);
    }

    @Override
    public void bindTag(TagKey<T> tag, Iterable<? extends Holder<T>> members) {
        for (final var member : members)
            if (member instanceof Holder.Reference<T> reference)
                reference.tags().add(tag);
    }

    @Override
    public void resetTags() {
        for (final var holder : byId.values()) holder.tags().clear();
    }

    @Override
    public Stream<class_6880.class_6883<T>> holders() {
        return byId.values().stream();
    }

    @Override
    public Codec<class_6880<T>> holderByNameCodec() {
        return Codec.of(new Codec.Decoder<>() {
            @Override
            public <O> DataResult<class_6880<T>> parse(DynamicOps<O> ops, O input) {
                return class_2960.field_25139.parse(ops, input).flatMap(id -> getHolder(id)
                        .<DataResult<class_6880<T>>>map(DataResult::success)
                        .orElseGet(() -> DataResult.error("Unknown registry key in " + key.location() + ": " + id)));
            }
        }, new Codec.Encoder<>() {
            @Override
            public <O> DataResult<O> encodeStart(DynamicOps<O> ops, class_6880<T> holder) {
                return holder.unwrapKey()
                        .map(entryKey -> DataResult.success(ops.createString(entryKey.location().toString())))
                        .orElseGet(() -> DataResult.error("Unregistered value in " + key.location()));
            }
        });
    }

    @Override
    public Iterator<T> iterator() {
        return holders().map(Holder::value).iterator();
    }
}
