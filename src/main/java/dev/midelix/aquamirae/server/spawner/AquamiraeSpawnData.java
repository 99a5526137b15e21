/*
 * Lists mob spawn entries, each tying a mob category and an entity type supplier to four config
 * values: an enable switch, a weight, and a minimum and maximum group size. The static bake
 * collects the entries for one category whose switch is on. It turns each into a SpawnerData
 * through the instance bake, which reads the type and the numbers at that moment. A SpawnerData
 * built this way keeps the values read then, so later config changes need another bake.
 */
package dev.midelix.aquamirae.server.spawner;

import dev.midelix.aquamirae.config.CommonConfig;
import dev.midelix.aquamirae.registry.AquamiraeEntityTypes;
import dev.midelix.fragmentum.api.config.Configurable;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.biome.MobSpawnSettings;

public enum AquamiraeSpawnData {

    /**
     * Maw and anglerfish both bake into the MONSTER list, so one call with that category returns
     * at most two entries.
     */
    MAW(
            MobCategory.MONSTER,
            AquamiraeEntityTypes.MAW::get,
            CommonConfig.ENABLE_MAW_SPAWNING,
            CommonConfig.MAW_SPAWN_WEIGHT,
            CommonConfig.MAW_SPAWN_MIN_COUNT,
            CommonConfig.MAW_SPAWN_MAX_COUNT
    ),

    ANGLERFISH(
            MobCategory.MONSTER,
            AquamiraeEntityTypes.ANGLERFISH::get,
            CommonConfig.ENABLE_ANGLERFISH_SPAWNING,
            CommonConfig.ANGLERFISH_SPAWN_WEIGHT,
            CommonConfig.ANGLERFISH_SPAWN_MIN_COUNT,
            CommonConfig.ANGLERFISH_SPAWN_MAX_COUNT
    ),

    SCUTTLER(
            MobCategory.CREATURE,
            AquamiraeEntityTypes.SCUTTLER::get,
            CommonConfig.ENABLE_SCUTTLER_SPAWNING,
            CommonConfig.SCUTTLER_SPAWN_WEIGHT,
            CommonConfig.SCUTTLER_SPAWN_MIN_COUNT,
            CommonConfig.SCUTTLER_SPAWN_MAX_COUNT
    ),

    SPINEFISH(
            MobCategory.WATER_AMBIENT,
            AquamiraeEntityTypes.SPINEFISH::get,
            CommonConfig.ENABLE_SPINEFISH_SPAWNING,
            CommonConfig.SPINEFISH_SPAWN_WEIGHT,
            CommonConfig.SPINEFISH_SPAWN_MIN_COUNT,
            CommonConfig.SPINEFISH_SPAWN_MAX_COUNT
    ),

    ABYSSAL_SCYPHOID(
            MobCategory.WATER_AMBIENT,
            AquamiraeEntityTypes.ABYSSAL_SCYPHOID::get,
            CommonConfig.ENABLE_ABYSSAL_SCYPHOID_SPAWNING,
            CommonConfig.ABYSSAL_SCYPHOID_SPAWN_WEIGHT,
            CommonConfig.ABYSSAL_SCYPHOID_SPAWN_MIN_COUNT,
            CommonConfig.ABYSSAL_SCYPHOID_SPAWN_MAX_COUNT
    );

    private final MobCategory mobCategory;
    /**
     * A supplier, so the entity type is looked up only when bake runs, not when the enum constants
     * are created.
     */
    private final Supplier<EntityType<? extends Mob>> typeSupplier;
    private final Configurable<Boolean> enabled;
    private final Configurable<Integer> weight;
    private final Configurable<Integer> minCount;
    private final Configurable<Integer> maxCount;

    AquamiraeSpawnData(
            MobCategory mobCategory,
            Supplier<EntityType<? extends Mob>> typeSupplier,
            Configurable<Boolean> isEnabled,
            Configurable<Integer> weight,
            Configurable<Integer> minCount,
            Configurable<Integer> maxCount) {
        this.mobCategory = mobCategory;
        this.typeSupplier = typeSupplier;
        this.enabled = isEnabled;
        this.weight = weight;
        this.minCount = minCount;
        this.maxCount = maxCount;
    }

    public static List<MobSpawnSettings.SpawnerData> bake(MobCategory category) {
        var result = new ArrayList<MobSpawnSettings.SpawnerData>();
        // Entries are added in declaration order; a category with no enabled entries yields an
        // empty list.
        for (var value : values())
            if (value.mobCategory == category && value.enabled.get())
                result.add(value.bake());
        return result;
    }

    public MobSpawnSettings.SpawnerData bake() {
        // Weight, minimum and maximum are passed through as read from config, with no range
        // handling here.
        return new MobSpawnSettings.SpawnerData(
                typeSupplier.get(),
                weight.get(),
                minCount.get(),
                maxCount.get());
    }
}
