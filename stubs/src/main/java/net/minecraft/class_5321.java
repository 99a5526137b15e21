// Stand-in for Minecraft's ResourceKey under its intermediary name (RegistryKey).
package net.minecraft;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class class_5321<T> extends ResourceKey<T> {

    public class_5321(ResourceLocation registryName, ResourceLocation location) {
        super(registryName, location);
    }

    public static <T> class_5321<T> method_29179(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
        return create(registry, location);
    }

    public class_2960 method_29177() {
        return location();
    }
}
