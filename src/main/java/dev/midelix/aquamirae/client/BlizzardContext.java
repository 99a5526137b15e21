package dev.midelix.aquamirae.client;

import dev.midelix.aquamirae.client.sound.BlizzardSoundInstance;
import dev.midelix.aquamirae.config.ClientConfig;
import dev.midelix.aquamirae.registry.tags.AquamiraeBiomeTags;

import net.minecraft.class_2338;
import net.minecraft.class_310;

import org.jetbrains.annotations.Nullable;

/**
 * Holds global blizzard state read by rendering systems: active flag,
 * wind offsets, a speed factor, and a small internal clock that drives
 * a gentle ambient wind drift.
 */
public final class BlizzardContext {

    private BlizzardContext() {}

    private static final float WIND_DRIFT_SPEED = 0.01f;

    /** Strength of the gust layer, expressed as a fraction of the
     *  configured wind offset. Set to 0 to disable gusts entirely. */
    private static final float GUST_AMPLITUDE = 0.0f;
    /** Gust frequency in cycles per second. Lower → slower, longer
     *  gusts. */
    private static final float GUST_FREQUENCY = 0.05f;

    public static boolean active = false;
    public static float windX = 0f;
    public static float windZ = 0f;
    /** Speed multiplier for blizzard-affected motion. 1.0 means unchanged. */
    public static float speedFactor = 1.0f;
    private static double totalTime = 0;

    /** Continuous wind direction angle (radians). It drifts and turns
     *  slowly instead of jumping between fixed directions. */
    private static float windAngle = 0.78f; // start NE-ish
    @Nullable
    private static BlizzardSoundInstance sound;

    /**
     * Recomputes blizzard state once per frame from the camera position; with no level loaded it
     * only clears the active flag and leaves wind and speed at their last values.
     */
    public static void update(double camX, double camY, double camZ, float deltaSec) {
        var mc = class_310.method_1551();
        var level = mc.field_1687;
        if (level == null) { active = false; return; }

        var player = mc.field_1724;
        if (player != null) {
            // Manage blizzard looping sound based on current state
            if (sound != null && sound.method_4793()) {
                // A stopped instance is dropped so the next active frame can start a fresh one; at
                // most one sound is held at a time.
                sound = null; // Clean up stopped instance
            }
            // Runs before the biome check below, so it reads last frame's flag and the sound
            // starts one update after the camera enters a blizzard biome; only while it rains, as
            // the sound plays only then.
            if (sound == null && active && level.method_8419()) {
                sound = new BlizzardSoundInstance(player);
                class_310.method_1551().method_1483().method_4873(sound);
            }
        }
        var pos = class_2338.method_49637(camX, camY, camZ);
        var biome = level.method_23753(pos);
        active = biome.method_40220(AquamiraeBiomeTags.HAS_BLIZZARD);

        // Outside a blizzard the outputs go back to neutral values, so readers need not check the
        // flag before using them.
        if (!active) {
            speedFactor = 1.0f;
            windX = 0f;
            windZ = 0f;
            return;
        }

        // The clock advances only while active, so the drift and gust phases continue where they
        // stopped instead of jumping.
        totalTime += deltaSec;

        double t = totalTime;
        // Slowly drift the wind direction while the game is not paused.
        if (!class_310.method_1551().method_1493()) {
            // Turn rate is WIND_DRIFT_SPEED times a slow sine, so the wind swings back and forth
            // instead of spinning one way; the sine's period is 2π/0.3, about 21 seconds of active
            // time.
            windAngle += WIND_DRIFT_SPEED * deltaSec * (float) Math.sin(t * 0.3);
        }

        // Gust layer: slow sinusoidal modulation of the wind strength.
        // When GUST_AMPLITUDE == 0 the gust factor always reads 1.0 so
        // the strength stays at the configured base.
        float gustFactor = 1f + GUST_AMPLITUDE * (float) Math.sin(t * GUST_FREQUENCY * Math.PI * 2.0);
        float baseStrength = ClientConfig.BLIZZARD_WIND_OFFSET.get().floatValue();
        float strength = baseStrength * gustFactor;

        // Project the strength onto the current wind direction.
        windX = (float) Math.cos(windAngle) * strength;
        // With windAngle 0.78 and a base offset of 1.0, windX ≈ 0.71 and windZ ≈ 0.70.
        windZ = (float) Math.sin(windAngle) * strength;

        speedFactor = ClientConfig.BLIZZARD_SPEED_MULTIPLIER.get().floatValue();
    }
}
