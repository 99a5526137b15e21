/*
 * Applies the shared BiomePatcher operations to a NeoForge biome builder during biome
 * modification. create reads the configured carver and placed feature registries once from
 * FragmentumContext. The add methods then turn resource keys into holders through those
 * registries, throwing when a key is not registered. Climate, special-effect and spawn calls write
 * directly into the matching builder section, and each setter replaces the value an earlier call
 * set.
 */
package dev.midelix.aquamirae.neoforge;

import dev.midelix.aquamirae.common.region.BiomePatcher;
import dev.midelix.fragmentum.api.FragmentumContext;

import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.biome.AmbientParticleSettings;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.MobSpawnSettings;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.carver.ConfiguredWorldCarver;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.neoforged.neoforge.common.world.ModifiableBiomeInfo;

public record NeoBiomePatcher(
        ModifiableBiomeInfo.BiomeInfo.Builder builder,
        Registry<ConfiguredWorldCarver<?>> configuredCarvers,
        Registry<PlacedFeature> placedFeatures
) implements BiomePatcher {

    /**
     * Needs FragmentumContext's registry access to be ready. registryOrThrow throws if either
     * registry is absent.
     */
    public static NeoBiomePatcher create(ModifiableBiomeInfo.BiomeInfo.Builder builder) {
        final var registryAccess = FragmentumContext.INSTANCE.registryAccess();
        return new NeoBiomePatcher(
                builder,
                registryAccess.registryOrThrow(Registries.CONFIGURED_CARVER),
                registryAccess.registryOrThrow(Registries.PLACED_FEATURE)
        );
    }

    @Override
    public void clearSpawns() {
        // Empties every category's spawner list but keeps the category keys, then drops all spawn
        // costs. Call it before addSpawn, or the added spawns are wiped too.
        this.builder.getMobSpawnSettings().spawners.values().forEach(List::clear);
        this.builder.getMobSpawnSettings().mobSpawnCosts.clear();
    }

    @Override
    public void addCarver(GenerationStep.Carving carving, ResourceKey<ConfiguredWorldCarver<?>> carverKey) {
        // getHolderOrThrow throws on an unknown carver key, so a bad key fails the modification
        // instead of being skipped.
        this.builder.getGenerationSettings().addCarver(carving, this.configuredCarvers.getHolderOrThrow(carverKey));
    }

    @Override
    public void addFeature(GenerationStep.Decoration step, ResourceKey<PlacedFeature> placedFeatureKey) {
        // Same lookup rule as carvers: an unregistered placed feature key throws here.
        this.builder.getGenerationSettings().addFeature(step, this.placedFeatures.getHolderOrThrow(placedFeatureKey));
    }

    @Override
    public void addSpawn(MobCategory spawnGroup, MobSpawnSettings.SpawnerData spawnEntry) {
        // Appends to the category's list, so calling it twice with the same entry adds it twice.
        this.builder.getMobSpawnSettings().addSpawn(spawnGroup, spawnEntry);
    }

    @Override
    public void setPrecipitation(boolean hasPrecipitation) {
        // Turns precipitation on or off for the biome; the type of precipitation is not set here.
        this.builder.getClimateSettings().setHasPrecipitation(hasPrecipitation);
    }

    @Override
    public void setTemperature(float temperature) {
        // Replaces the biome's base temperature, which the temperature modifier below can then
        // adjust.
        this.builder.getClimateSettings().setTemperature(temperature);
    }

    @Override
    public void setTemperatureModifier(Biome.TemperatureModifier temperatureModifier) {
        this.builder.getClimateSettings().setTemperatureModifier(temperatureModifier);
    }

    @Override
    public void setDownfall(float downfall) {
        // Replaces the downfall value in the same climate section as temperature.
        this.builder.getClimateSettings().setDownfall(downfall);
    }

    @Override
    public void setAmbientParticle(AmbientParticleSettings settings) {
        // Replaces any ambient particle settings the biome already had.
        this.builder.getSpecialEffects().ambientParticle(settings);
    }

    @Override
    public void setAmbientLoop(Holder<SoundEvent> sound) {
        // Sets the looping ambient sound by holder, so the sound must already be registered.
        this.builder.getSpecialEffects().ambientLoopSound(sound);
    }

    @Override
    public void setFogColor(int color) {
        // Colors are packed RGB ints, for example 0x0000FF for pure blue; the same format applies
        // to the sky and water colors below.
        this.builder.getSpecialEffects().fogColor(color);
    }

    @Override
    public void setSkyColor(int color) {
        this.builder.getSpecialEffects().skyColor(color);
    }

    @Override
    public void setWaterColor(int color) {
        this.builder.getSpecialEffects().waterColor(color);
    }

    @Override
    public void setWaterFogColor(int color) {
        this.builder.getSpecialEffects().waterFogColor(color);
    }
}
