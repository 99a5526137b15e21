// Stand-in for Minecraft's ResourceKey (Mojang and SRG names): an entry's id within the registry
// named by registryName. Equal to any key with the same registry and location.
package net.minecraft.resources;

import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.core.Registry;

public class ResourceKey<T> {
    private static final java.util.Map<String, class_5321<?>> VALUES = new java.util.concurrent.ConcurrentHashMap<>();
    private static final class_2960 ROOT = new class_2960("minecraft", "root");

    private final class_2960 registryName;
    private final class_2960 location;

    protected ResourceKey(ResourceLocation registryName, ResourceLocation location) {
        this.registryName = ResourceLocation.lowest(registryName);
        this.location = ResourceLocation.lowest(location);
    }

    public static <T> class_5321<T> create(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
        return intern(registry.location, location);
    }

    /**
     * Keys of a registry's entries, written as their ids.
     */
    public static <T> com.mojang.serialization.Codec<ResourceKey<T>> codec(ResourceKey<? extends Registry<T>> registry) {
        return ResourceLocation.CODEC.xmap(location -> create(registry, location), ResourceKey::location);
    }

    public static <T> class_5321<Registry<T>> createRegistryKey(ResourceLocation location) {
        return intern(ROOT, location);
    }

    /**
     * Keys are interned, as in the game, so equal keys are the same object.
     */
    @SuppressWarnings("unchecked")
    private static <T> class_5321<T> intern(ResourceLocation registryName, ResourceLocation location) {
        return (class_5321<T>) VALUES.computeIfAbsent(registryName + " / " + location, it -> new class_5321<>(registryName, location));
    }

    public static <T> class_5321<T> m_135785_(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
        return create(registry, location);
    }

    public class_2960 location() {
        return location;
    }

    public class_2960 m_135782_() {
        return location();
    }

    public class_2960 registry() {
        return registryName;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ResourceKey<?> key && registryName.equals(key.registryName) && location.equals(key.location);
    }

    @Override
    public int hashCode() {
        return 31 * registryName.hashCode() + location.hashCode();
    }

    @Override
    public String toString() {
        return "ResourceKey[" + registryName + " / " + location + "]";
    }
}
