// Stand-in for Minecraft's HolderLookup (Mojang and SRG names): finding registries and their
// entries by key.
package net.minecraft.core;

import java.util.Optional;

import net.minecraft.class_6880;
import net.minecraft.class_7225;
import net.minecraft.resources.ResourceKey;

public interface HolderLookup {

    interface RegistryLookup<T> extends HolderGetter<T> {

        Optional<class_6880.class_6883<T>> get(ResourceKey<T> key);

        @Override
        default class_6880.class_6883<T> getOrThrow(ResourceKey<T> key) {
            return get(key).orElseThrow(() -> new IllegalStateException("Missing element " + key));
        }

        default class_6880.class_6883<T> m_255043_(ResourceKey<T> key) {
            return getOrThrow(key);
        }
    }

    interface Provider extends HolderGetter.Provider {

        <T> Optional<class_7225.class_7226<T>> lookup(ResourceKey<? extends Registry<? extends T>> key);

        @Override
        default <T> class_7225.class_7226<T> lookupOrThrow(ResourceKey<? extends Registry<? extends T>> key) {
            return this.<T>lookup(key).orElseThrow(() -> new IllegalStateException("Registry " + key.location() + " not found"));
        }

        default <T> class_7225.class_7226<T> m_255025_(ResourceKey<? extends Registry<? extends T>> key) {
            return lookupOrThrow(key);
        }
    }
}
