/*
 * Server lifecycle hooks. They refresh config references and rewrite every biome matching
 * AquamiraeRegion.ICE_MAZE in the server's registries, both when levels are prepared and after
 * each resource reload. The rewrite freezes the climate, adds the canyon carver to the AIR carving
 * step, rebuilds the spawn lists from AquamiraeSpawnData according to the configured mode, and
 * replaces the visual and sound effects. Because a reload patches the same biome objects again,
 * the carver and spawn steps are written so that repeated runs add their entries only once.
 * Selected levels also get a shipbreaker spawner, and stopping the server invalidates the config
 * references.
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

import net.minecraft.Util;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderSet;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.random.WeightedRandomList;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.CustomSpawner;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.AmbientParticleSettings;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.BiomeSpecialEffects;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.carver.ConfiguredWorldCarver;

public final class MinecraftServerHandler {

    public static void prepareLevels(MinecraftServer self) {
        ConfigRef.refreshAll(self.m_206579_());
        patchIceMazeBiomes(self.m_206579_());
    }

    public static CompletableFuture<Void> reloadResourcesAsync(
            MinecraftServer self, CompletableFuture<Void> task) {
        // Passing the server as the executor makes the refresh and patch run on the server's own
        // loop once the reload task finishes.
        return task.thenRunAsync(
                () -> {
                    ConfigRef.refreshAll(self.m_206579_());
                    patchIceMazeBiomes(self.m_206579_());
                },
                self);
    }

    public static void addCustomSpawners(ResourceKey<Level> levelKey,
            Consumer<CustomSpawner> consumer) {
        // Keys are compared by reference. Each matching level gets its own spawner instance, so
        // the cooldowns of different levels are independent.
        if (levelKey == Level.f_46428_
                || levelKey == (Object) AquamiraeRegion.THE_MAELSTROM)
            consumer.accept(new ShipbreakerSpawner());
    }

    public static void stopServer(MinecraftServer self) {
        ConfigRef.invalidateAll();
    }

    private static void patchIceMazeBiomes(RegistryAccess registryAccess) {
        var biomes = registryAccess.m_175515_(Registries.f_256952_);
        biomes.m_203611_()
                .filter(biome -> biome.m_203656_(AquamiraeRegion.ICE_MAZE))
                .forEach(biome -> patchIceMaze(registryAccess, biome.m_203334_()));
    }

    private static void patchIceMaze(RegistryAccess registryAccess, Biome self) {
        freezeBiome(self);
        configureCarver(registryAccess, self);
        configureSpawns(self);
        configureSpecialEffects(self);
    }

    private static void freezeBiome(Biome self) {
        // Keeps the first and fourth climate values, sets the temperature to -1.0 and removes any
        // temperature modifier.
        final var climate = self.f_47437_;
        self.f_47437_ = new Biome.ClimateSettings(
                climate.f_263819_(),
                -1.0F,
                Biome.TemperatureModifier.NONE,
                climate.f_47683_());
    }

    private static void configureCarver(RegistryAccess registryAccess, Biome self) {
        final var configuredCarvers = registryAccess.m_175515_(Registries.f_257003_);
        final var canyonCarver = configuredCarvers
                .m_246971_(AquamiraeRegion.CANYON_CARVER);

        final var biomeSettings = self.m_47536_();
        // The settings are copied into a new HashMap so that entries can be added even when the
        // original map cannot be changed.
        final var carvers = new HashMap<>(biomeSettings.f_47780_);

        final var holder = carvers.get(GenerationStep.Carving.AIR);
        // There are three cases. With no AIR entry, a set holding only the canyon carver is added.
        // If the existing set already holds it, nothing changes, so repeated patches add it once.
        // Otherwise the carver is appended after the existing ones.
        if (holder == null) {
            carvers.put(GenerationStep.Carving.AIR, HolderSet.m_205809_(canyonCarver));
        } else if (!holder.m_203333_(canyonCarver)) {
            final var carversList = new ArrayList<Holder<ConfiguredWorldCarver<?>>>(
                    holder.m_203614_().toList());
            carversList.add(canyonCarver);

            carvers.put(GenerationStep.Carving.AIR, HolderSet.m_205800_(carversList));
        }
        // The field is replaced with the copied map even when no entry changed.
        biomeSettings.f_47780_ = carvers;
    }

    private static void configureSpawns(Biome self) {
        final var mode = CommonConfig.BIOME_SPAWNER_MODE.get();
        // NONE leaves the biome's spawn lists and the other spawn map untouched.
        if (mode == BiomeSpawnerMode.NONE) return;

        var spawnsData = self.m_47518_();
        spawnsData.f_48330_ = new HashMap<>();
        // Util.make runs this lambda before the field is assigned, so self.m_47518_() still
        // returns the old lists when original is read.
        spawnsData.f_48329_ = Util.m_137469_(new HashMap<>(), spawners -> {
            for (final var category : MobCategory.values()) {
                final var additions = AquamiraeSpawnData.bake(category);
                // Entries of the types being added are left out, so a second patch (a reload, or
                // a biome modifier before) lists them once.
                final var original = self.m_47518_()
                        .m_151798_(category)
                        .m_146338_().stream()
                        .filter(spawn -> additions.stream().noneMatch(added -> added.type() == spawn.type()))
                        .toList();
                // Example: with MERGE, original [A, B] and additions [MAW] give [A, B, MAW]; with
                // OVERRIDE the result is just [MAW].
                final var merged = mode.resolve(original, additions);
                // Categories with an empty result get no entry in the new map.
                if (!merged.isEmpty()) {
                    spawners.put(category, WeightedRandomList.m_146328_(merged));
                }
            }
        });
    }

    private static void configureSpecialEffects(Biome self) {
        // The whole effects object is replaced, so any earlier effect settings of the biome that
        // the builder is not given are lost.
        self.f_47443_ = new BiomeSpecialEffects.Builder()
                .m_48029_(new AmbientParticleSettings(ParticleTypes.f_123790_, 0.05F))
                .m_48023_(AquamiraeSounds.AMBIENT_ICE_MAZE_LOOP.holder())
                .m_48019_(0xC0D8FF)
                .m_48040_(0x7FA1FF)
                .m_48034_(0x3938C9)
                .m_48037_(0x050533)
                .m_48018_();
    }

}
