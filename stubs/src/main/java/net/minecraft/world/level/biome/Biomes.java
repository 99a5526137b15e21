// Stand-in for Minecraft's Biomes (Mojang and SRG names): keys of the game's biomes.
package net.minecraft.world.level.biome;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public final class Biomes {
    public static final ResourceKey<Biome> DEEP_FROZEN_OCEAN = ResourceKey.create(Registries.BIOME, new ResourceLocation("deep_frozen_ocean"));
    public static final ResourceKey<Biome> f_48172_ = DEEP_FROZEN_OCEAN;
}
