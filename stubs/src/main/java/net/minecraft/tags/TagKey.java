// Stand-in for Minecraft's TagKey (Mojang and SRG names): a named tag of one registry. Equal to
// any tag key with the same registry and location.
package net.minecraft.tags;

import com.mojang.serialization.Codec;

import net.minecraft.class_2960;
import net.minecraft.class_6862;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class TagKey<T> {
    private final ResourceKey<? extends Registry<T>> registry;
    private final class_2960 location;

    protected TagKey(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
        this.registry = registry;
        this.location = ResourceLocation.lowest(location);
    }

    public static <T> class_6862<T> create(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
        // Makes a new key on each call, where the game's TagKey interns keys so equal ones are one
        // object; here equals and hashCode compare registry and location instead.
        return new class_6862<>(registry, location);
    }

    public static <T> class_6862<T> m_203882_(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
        return create(registry, location);
    }

    public static <T> Codec<class_6862<T>> codec(ResourceKey<? extends Registry<T>> registry) {
        return class_2960.field_25139.xmap(location -> create(registry, location), TagKey::location);
    }

    public ResourceKey<? extends Registry<T>> registry() {
        return registry;
    }

    public class_2960 location() {
        return location;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TagKey<?> tag && registry.equals(tag.registry) && location.equals(tag.location);
    }

    @Override
    public int hashCode() {
        return 31 * registry.hashCode() + location.hashCode();
    }

    @Override
    public String toString() {
        return "TagKey[" + registry.location() + " / " + location + "]";
    }
}
