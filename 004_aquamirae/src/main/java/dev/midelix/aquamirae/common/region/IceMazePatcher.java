/*
 * Applies the ice maze edits to biomes: isPatchTarget selects a biome by the
 * AquamiraeBiomeTags.ICE_MAZE tag, and patch adds a canyon carver and surface features, adjusts
 * spawns according to the configured BiomeSpawnerMode, and sets temperature, particles, an ambient
 * loop and colors. The class holds no state, so each call makes the same edits except the spawn
 * ones, which read the config each time.
 */
package dev.midelix.aquamirae.common.region;

import dev.midelix.aquamirae.config.CommonConfig;
import dev.midelix.aquamirae.registry.AquamiraeSounds;
import dev.midelix.aquamirae.registry.references.AquamiraeConfiguredCarvers;
import dev.midelix.aquamirae.registry.references.AquamiraePlacedFeatures;
import dev.midelix.aquamirae.registry.tags.AquamiraeBiomeTags;
import dev.midelix.aquamirae.server.spawner.AquamiraeSpawnData;
import dev.midelix.aquamirae.server.spawner.BiomeSpawnerMode;

import net.minecraft.class_1311;
import net.minecraft.class_1959;
import net.minecraft.class_2398;
import net.minecraft.class_2893;
import net.minecraft.class_4761;
import net.minecraft.class_6880;

public final class IceMazePatcher {

    public static boolean isPatchTarget(class_6880<class_1959> biome) {
        return biome.method_40220(AquamiraeBiomeTags.ICE_MAZE);
    }

    public static void patch(BiomePatcher patcher) {
        // Features go into two steps, two into field_13174 and three into field_13178, added in
        // this order within each step.
        patcher.addCarver(class_2893.class_2894.field_13169, AquamiraeConfiguredCarvers.CANYON);
        patcher.addFeature(class_2893.class_2895.field_13174, AquamiraePlacedFeatures.SURFACE_ICE_WALLS);
        patcher.addFeature(class_2893.class_2895.field_13174, AquamiraePlacedFeatures.SURFACE_CRACKED_ICE);
        patcher.addFeature(class_2893.class_2895.field_13178, AquamiraePlacedFeatures.SURFACE_CAMP);
        patcher.addFeature(class_2893.class_2895.field_13178, AquamiraePlacedFeatures.SURFACE_WISTERIA_NIVEIS);
        patcher.addFeature(class_2893.class_2895.field_13178, AquamiraePlacedFeatures.OXYHELIUM);
        // Read on each call, so a config change affects only biomes patched later. OVERRIDE clears
        // existing spawns and then adds, NONE leaves spawns untouched, and any other mode adds on
        // top of what is there.
        var spawnerMode = CommonConfig.BIOME_SPAWNER_MODE.get();
        if (spawnerMode.equals(BiomeSpawnerMode.OVERRIDE))
            patcher.clearSpawns();
        if (!spawnerMode.equals(BiomeSpawnerMode.NONE))
            for (var category : class_1311.values())
                for (var spawnData : AquamiraeSpawnData.bake(category))
                    patcher.addSpawn(category, spawnData);
        patcher.setTemperature(-1.0F);
        patcher.setTemperatureModifier(class_1959.class_5484.field_26407);
        patcher.setAmbientParticle(new class_4761(class_2398.field_23956, 0.05F));
        patcher.setAmbientLoop(AquamiraeSounds.AMBIENT_ICE_MAZE_LOOP.holder());
        patcher.setFogColor(0xC0D8FF);
        patcher.setSkyColor(0x7FA1FF);
        patcher.setWaterColor(0x3938C9);
        patcher.setWaterFogColor(0x050533);
    }

}
