/*
 * Declares the client's blizzard options as handles on one config file named from the mod id and
 * "client". Each handle has a default and a codec for its type, and init loads the file.
 */
package dev.midelix.aquamirae.config;

import com.mojang.serialization.Codec;

import dev.midelix.aquamirae.Aquamirae;
import dev.midelix.fragmentum.api.config.ConfigFile;
import dev.midelix.fragmentum.api.config.Configurable;

import java.util.List;

/**
 * Client-only values (blizzard fog and particles), kept in aquamirae-client.json.
 */
public final class ClientConfig {
    /**
     * FILE must stay above the defines: static fields initialize in textual order, so a define
     * placed earlier would see null.
     */
    private static final ConfigFile FILE = ConfigFile.create(Aquamirae.MOD_ID, "client");

    public static final Configurable<Boolean> BLIZZARD_CUSTOM_FOG = FILE.define("blizzard_custom_fog", true, Codec.BOOL);
    public static final Configurable<Double> BLIZZARD_FOG_START = FILE.define("blizzard_fog_start", 0.0, Codec.DOUBLE);
    public static final Configurable<Double> BLIZZARD_FOG_END = FILE.define("blizzard_fog_end", 48.0, Codec.DOUBLE);
    public static final Configurable<Boolean> BLIZZARD_CUSTOM_PARTICLES = FILE.define("blizzard_custom_particles", true, Codec.BOOL);
    public static final Configurable<Double> BLIZZARD_WIND_OFFSET = FILE.define("blizzard_wind_offset", 16.0, Codec.DOUBLE);
    public static final Configurable<Double> BLIZZARD_SPEED_MULTIPLIER = FILE.define("blizzard_speed_multiplier", 4.0, Codec.DOUBLE);

    /**
     * Declared last, so it is read only after every define above has run.
     */
    public static final List<Configurable<?>> VALUES = FILE.values();

    public static void init() {
        FILE.load();
    }
}
