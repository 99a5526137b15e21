// Stand-in for Minecraft's Registry under its intermediary name.
package net.minecraft;

import com.mojang.serialization.Codec;

import java.util.Optional;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public interface class_2378<T> extends Registry<T> {

    default class_2960 method_10221(T value) {
        return getKey(value);
    }

    default T method_10223(ResourceLocation id) {
        return get(id);
    }

    default T method_29107(ResourceKey<T> key) {
        return get(key);
    }

    default Codec<class_6880<T>> method_40294() {
        return holderByNameCodec();
    }

    default Codec<T> method_39673() {
        return byNameCodec();
    }

    default Optional<class_6880.class_6883<T>> method_40264(ResourceKey<T> key) {
        return getHolder(key);
    }

    default class_6880<T> method_47983(T value) {
        return wrapAsHolder(value);
    }

    static <V, T extends V> T method_10230(Registry<V> registry, ResourceLocation id, T value) {
        return Registry.register(registry, id, value);
    }

    static <V, T extends V> T method_39197(Registry<V> registry, ResourceKey<V> key, T value) {
        return Registry.register(registry, key, value);
    }

    static <T> class_6880.class_6883<T> method_47985(Registry<T> registry, ResourceLocation id, T value) {
        return Registry.registerForHolder(registry, id, value);
    }
}
