/*
 * Runs a shared test game, got through TestGame.get(), and checks what the mod's server hooks
 * leave behind: the shipbreaker spawner at the head of the overworld's and the maelstrom level's
 * custom spawners, the settings, carver, spawns, effects and features of ice-maze biomes, tags and
 * spawns redone on each resource reload, tag post-processors, and old item and block ids. A reload
 * is only done after the server ticks, so every reload here is followed by TestGame.tick(1) before
 * anything is read. Tests that change CommonConfig values restore the defaults in a finally block,
 * and reload again where the value affects biomes, so that later tests see the default config.
 */
package dev.midelix.aquamirae.server;

import static dev.midelix.aquamirae.TestGame.biome;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.midelix.aquamirae.Aquamirae;
import dev.midelix.aquamirae.TestGame;
import dev.midelix.aquamirae.client.event.ShipbreakerClientState;
import dev.midelix.aquamirae.common.region.AquamiraeRegion;
import dev.midelix.aquamirae.config.CommonConfig;
import dev.midelix.aquamirae.config.defs.ConfigRef;
import dev.midelix.aquamirae.registry.AquamiraeEntityTypes;
import dev.midelix.aquamirae.registry.AquamiraeRegistries;
import dev.midelix.aquamirae.registry.AquamiraeSounds;
import dev.midelix.aquamirae.registry.references.AquamiraePlacedFeatures;
import dev.midelix.aquamirae.server.spawner.BiomeSpawnerMode;
import dev.midelix.aquamirae.server.spawner.ShipbreakerSpawner;

import java.util.List;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.MobSpawnSettings;
import net.minecraft.world.level.levelgen.GenerationStep;

import org.junit.jupiter.api.Test;

import dev.midelix.aquamirae.integration.TagPostProcessors;
import dev.midelix.aquamirae.registry.AquamiraeBlocks;
import dev.midelix.aquamirae.registry.AquamiraeItems;

import net.minecraft.class_2960;
import net.minecraft.class_6862;
import net.minecraft.core.registries.BuiltInRegistries;

class ServerHooksTest {

    /**
     * Maps the biome's MONSTER spawn entries to their entity types, keeping order and duplicates,
     * so a test can compare them with an exact list.
     */
    private static List<?> monsters(Biome biome) {
        return biome.getMobSettings().getMobs(MobCategory.MONSTER).unwrap().stream().map(MobSpawnSettings.SpawnerData::type).toList();
    }

    @Test
    void theServerStartGivesTheSpawnersAndPatchesTheIceMazeBiomes() {
        final var game = TestGame.get();
        // Index 0 requires the shipbreaker spawner to be the first custom spawner, in both the
        // overworld and the maelstrom level.
        assertInstanceOf(ShipbreakerSpawner.class, game.overworld().getCustomSpawners().get(0));
        assertInstanceOf(ShipbreakerSpawner.class, game.getLevel((ResourceKey) AquamiraeRegion.THE_MAELSTROM).getCustomSpawners().get(0));

        final var frozenOcean = biome("frozen_ocean").value();
        // These are the values the ice-maze patch leaves on frozen_ocean; plains, checked below,
        // keeps its 0.8.
        assertEquals(-1f, frozenOcean.getBaseTemperature());
        assertEquals(Biome.TemperatureModifier.NONE, frozenOcean.f_47437_.temperatureModifier());
        assertTrue(frozenOcean.hasPrecipitation());
        // anyMatch only asks that the canyon carver is among the AIR-step carvers; other carvers
        // in that step don't matter.
        assertTrue(frozenOcean.getGenerationSettings().f_47780_.get(GenerationStep.Carving.AIR).stream()
                .anyMatch(carver -> carver.is(AquamiraeRegion.CANYON_CARVER)));
        // The exact list means maw comes before anglerfish and no other monster entries are left
        // in frozen_ocean.
        assertEquals(List.of(AquamiraeEntityTypes.MAW.get(), AquamiraeEntityTypes.ANGLERFISH.get()), monsters(frozenOcean));
        final var effects = frozenOcean.getSpecialEffects();
        assertEquals(0xC0D8FF, effects.fogColor());
        assertEquals(0x050533, effects.waterFogColor());
        assertEquals(ParticleTypes.WHITE_ASH, effects.ambientParticleSettings().orElseThrow().options());
        assertEquals(AquamiraeSounds.AMBIENT_ICE_MAZE_LOOP.holder(), effects.ambientLoopSoundEvent().orElseThrow());
        // Biomes outside the ice maze keep their settings.
        assertEquals(0.8f, biome("plains").value().getBaseTemperature());
        // An empty list here shows the mod's monster entries reach only ice-maze biomes.
        assertTrue(monsters(biome("plains").value()).isEmpty());
        // The config definitions were read when the server started.
        assertNotNull(ConfigRef.create(AquamiraeRegistries.Key.ENTITY_CONFIG, Aquamirae.id("maw")).get());
    }

    @Test
    void reloadPatchesAgainWithTheConfigOfTheTimeAndStopDropsTheDefinitions() {
        final var game = TestGame.get();
        // The reference is created once and read again after each step; its get() follows the
        // definitions loaded at that moment, giving null after the stop and a value after the next
        // reload.
        final var maw = ConfigRef.create(AquamiraeRegistries.Key.ENTITY_CONFIG, Aquamirae.id("maw"));
        // OVERRIDE mode with maw spawning off should leave frozen_ocean with only the anglerfish
        // after the reload, which shows the patch reads these values at reload time and not only
        // at server start.
        CommonConfig.BIOME_SPAWNER_MODE.set(BiomeSpawnerMode.OVERRIDE);
        CommonConfig.ENABLE_MAW_SPAWNING.set(false);
        try {
            final var reload = game.reloadResources(List.of());
            // The patch runs on the server thread, after the reload.
            assertFalse(reload.isDone());
            TestGame.tick(1);
            assertTrue(reload.isDone());
            assertEquals(List.of(AquamiraeEntityTypes.ANGLERFISH.get()), monsters(biome("frozen_ocean").value()));
            // The tags were read again.
            assertTrue(biome("frozen_ocean").is(AquamiraeRegion.ICE_MAZE));

            // Stopping the server drops the loaded definitions, so the same reference reads null.
            game.stopServer();
            assertNull(maw.get());
        } finally {
            // Maw spawning is switched back on before this reload, but the mode is reset only
            // after it, so the closing asserts see a reload done in OVERRIDE mode with maw
            // enabled: maw and anglerfish again, each once.
            CommonConfig.ENABLE_MAW_SPAWNING.set(true);
            game.reloadResources(List.of());
            TestGame.tick(1);
            CommonConfig.BIOME_SPAWNER_MODE.set(CommonConfig.BIOME_SPAWNER_MODE.getDefault());
        }
        assertNotNull(maw.get());
        assertEquals(List.of(AquamiraeEntityTypes.MAW.get(), AquamiraeEntityTypes.ANGLERFISH.get()), monsters(biome("frozen_ocean").value()));
    }

    @Test
    void mergeListsTheModsSpawnsOnceAfterAReload() {
        // A second reload must not add the mod's entries again; the exact list would fail if maw
        // or anglerfish appeared twice.
        TestGame.get().reloadResources(List.of());
        TestGame.tick(1);
        assertEquals(List.of(AquamiraeEntityTypes.MAW.get(), AquamiraeEntityTypes.ANGLERFISH.get()), monsters(biome("frozen_ocean").value()));
    }

    @Test
    void theConfigsIceMazeBiomesAreTheIceMazeAfterAReload() {
        final var game = TestGame.get();
        // Naming only deep_frozen_ocean moves the ice-maze tag: after the reload it holds
        // deep_frozen_ocean and no longer frozen_ocean, so the tag follows the config, not the
        // tags loaded before.
        CommonConfig.ICE_MAZE_BIOMES.set(List.of("minecraft:deep_frozen_ocean"));
        try {
            game.reloadResources(List.of());
            TestGame.tick(1);
            assertTrue(biome("deep_frozen_ocean").is(AquamiraeRegion.ICE_MAZE) && !biome("frozen_ocean").is(AquamiraeRegion.ICE_MAZE));
        } finally {
            CommonConfig.ICE_MAZE_BIOMES.set(CommonConfig.ICE_MAZE_BIOMES.getDefault());
            game.reloadResources(List.of());
            TestGame.tick(1);
        }
        assertTrue(biome("frozen_ocean").is(AquamiraeRegion.ICE_MAZE) && !biome("deep_frozen_ocean").is(AquamiraeRegion.ICE_MAZE));
    }

    @Test
    void forgesBiomeModifiersGiveTheIceMazeItsFiveFeatures() {
        // No reload happens here, so the features come from server start; each step's list is
        // compared in order by resource key, and unwrapKey().orElseThrow() fails on any feature
        // without a key.
        final var features = biome("frozen_ocean").value().getGenerationSettings();
        assertEquals(List.of(AquamiraePlacedFeatures.SURFACE_ICE_WALLS, AquamiraePlacedFeatures.SURFACE_CRACKED_ICE),
                features.features(GenerationStep.Decoration.RAW_GENERATION).stream().map(feature -> feature.unwrapKey().orElseThrow()).toList());
        assertEquals(List.of(AquamiraePlacedFeatures.SURFACE_CAMP, AquamiraePlacedFeatures.SURFACE_WISTERIA_NIVEIS, AquamiraePlacedFeatures.OXYHELIUM),
                features.features(GenerationStep.Decoration.VEGETAL_DECORATION).stream().map(feature -> feature.unwrapKey().orElseThrow()).toList());
        // Plains gets no vegetal features, so these features reach only ice-maze biomes.
        assertTrue(biome("plains").value().getGenerationSettings().features(GenerationStep.Decoration.VEGETAL_DECORATION).isEmpty());
    }

    @Test
    void theShipbreakerSpawnerWaitsItsCooldownThenStartsAnEventAtAPlayerInTheIceMaze() {
        final var game = TestGame.get();
        final var level = game.overworld();
        // The level's current biome, read with a null position, is kept so the finally block can
        // put it back after the test switches to frozen_ocean.
        final var plains = level.getBiome(null);
        // Even with all three timings at zero, the waits below are 96,001 and 600 ticks: the first
        // cooldown still has to run out and the next one is no shorter than 30 seconds.
        CommonConfig.SHIPBREAKER_SPAWN_COOLDOWN.set(0.0);
        CommonConfig.SHIPBREAKER_SPAWN_COOLDOWN_VARIANCE.set(0.0);
        CommonConfig.SHIPBREAKER_SPAWN_RETRY_DELAY.set(0.0);
        try {
            // Outside the ice maze the first cooldown (at most 80 minutes) runs out, and then the
            // spawner tries again every tick.
            TestGame.tick(96_001);
            // 80 minutes at 20 ticks a second is 80 × 60 × 20 = 96,000 ticks, so after 96,001
            // ticks any first cooldown has ended, yet no body appears while the level is plains.
            assertTrue(ShipbreakerClientState.getBodies().isEmpty());
            level.setBiome(biome("frozen_ocean"));
            TestGame.tick(1);
            // The first event starts on the very next tick after the biome change to frozen_ocean.
            assertEquals(1, ShipbreakerClientState.getBodies().size());
            // The next one waits the shortest cooldown, 30 seconds.
            TestGame.tick(599);
            // 30 seconds is 30 × 20 = 600 ticks: after 599 the count is still 1, and the 600th
            // tick brings it to 2.
            assertEquals(1, ShipbreakerClientState.getBodies().size());
            TestGame.tick(1);
            assertEquals(2, ShipbreakerClientState.getBodies().size());
        } finally {
            level.setBiome(plains);
            for (final var value : List.of(CommonConfig.SHIPBREAKER_SPAWN_COOLDOWN, CommonConfig.SHIPBREAKER_SPAWN_COOLDOWN_VARIANCE, CommonConfig.SHIPBREAKER_SPAWN_RETRY_DELAY))
                value.set(value.getDefault());
        }
        // Once the defaults and plains are back, every body must be gone from the client state
        // within 2,000 ticks.
        TestGame.tick(2000);
        assertTrue(ShipbreakerClientState.getBodies().isEmpty());
    }

    @Test
    void tagPostProcessorsAddToTheirTagsEachTimeTheTagsLoad() {
        TestGame.get();
        // A biome tag in a test namespace that the three processors below all feed: one adds
        // snowy_plains and the whole ice_maze tag, one throws, and one only records that it ran.
        final var cold = class_6862.method_40092(Registries.BIOME, new class_2960("aquamirae_test", "cold"));
        final var seen = new java.util.ArrayList<String>();
        TagPostProcessors.register(cold, () -> List.of(new TagPostProcessors.Entry.Element(new class_2960("minecraft", "snowy_plains")),
                new TagPostProcessors.Entry.Tag(Aquamirae.id("ice_maze"))));
        TagPostProcessors.register(cold, () -> {
            throw new IllegalStateException("not ready");
        });
        TagPostProcessors.register(cold, () -> {
            seen.add("read");
            return List.of();
        });
        // Registering alone changes nothing; processors apply when tags load, which the reload
        // below does.
        assertFalse(biome("snowy_plains").is(cold));
        TestGame.get().reloadResources(List.of());
        TestGame.tick(1);
        // A processor that fails adds nothing; the others still add theirs.
        assertTrue(biome("snowy_plains").is(cold) && biome("frozen_ocean").is(cold) && !biome("plains").is(cold));
        // The recording processor, registered after the throwing one, ran exactly once on this
        // reload, so a failing processor does not stop the ones after it.
        assertEquals(List.of("read"), seen);
    }

    @Test
    void oldIdsOfTheModsItemsAndBlocksFindThemUnderTheirNewIds() {
        // Each old id looked up in the registry gives the object now registered under its new
        // name.
        assertEquals(AquamiraeItems.GOLDEN_MOTH_JAR.get(), BuiltInRegistries.ITEM.get(Aquamirae.id("golden_moth_in_a_jar")));
        assertEquals(AquamiraeBlocks.OXYHELIUM.get(), BuiltInRegistries.BLOCK.get(Aquamirae.id("oxygelium")));
        assertTrue(BuiltInRegistries.BLOCK.containsKey(Aquamirae.id("golden_moth_in_a_jar")));
        assertEquals(AquamiraeItems.ANGLER_FANG.get(), BuiltInRegistries.ITEM.get(Aquamirae.id("anglers_fang")));
        assertEquals(AquamiraeItems.POSEIDON_BREAKFAST.get(), BuiltInRegistries.ITEM.get(Aquamirae.id("poseidons_breakfast")));
        assertEquals(AquamiraeItems.OXYHELIUM.get(), BuiltInRegistries.ITEM.get(Aquamirae.id("oxygelium")));
        // Renames hold in their own registry only, and other namespaces are not renamed.
        assertNull(BuiltInRegistries.BLOCK.get(Aquamirae.id("anglers_fang")));
        assertNull(BuiltInRegistries.ITEM.get(new class_2960("minecraft", "oxygelium")));
    }
}
