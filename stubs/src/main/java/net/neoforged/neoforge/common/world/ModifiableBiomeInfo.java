// Stand-in for NeoForge's ModifiableBiomeInfo: a biome's settings as biome modifiers edit them.
// The builder starts from the biome's settings, and what the modifiers leave is written back to
// the biome.
package net.neoforged.neoforge.common.world;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderSet;
import net.minecraft.util.random.WeightedRandomList;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.BiomeSpecialEffects;
import net.minecraft.world.level.biome.MobSpawnSettings;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.carver.ConfiguredWorldCarver;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

/**
 * In this stub the builder is made from a Biome, and applyTo writes the edited settings straight
 * into that biome's fields. In NeoForge, the builder is copied from a BiomeInfo, and build()
 * returns a new BiomeInfo, which the biome's ModifiableBiomeInfo then holds.
 */
public final class ModifiableBiomeInfo {

    private ModifiableBiomeInfo() {
    }

    public static final class BiomeInfo {

        private BiomeInfo() {
        }

        public static final class Builder {
            private final ClimateSettingsBuilder climate;
            private final BiomeSpecialEffects.Builder effects;
            private final BiomeGenerationSettingsBuilder generation = new BiomeGenerationSettingsBuilder();
            private final MobSpawnSettingsBuilder mobSpawns = new MobSpawnSettingsBuilder();

            private Builder(Biome biome) {
                this.climate = new ClimateSettingsBuilder(biome.f_47437_);
                this.effects = biome.getSpecialEffects().toBuilder();
                biome.getGenerationSettings().f_47780_.forEach((step, carvers) -> carvers.forEach(carver -> generation.addCarver(step, carver)));
                biome.getGenerationSettings().features.forEach((step, features) -> features.forEach(feature -> generation.addFeature(step, feature)));
                biome.getMobSettings().f_48329_.forEach((category, spawns) -> mobSpawns.spawners.get(category).addAll(spawns.unwrap()));
                mobSpawns.mobSpawnCosts.putAll(biome.getMobSettings().f_48330_);
            }

            public static Builder copyOf(Biome biome) {
                return new Builder(biome);
            }

            public ClimateSettingsBuilder getClimateSettings() {
                return climate;
            }

            public BiomeSpecialEffects.Builder getSpecialEffects() {
                return effects;
            }

            public BiomeGenerationSettingsBuilder getGenerationSettings() {
                return generation;
            }

            public MobSpawnSettingsBuilder getMobSpawnSettings() {
                return mobSpawns;
            }

            /**
             * Writes the modified settings to the biome.
             */
            public void applyTo(Biome biome) {
                biome.f_47437_ = new Biome.ClimateSettings(climate.hasPrecipitation, climate.temperature, climate.temperatureModifier, climate.downfall);
                biome.f_47443_ = effects.build();
                final var generationSettings = biome.getGenerationSettings();
                generationSettings.f_47780_ = new EnumMap<>(GenerationStep.Carving.class);
                generation.carvers.forEach((step, carvers) -> generationSettings.f_47780_.put(step, HolderSet.direct(carvers)));
                generationSettings.features.clear();
                generationSettings.features.putAll(generation.features);
                biome.getMobSettings().f_48329_ = new EnumMap<>(MobCategory.class);
                mobSpawns.spawners.forEach((category, spawns) -> {
                    if (!spawns.isEmpty()) biome.getMobSettings().f_48329_.put(category, WeightedRandomList.create(spawns));
                });
                biome.getMobSettings().f_48330_ = new HashMap<>(mobSpawns.mobSpawnCosts);
            }
        }
    }

    /**
     * This stub gives only setters. NeoForge's builder also has a getter for each of these four
     * values.
     */
    public static final class ClimateSettingsBuilder {
        private boolean hasPrecipitation;
        private float temperature;
        private Biome.TemperatureModifier temperatureModifier;
        private float downfall;

        private ClimateSettingsBuilder(Biome.ClimateSettings settings) {
            this.hasPrecipitation = settings.hasPrecipitation();
            this.temperature = settings.temperature();
            this.temperatureModifier = settings.temperatureModifier();
            this.downfall = settings.downfall();
        }

        public void setHasPrecipitation(boolean hasPrecipitation) {
            this.hasPrecipitation = hasPrecipitation;
        }

        public void setTemperature(float temperature) {
            this.temperature = temperature;
        }

        public void setTemperatureModifier(Biome.TemperatureModifier temperatureModifier) {
            this.temperatureModifier = temperatureModifier;
        }

        public void setDownfall(float downfall) {
            this.downfall = downfall;
        }
    }

    public static final class BiomeGenerationSettingsBuilder {
        private final Map<GenerationStep.Carving, List<Holder<ConfiguredWorldCarver<?>>>> carvers = new EnumMap<>(GenerationStep.Carving.class);
        private final Map<GenerationStep.Decoration, List<Holder<PlacedFeature>>> features = new EnumMap<>(GenerationStep.Decoration.class);

        @SuppressWarnings("unchecked")
        public BiomeGenerationSettingsBuilder addCarver(GenerationStep.Carving step, Holder<? extends ConfiguredWorldCarver<?>> carver) {
            carvers.computeIfAbsent(step, it -> new ArrayList<>()).add((Holder<ConfiguredWorldCarver<?>>) carver);
            return this;
        }

        @SuppressWarnings("unchecked")
        public BiomeGenerationSettingsBuilder addFeature(GenerationStep.Decoration step, Holder<? extends PlacedFeature> feature) {
            features.computeIfAbsent(step, it -> new ArrayList<>()).add((Holder<PlacedFeature>) feature);
            return this;
        }
    }

    /**
     * The spawns by category and the spawn costs, public as NeoForge's access transformer makes
     * them.
     */
    public static final class MobSpawnSettingsBuilder {
        public final Map<MobCategory, List<MobSpawnSettings.SpawnerData>> spawners = new EnumMap<>(MobCategory.class);
        public final Map<EntityType<?>, MobSpawnSettings.MobSpawnCost> mobSpawnCosts = new HashMap<>();

        private MobSpawnSettingsBuilder() {
            for (final var category : MobCategory.values()) spawners.put(category, new ArrayList<>());
        }

        public MobSpawnSettingsBuilder addSpawn(MobCategory category, MobSpawnSettings.SpawnerData spawner) {
            spawners.get(category).add(spawner);
            return this;
        }
    }
}
