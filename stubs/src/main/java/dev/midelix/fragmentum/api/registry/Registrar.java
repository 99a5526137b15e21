// Stand-in for the fragmentum library's Registrar: registers a mod's entries into the game's
// registries, found by their keys. An entry is made and registered at once.
package dev.midelix.fragmentum.api.registry;

import com.mojang.serialization.Codec;

import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.RegistryDataLoader;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public final class Registrar {

    @SuppressWarnings("unchecked")
    public <T, V extends T> Deferred<V> register(ResourceKey<? extends Registry<T>> registryKey, ResourceLocation id, Supplier<V> factory) {
        final var registry = (Registry<T>) BuiltInRegistries.REGISTRY.get(registryKey.location());
        if (registry == null) throw new IllegalArgumentException("Unknown registry " + registryKey.location());
        return new Deferred<>(Registry.registerForHolder(registry, id, factory.get()));
    }

    /**
     * Makes a registry of the mod's own, which the game holds with its built-in ones.
     */
    public <T> Registry<T> createRegistry(ResourceKey<? extends Registry<T>> registryKey) {
        return BuiltInRegistries.create(registryKey);
    }

    /**
     * Adds a registry whose entries the server reads from data packs, each decoded with codec.
     */
    public <T> void registerDatapackRegistry(ResourceKey<? extends Registry<T>> registryKey, Codec<T> codec) {
        RegistryDataLoader.REGISTRIES.add(new RegistryDataLoader.RegistryData<>(registryKey, codec));
    }
}
