/*
 * Hooks into the server lifecycle. When levels are prepared, and after each resource reload, it
 * refreshes every config reference against the server's registries. It then rewrites, in place,
 * each biome in the registry that matches AquamiraeRegion.ICE_MAZE, changing its climate, air
 * carvers, spawn tables and special effects. When the server stops, the config references are
 * invalidated. A separate hook adds a ShipbreakerSpawner to two dimensions.
 */
package dev.midelix.aquamirae.server.hook.handler;

import dev.midelix.aquamirae.common.region.AquamiraeRegion;
import dev.midelix.aquamirae.config.CommonConfig;
import dev.midelix.aquamirae.config.defs.ConfigRef;
import dev.midelix.aquamirae.registry.AquamiraeSounds;
import dev.midelix.aquamirae.server.spawner.AquamiraeSpawnData;
import dev.midelix.aquamirae.server.spawner.BiomeSpawnerMode;
import dev.midelix.aquamirae.server.spawner.ShipbreakerSpawner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.CompletableFuture;
import java.util.function.Consumer;

import net.minecraft.class_1311;
import net.minecraft.class_156;
import net.minecraft.class_1937;
import net.minecraft.class_1959;
import net.minecraft.class_2398;
import net.minecraft.class_2893;
import net.minecraft.class_4761;
import net.minecraft.class_4763;
import net.minecraft.class_5304;
import net.minecraft.class_5321;
import net.minecraft.class_5455;
import net.minecraft.class_6012;
import net.minecraft.class_6885;
import net.minecraft.class_7924;
import net.minecraft.server.MinecraftServer;

public final class MinecraftServerHandler {

    public static void prepareLevels(MinecraftServer server) {
        ConfigRef.refreshAll(server.method_30611());
        patchIceMazeBiomes(server.method_30611());
    }

    public static CompletableFuture<Void> reloadResourcesAsync(MinecraftServer server, CompletableFuture<Void> completableFuture) {
        // The action runs on the server, passed here as the executor, and only after the incoming
        // future completes normally. If that future fails, neither the refresh nor the patch runs,
        // and the returned future fails too.
        return completableFuture.thenRunAsync(() -> {
            ConfigRef.refreshAll(server.method_30611());
            patchIceMazeBiomes(server.method_30611());
        }, server);
    }

    public static void addCustomSpawners(class_5321<class_1937> dimension, Consumer<class_5304> consumer) {
        // The dimension keys are compared by reference with ==. Only the overworld-constant key
        // and THE_MAELSTROM get a spawner; every other dimension leaves the consumer uncalled.
        if (dimension == class_1937.field_25179 || dimension == AquamiraeRegion.THE_MAELSTROM)
            consumer.accept(new ShipbreakerSpawner());
    }

    public static void stopServer(MinecraftServer server) {
        ConfigRef.invalidateAll();
    }

    private static void patchIceMazeBiomes(class_5455 registryAccess) {
        var biomeRegistry = registryAccess.method_30530(class_7924.field_41236);
        // Each matching holder's biome object is changed directly rather than replaced. Each
        // reload therefore runs the same steps again on biomes that were already patched.
        biomeRegistry.method_40270()
                .filter(holder -> holder.method_40220(AquamiraeRegion.ICE_MAZE))
                .forEach(holder -> patchIceMaze(registryAccess, holder.comp_349()));
    }

    private static void patchIceMaze(class_5455 registryAccess, class_1959 biome) {
        freezeBiome(biome);
        configureCarver(registryAccess, biome);
        configureSpawns(biome);
        configureSpecialEffects(biome);
    }

    private static void freezeBiome(class_1959 biome) {
        var climate = biome.field_26393;
        // Keeps the first and last components of the old climate record. The second becomes -1f
        // and the third a fixed constant, whatever they held before.
        biome.field_26393 = new class_1959.class_5482(climate.comp_1187(), -1f, class_1959.class_5484.field_26407, climate.comp_846());
    }

    private static void configureCarver(class_5455 registryAccess, class_1959 biome) {
        var carverRegistry = registryAccess.method_30530(class_7924.field_41238);
        var canyonCarver = carverRegistry.method_40290(AquamiraeRegion.CANYON_CARVER);
        var generationSettings = biome.method_30970();
        // Edits a copy instead of the map held by the generation settings, then assigns the copy
        // back at the end.
        var carvers = new HashMap<>(generationSettings.field_26415);
        var airCarvers = carvers.get(class_2893.class_2894.field_13169);
        // There are three cases for the air step. With no entry, it becomes a one-element set
        // holding the canyon carver. With an entry that lacks the carver, the entry is rebuilt
        // with the carver appended. With an entry that already has it, nothing changes, so
        // repeated reloads add no duplicate.
        if (airCarvers == null) {
            carvers.put(class_2893.class_2894.field_13169, class_6885.method_40246(canyonCarver));
        } else if (!airCarvers.method_40241(canyonCarver)) {
            var updatedAirCarvers = new ArrayList<>(airCarvers.method_40239().toList());
            updatedAirCarvers.add(canyonCarver);
            carvers.put(class_2893.class_2894.field_13169, class_6885.method_40242(updatedAirCarvers));
        }
        generationSettings.field_26415 = carvers;
    }

    private static void configureSpawns(class_1959 biome) {
        var mode = CommonConfig.BIOME_SPAWNER_MODE.get();
        // With NONE, the biome's spawn data is left exactly as it was.
        if (mode == BiomeSpawnerMode.NONE) return;
        // The other spawn field is emptied by giving it a fresh map, for every mode except NONE.
        biome.method_30966().field_26406 = new HashMap<>();
        biome.method_30966().field_26405 = class_156.method_654(new HashMap<>(), map -> {
            // Every category is visited, and mode.resolve merges the biome's existing entries with
            // this mod's baked additions. A category whose result is empty gets no entry at all in
            // the new map.
            for (var category : class_1311.values()) {
                var original = biome.method_30966().method_31004(category).method_34994();
                var additions = AquamiraeSpawnData.bake(category);
                var spawners = mode.resolve(original, additions);
                if (!spawners.isEmpty())
                    map.put(category, class_6012.method_34988(spawners));
            }
        });
    }

    private static void configureSpecialEffects(class_1959 biome) {
        // The biome's effects are replaced outright with a particle setting at 0.05f, the ice-maze
        // ambient loop and four fixed integer values. Any effects the biome had before are
        // dropped.
        biome.field_22039 = new class_4763.class_4764()
                .method_24393(new class_4761(class_2398.field_23956, 0.05f))
                .method_24942(AquamiraeSounds.AMBIENT_ICE_MAZE_LOOP.holder())
                .method_24392(0xC0D8FF).method_30820(0x7FA1FF)
                .method_24395(0x3938C9).method_24397(0x50533)
                .method_24391();
    }
}
