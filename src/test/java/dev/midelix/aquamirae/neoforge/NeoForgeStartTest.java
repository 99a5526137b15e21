/*
 * Starts the mod through NeoForgeStart in its own game and checks what that loader sets up. The
 * checks cover the player's default DEPTHS_RESILIENCE, a test command, a spawn egg used on a
 * block, and the frozen_ocean biome after its modifier. For that biome they check the monster
 * spawns, the placed features per generation step and the air carvers. Plains is checked to have
 * no vegetal features.
 */
package dev.midelix.aquamirae.neoforge;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.midelix.aquamirae.common.entity.DataDrivenMonster;
import dev.midelix.aquamirae.common.region.AquamiraeRegion;
import dev.midelix.aquamirae.registry.AquamiraeAttributes;
import dev.midelix.aquamirae.registry.AquamiraeEntityTypes;
import dev.midelix.aquamirae.registry.AquamiraeItems;
import dev.midelix.aquamirae.registry.references.AquamiraePlacedFeatures;

import java.util.List;

import launch.NeoForgeStart;

import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_3965;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.biome.MobSpawnSettings;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

import org.junit.jupiter.api.Test;

/**
 * The NeoForge start, in a game of its own (this test runs in a JVM apart from the Forge tests).
 */
class NeoForgeStartTest {

    /**
     * Maps holders to their keys so the list compares with the AquamiraePlacedFeatures keys by
     * List.equals. orElseThrow fails for a holder that has no key.
     */
    private static List<Object> keys(List<Holder<PlacedFeature>> features) {
        return features.stream().map(feature -> (Object) feature.unwrapKey().orElseThrow()).toList();
    }

    @Test
    void neoForgeLoadsTheModAndItsBiomeModifierPatchesTheIceMaze() {
        final var game = NeoForgeStart.start();
        // The player's DEPTHS_RESILIENCE reads 1.0 right after start.
        assertEquals(1.0, game.getPlayer().getAttributeValue(AquamiraeAttributes.DEPTHS_RESILIENCE.get()));
        // runCommand returns 1 when the command succeeds.
        assertEquals(1, game.runCommand("/aquamirae test earthquake Dev"));
        // The loader's spawn egg spawns its mob where it is used.
        final var ground = new class_2338(0, 60, 0);
        game.overworld().setBlockAndUpdate(ground, Blocks.STONE.defaultBlockState());
        game.getPlayer().method_6122(class_1268.field_5808, new class_1799(AquamiraeItems.MAW_SPAWN_EGG.get()));
        // The egg is used on the top face of a single stone block at 0,60,0, placed just before.
        game.getPlayer().handleUseItemOn(class_1268.field_5808, new class_3965(ground.method_46558(), class_2350.field_11036, ground, false));
        // Exactly one DataDrivenMonster must be in the 10 × 10 × 10 box around that block.
        assertEquals(1, game.overworld().method_18467(DataDrivenMonster.class, new class_238(-5, 55, -5, 5, 65, 5)).size());

        final var biomes = game.registryAccess().registryOrThrow(Registries.BIOME);
        final var frozenOceanBiome = biomes.getOrThrow(ResourceKey.create(Registries.BIOME, new ResourceLocation("frozen_ocean")));
        // The biome modifier, then the server hook, patch the spawns; MERGE lists the mod's once.
        assertEquals(List.of(AquamiraeEntityTypes.MAW.get(), AquamiraeEntityTypes.ANGLERFISH.get()),
                frozenOceanBiome.getMobSettings().getMobs(MobCategory.MONSTER).unwrap().stream().map(MobSpawnSettings.SpawnerData::type).toList());
        final var frozenOcean = frozenOceanBiome.getGenerationSettings();
        // Raw generation holds the walls before the cracked ice, in this order.
        assertEquals(List.of(AquamiraePlacedFeatures.SURFACE_ICE_WALLS, AquamiraePlacedFeatures.SURFACE_CRACKED_ICE),
                keys(frozenOcean.features(GenerationStep.Decoration.RAW_GENERATION)));
        // Vegetal decoration holds camp, wisteria and oxyhelium, in this order.
        assertEquals(List.of(AquamiraePlacedFeatures.SURFACE_CAMP, AquamiraePlacedFeatures.SURFACE_WISTERIA_NIVEIS, AquamiraePlacedFeatures.OXYHELIUM),
                keys(frozenOcean.features(GenerationStep.Decoration.VEGETAL_DECORATION)));
        // At least one of the biome's air carvers must be the canyon carver.
        assertTrue(frozenOcean.f_47780_.get(GenerationStep.Carving.AIR).stream().anyMatch(carver -> carver.is(AquamiraeRegion.CANYON_CARVER)));
        // Plains gets no vegetal features, so the patch reaches only the biomes it names.
        assertTrue(biomes.getOrThrow(ResourceKey.create(Registries.BIOME, new ResourceLocation("plains"))).getGenerationSettings()
                .features(GenerationStep.Decoration.VEGETAL_DECORATION).isEmpty());
    }
}
