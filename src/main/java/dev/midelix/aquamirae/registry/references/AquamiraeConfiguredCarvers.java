package dev.midelix.aquamirae.registry.references;

import dev.midelix.aquamirae.Aquamirae;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.levelgen.carver.ConfiguredWorldCarver;

/**
 * Keys of the mod's configured carvers, defined by its data pack. Typed with the Mojang names of
 * the biome patchers that add them.
 */
public interface AquamiraeConfiguredCarvers {

    /**
     * This is only a key. The carver it names must be defined by the data pack under the id
     * "canyon".
     */
    ResourceKey<ConfiguredWorldCarver<?>> CANYON = ResourceKey.create(Registries.CONFIGURED_CARVER, Aquamirae.id("canyon"));
}
