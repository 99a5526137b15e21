package dev.midelix.aquamirae.neoforge.common;

import com.mojang.serialization.MapCodec;

import dev.midelix.aquamirae.common.region.IceMazePatcher;
import dev.midelix.aquamirae.neoforge.NeoBiomePatcher;

import net.minecraft.core.Holder;
import net.minecraft.world.level.biome.Biome;
import net.neoforged.neoforge.common.world.BiomeModifier;
import net.neoforged.neoforge.common.world.ModifiableBiomeInfo;

/**
 * Patches the ice maze biomes as NeoForge modifies biomes on server start. Selected by the biome
 * modifier JSON type "aquamirae:ice_maze", which has no settings.
 */
public final class IceMazeBiomeModifier implements BiomeModifier {

    /**
     * The single shared instance; the modifier keeps no state.
     */
    public static final IceMazeBiomeModifier INSTANCE = new IceMazeBiomeModifier();
    /**
     * A unit codec reads and writes no fields and always yields INSTANCE, which is why the JSON
     * takes no settings.
     */
    public static final MapCodec<IceMazeBiomeModifier> CODEC = MapCodec.unit(INSTANCE);

    @Override
    public void modify(Holder<Biome> biome, Phase phase, ModifiableBiomeInfo.BiomeInfo.Builder builder) {
        // The patch both adds and changes, so it runs once, in the modify phase.
        if (phase != Phase.MODIFY || !IceMazePatcher.isPatchTarget(biome)) return;
        // NeoBiomePatcher adapts this builder, so the shared IceMazePatcher can edit the biome.
        IceMazePatcher.patch(NeoBiomePatcher.create(builder));
    }

    /**
     * Must return the codec registered under the "ice_maze" serializer id.
     */
    @Override
    public MapCodec<? extends BiomeModifier> codec() {
        return CODEC;
    }
}
