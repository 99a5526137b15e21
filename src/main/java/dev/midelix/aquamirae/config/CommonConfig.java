/*
 * Declares the shared options as handles on one config file made from the mod id and "common": mob
 * spawning switches, weights and group sizes, shipbreaker timing and griefing, shell horn tuning,
 * weapon bonuses, and per-mob attribute lists. Small helpers pair each entry's name and default
 * with the codec for its type. Every entry is defined while the class initializes, in field order,
 * and VALUES gathers them once the defines have run.
 */
package dev.midelix.aquamirae.config;

import com.mojang.serialization.Codec;

import dev.midelix.aquamirae.Aquamirae;
import dev.midelix.aquamirae.common.item.ShellHornItem;
import dev.midelix.aquamirae.server.spawner.BiomeSpawnerMode;
import dev.midelix.fragmentum.api.config.ConfigFile;
import dev.midelix.fragmentum.api.config.Configurable;

import java.util.List;

/**
 * Values shared by server and client, kept in aquamirae-common.json in the config folder.
 * Durations are in seconds, spawner delays in minutes, bonuses as fractions (0.1 is 10%).
 */
public final class CommonConfig {
    /**
     * Must stay above every define and helper call: static fields initialize in order, so a define
     * running before FILE is set would throw a NullPointerException.
     */
    private static final ConfigFile FILE = ConfigFile.create(Aquamirae.MOD_ID, "common");

    /**
     * The ice maze biomes: biome ids, and biome tags as #namespace:path (not #aquamirae:ice_maze).
     */
    public static final Configurable<List<String>> ICE_MAZE_BIOMES = FILE.define("ice_maze_biomes", List.of("minecraft:frozen_ocean"), Codec.STRING.listOf());

    /**
     * Defined from name and default alone, unlike the entries built by the helpers, which pass a
     * codec; the default is MERGE.
     */
    public static final Configurable<BiomeSpawnerMode> BIOME_SPAWNER_MODE = FILE.define("biome_spawner_mode", BiomeSpawnerMode.MERGE);

    /**
     * Each spawning mob gets four entries: an on/off switch, a spawn weight, and a minimum and
     * maximum group size. The defaults keep the minimum at or below the maximum, for example
     * spinefish at 3 to 6.
     */
    public static final Configurable<Boolean> ENABLE_SCUTTLER_SPAWNING = bool("enable_scuttler_spawning", true);
    public static final Configurable<Integer> SCUTTLER_SPAWN_WEIGHT = integer("scuttler_spawn_weight", 20);
    public static final Configurable<Integer> SCUTTLER_SPAWN_MIN_COUNT = integer("scuttler_spawn_min_count", 1);
    public static final Configurable<Integer> SCUTTLER_SPAWN_MAX_COUNT = integer("scuttler_spawn_max_count", 2);
    public static final Configurable<Boolean> ENABLE_MAW_SPAWNING = bool("enable_maw_spawning", true);
    public static final Configurable<Integer> MAW_SPAWN_WEIGHT = integer("maw_spawn_weight", 30);
    public static final Configurable<Integer> MAW_SPAWN_MIN_COUNT = integer("maw_spawn_min_count", 1);
    public static final Configurable<Integer> MAW_SPAWN_MAX_COUNT = integer("maw_spawn_max_count", 3);
    public static final Configurable<Boolean> ENABLE_ANGLERFISH_SPAWNING = bool("enable_anglerfish_spawning", true);
    public static final Configurable<Integer> ANGLERFISH_SPAWN_WEIGHT = integer("anglerfish_spawn_weight", 15);
    public static final Configurable<Integer> ANGLERFISH_SPAWN_MIN_COUNT = integer("anglerfish_spawn_min_count", 1);
    /**
     * Both anglerfish group sizes default to 1, the only mob whose minimum and maximum match.
     */
    public static final Configurable<Integer> ANGLERFISH_SPAWN_MAX_COUNT = integer("anglerfish_spawn_max_count", 1);
    public static final Configurable<Boolean> ENABLE_SPINEFISH_SPAWNING = bool("enable_spinefish_spawning", true);
    public static final Configurable<Integer> SPINEFISH_SPAWN_WEIGHT = integer("spinefish_spawn_weight", 40);
    public static final Configurable<Integer> SPINEFISH_SPAWN_MIN_COUNT = integer("spinefish_spawn_min_count", 3);
    public static final Configurable<Integer> SPINEFISH_SPAWN_MAX_COUNT = integer("spinefish_spawn_max_count", 6);
    public static final Configurable<Boolean> ENABLE_ABYSSAL_SCYPHOID_SPAWNING = bool("enable_abyssal_scyphoid_spawning", true);
    public static final Configurable<Integer> ABYSSAL_SCYPHOID_SPAWN_WEIGHT = integer("abyssal_scyphoid_spawn_weight", 25);
    public static final Configurable<Integer> ABYSSAL_SCYPHOID_SPAWN_MIN_COUNT = integer("abyssal_scyphoid_spawn_min_count", 1);
    public static final Configurable<Integer> ABYSSAL_SCYPHOID_SPAWN_MAX_COUNT = integer("abyssal_scyphoid_spawn_max_count", 2);
    /**
     * The maze mother has a switch and a chance but no weight or group sizes. The chance is a
     * fraction, so 0.05 is 5%.
     */
    public static final Configurable<Boolean> ENABLE_MAZE_MOTHER_SPAWNING = bool("enable_maze_mother_spawning", true);
    public static final Configurable<Double> MAZE_MOTHER_SPAWN_CHANCE = decimal("maze_mother_spawn_chance", 0.05);

    /**
     * Griefing has its own switch, separate from spawning, so one can be turned off while the
     * other stays on.
     */
    public static final Configurable<Boolean> ENABLE_SHIPBREAKER_SPAWNING = bool("enable_shipbreaker_spawning", true);
    public static final Configurable<Boolean> ENABLE_SHIPBREAKER_GRIEFING = bool("enable_shipbreaker_griefing", true);
    /**
     * These three timing values share one unit. The defaults are a cooldown of 60 with a variance
     * of 20, and a retry delay of 5.
     */
    public static final Configurable<Double> SHIPBREAKER_SPAWN_COOLDOWN = decimal("shipbreaker_spawn_cooldown", 60.0);
    public static final Configurable<Double> SHIPBREAKER_SPAWN_COOLDOWN_VARIANCE = decimal("shipbreaker_spawn_cooldown_variance", 20.0);
    public static final Configurable<Double> SHIPBREAKER_SPAWN_RETRY_DELAY = decimal("shipbreaker_spawn_retry_delay", 5.0);

    /**
     * Like the spawner mode, this enum entry is defined without a codec; its default is ICE_MAZE.
     */
    public static final Configurable<ShellHornItem.UsageMode> SHELL_HORN_USAGE_MODE = FILE.define("shell_horn_usage_mode", ShellHornItem.UsageMode.ICE_MAZE);
    public static final Configurable<Integer> SHELL_HORN_SEARCH_RADIUS = integer("shell_horn_search_radius", 16);
    /**
     * The only default below zero, at -4.
     */
    public static final Configurable<Integer> SHELL_HORN_SPAWN_OFFSET = integer("shell_horn_spawn_offset", -4);
    public static final Configurable<Integer> SHELL_HORN_SUMMON_DELAY = integer("shell_horn_summon_delay", 5);
    public static final Configurable<Integer> SHELL_HORN_COOLDOWN = integer("shell_horn_cooldown", 10);

    /**
     * With the defaults, the gap between the base bonus (0.1) and the cap (1.0) is 0.9, which is
     * 900 steps of the 0.001 per-kill bonus.
     */
    public static final Configurable<Double> REMNANT_SABER_BASE_BONUS = decimal("remnant_saber_base_bonus", 0.1);
    public static final Configurable<Double> REMNANT_SABER_PER_KILL_BONUS = decimal("remnant_saber_per_kill_bonus", 0.001);
    public static final Configurable<Double> REMNANT_SABER_MAX_BONUS = decimal("remnant_saber_max_bonus", 1.0);
    /**
     * Amplifiers are held as doubles, like the other numbers here, and default to 0.0.
     */
    public static final Configurable<Double> TERRIBLE_BLADE_POISON_AMPLIFIER = decimal("terrible_blade_poison_amplifier", 0.0);
    public static final Configurable<Double> TERRIBLE_BLADE_POISON_DURATION = decimal("terrible_blade_poison_duration", 5.0);
    public static final Configurable<Double> TERRIBLE_BLADE_REGENERATION_AMPLIFIER = decimal("terrible_blade_regeneration_amplifier", 0.0);
    public static final Configurable<Double> TERRIBLE_BLADE_REGENERATION_DURATION = decimal("terrible_blade_regeneration_duration", 3.0);
    /**
     * Each cleaver bonus comes as a range: 0.1 to 0.3 bonus damage, and 0.5 to 1.0 on a crit, with
     * a crit chance of 0.15.
     */
    public static final Configurable<Double> TERRIBLE_CLEAVER_MIN_BONUS_DAMAGE = decimal("terrible_cleaver_min_bonus_damage", 0.1);
    public static final Configurable<Double> TERRIBLE_CLEAVER_MAX_BONUS_DAMAGE = decimal("terrible_cleaver_max_bonus_damage", 0.3);
    public static final Configurable<Double> TERRIBLE_CLEAVER_CRIT_CHANCE = decimal("terrible_cleaver_crit_chance", 0.15);
    public static final Configurable<Double> TERRIBLE_CLEAVER_MIN_CRIT_BONUS = decimal("terrible_cleaver_min_crit_bonus", 0.5);
    public static final Configurable<Double> TERRIBLE_CLEAVER_MAX_CRIT_BONUS = decimal("terrible_cleaver_max_crit_bonus", 1.0);
    /**
     * The default cap of 0.5 is ten hearts' worth of the 0.05 per-heart bonus.
     */
    public static final Configurable<Double> TERRIBLE_FANG_PER_HEART_BONUS = decimal("terrible_fang_per_heart_bonus", 0.05);
    public static final Configurable<Double> TERRIBLE_FANG_MAX_BONUS = decimal("terrible_fang_max_bonus", 0.5);

    /**
     * Each default string names an attribute id followed by set( with a value. The scuttler's
     * default instead holds two numbers joined by ~.
     */
    public static final Configurable<List<String>> SCUTTLER_ATTRIBUTES = attributes("scuttler_attributes", "minecraft:generic.max_health set(12~16)");
    public static final Configurable<List<String>> SHELLBACK_ATTRIBUTES = attributes("shellback_attributes", "minecraft:generic.max_health set(60)", "minecraft:generic.armor set(6)");
    public static final Configurable<List<String>> GOLDEN_MOTH_ATTRIBUTES = attributes("golden_moth_attributes", "minecraft:generic.max_health set(4)");
    public static final Configurable<List<String>> SPINEFISH_ATTRIBUTES = attributes("spinefish_attributes", "minecraft:generic.max_health set(6)", "minecraft:generic.attack_damage set(3)");
    public static final Configurable<List<String>> MAW_ATTRIBUTES = attributes("maw_attributes", "minecraft:generic.max_health set(24)", "minecraft:generic.attack_damage set(5)");
    public static final Configurable<List<String>> ANGLERFISH_ATTRIBUTES = attributes("anglerfish_attributes", "minecraft:generic.max_health set(40)", "minecraft:generic.attack_damage set(7)");
    public static final Configurable<List<String>> EEL_ATTRIBUTES = attributes("eel_attributes", "minecraft:generic.max_health set(50)", "minecraft:generic.attack_damage set(8)");
    public static final Configurable<List<String>> TORTURED_SOUL_ATTRIBUTES = attributes("tortured_soul_attributes", "minecraft:generic.max_health set(30)", "minecraft:generic.attack_damage set(6)");
    public static final Configurable<List<String>> MAZE_MOTHER_ATTRIBUTES = attributes("maze_mother_attributes", "minecraft:generic.max_health set(300)", "minecraft:generic.attack_damage set(12)");
    public static final Configurable<List<String>> CAPTAIN_CORNELIA_ATTRIBUTES = attributes("captain_cornelia_attributes", "minecraft:generic.max_health set(350)", "minecraft:generic.attack_damage set(10)");

    /**
     * Must stay below every define, so it is read once all of them have run.
     */
    public static final List<Configurable<?>> VALUES = FILE.values();

    /**
     * bool, integer and decimal differ only in the value type and the matching Codec.BOOL,
     * Codec.INT or Codec.DOUBLE, which sets how the entry is read from JSON.
     */
    private static Configurable<Boolean> bool(String name, boolean defaultValue) {
        return FILE.define(name, defaultValue, Codec.BOOL);
    }

    private static Configurable<Integer> integer(String name, int defaultValue) {
        return FILE.define(name, defaultValue, Codec.INT);
    }

    private static Configurable<Double> decimal(String name, double defaultValue) {
        return FILE.define(name, defaultValue, Codec.DOUBLE);
    }

    /**
     * The varargs become an immutable List.of. A null string among the defaults would throw during
     * class initialization.
     */
    private static Configurable<List<String>> attributes(String name, String... defaultValue) {
        return FILE.define(name, List.of(defaultValue), Codec.STRING.listOf());
    }

    /**
     * Reads the file over the defaults, and writes it back with every value.
     */
    public static void init() {
        // Calling this first initializes the class, so every define above has run before the file
        // is loaded.
        FILE.load();
    }
}
