// Stand-in for Minecraft's RegistryAccess under its intermediary name (DynamicRegistryManager).
package net.minecraft;

import java.util.Optional;

import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceKey;

public interface class_5455 extends RegistryAccess, class_7225.class_7874 {

    default <E> class_2378<E> method_30530(ResourceKey<? extends Registry<? extends E>> key) {
        return registryOrThrow(key);
    }

    default <E> Optional<class_2378<E>> method_33310(ResourceKey<? extends Registry<? extends E>> key) {
        return registry(key);
    }
}
