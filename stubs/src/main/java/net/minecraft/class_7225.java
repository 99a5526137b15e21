// Stand-in for Minecraft's HolderLookup under its intermediary name (RegistryWrapper), with
// Impl (class_7226) and WrapperLookup (class_7874).
package net.minecraft;

import java.util.Optional;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;

public interface class_7225 extends HolderLookup {

    interface class_7226<T> extends HolderLookup.RegistryLookup<T> {

        default Optional<class_6880.class_6883<T>> method_46746(ResourceKey<T> key) {
            return get(key);
        }

        default class_6880.class_6883<T> method_46747(ResourceKey<T> key) {
            return getOrThrow(key);
        }
    }

    interface class_7874 extends HolderLookup.Provider {

        default <T> class_7226<T> method_46762(ResourceKey<? extends Registry<? extends T>> key) {
            return lookupOrThrow(key);
        }
    }
}
