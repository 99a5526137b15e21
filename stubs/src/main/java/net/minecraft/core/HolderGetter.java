// Stand-in for Minecraft's HolderGetter (Mojang names): entries of one registry by key; Provider
// finds the getter of a registry.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;

public interface HolderGetter<T> {

    Holder.Reference<T> getOrThrow(ResourceKey<T> key);

    interface Provider {

        <T> HolderGetter<T> lookupOrThrow(ResourceKey<? extends Registry<? extends T>> key);
    }
}
