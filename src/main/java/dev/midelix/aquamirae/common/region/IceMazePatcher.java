/*
 * Turns a biome into the ice maze: isPatchTarget accepts biomes in the ICE_MAZE tag, and patch
 * applies a fixed list of changes through a BiomePatcher. patch adds a canyon carver in the air
 * step, ice walls and cracked ice in raw generation, and camps, wisteria and oxyhelium in vegetal
 * decoration. Mob spawns follow the configured spawner mode. The biome then gets a freezing
 * temperature, white ash particles, a looping ambient sound and fixed fog, sky, water and water
 * fog colors.
 */
package dev.midelix.aquamirae.common.region;

import dev.midelix.aquamirae.config.CommonConfig;
import dev.midelix.aquamirae.registry.AquamiraeSounds;
import dev.midelix.aquamirae.registry.references.AquamiraeConfiguredCarvers;
import dev.midelix.aquamirae.registry.references.AquamiraePlacedFeatures;
import dev.midelix.aquamirae.registry.tags.AquamiraeBiomeTags;
import dev.midelix.aquamirae.server.spawner.AquamiraeSpawnData;
import dev.midelix.aquamirae.server.spawner.BiomeSpawnerMode;

import net.minecraft.core.Holder;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.biome.AmbientParticleSettings;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.levelgen.GenerationStep;

public final class IceMazePatcher {

    public static boolean isPatchTarget(Holder<Biome> biome) {
        return biome.is(AquamiraeBiomeTags.ICE_MAZE);
    }

    public static void patch(BiomePatcher patcher) {
        patcher.addCarver(GenerationStep.Carving.AIR, AquamiraeConfiguredCarvers.CANYON);
        patcher.addFeature(GenerationStep.Decoration.RAW_GENERATION, AquamiraePlacedFeatures.SURFACE_ICE_WALLS);
        patcher.addFeature(GenerationStep.Decoration.RAW_GENERATION, AquamiraePlacedFeatures.SURFACE_CRACKED_ICE);
        patcher.addFeature(GenerationStep.Decoration.VEGETAL_DECORATION, AquamiraePlacedFeatures.SURFACE_CAMP);
        patcher.addFeature(GenerationStep.Decoration.VEGETAL_DECORATION, AquamiraePlacedFeatures.SURFACE_WISTERIA_NIVEIS);
        patcher.addFeature(GenerationStep.Decoration.VEGETAL_DECORATION, AquamiraePlacedFeatures.OXYHELIUM);
        {// Spawn settings
            // OVERRIDE clears the existing spawns before adding, NONE skips spawns entirely, and
            // any other mode adds the baked data alongside what the biome already has; the clear
            // must run first or it would wipe the added entries.
            var spawnerMode = CommonConfig.BIOME_SPAWNER_MODE.get();
            if (spawnerMode.equals(BiomeSpawnerMode.OVERRIDE)) patcher.clearSpawns();
            if (!spawnerMode.equals(BiomeSpawnerMode.NONE)) {
                for (var category : MobCategory.values()) {
                    // Spawn data is baked per category, so each MobCategory's entries are added
                    // under that same category.
                    for (var spawnData : AquamiraeSpawnData.bake(category)) {
                        patcher.addSpawn(category, spawnData);
                    }
                }
            }
        }
        patcher.setTemperature(-1.0F);
        // With no modifier, the -1.0 temperature applies exactly as set.
        patcher.setTemperatureModifier(Biome.TemperatureModifier.NONE);
        // 0.05 is the per-tick spawn probability of the ash particles.
        patcher.setAmbientParticle(new AmbientParticleSettings(ParticleTypes.WHITE_ASH, 0.05F));
        patcher.setAmbientLoop(AquamiraeSounds.AMBIENT_ICE_MAZE_LOOP.holder());
        patcher.setFogColor(0xC0D8FF);
        patcher.setSkyColor(0x7FA1FF);
        patcher.setWaterColor(0x3938C9);
        patcher.setWaterFogColor(0x050533);
    }
}
