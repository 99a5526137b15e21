// Stand-in for Minecraft's DamageSources (Mojang and SRG names): damage sources of a level, made
// from the damage types in its registries.
package net.minecraft.world.damagesource;

import net.minecraft.class_1282;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class DamageSources {
    private final RegistryAccess registries;

    public DamageSources(RegistryAccess registries) {
        this.registries = registries;
    }

    public class_1282 source(ResourceKey<DamageType> type) {
        return new class_1282(registries.registryOrThrow(Registries.DAMAGE_TYPE).getHolder(type)
                .orElseThrow(() -> new IllegalStateException("Missing damage type " + type.location())));
    }

    public class_1282 generic() {
        return source(ResourceKey.create(Registries.DAMAGE_TYPE, new ResourceLocation("generic")));
    }
}
