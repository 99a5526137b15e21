package dev.midelix.aquamirae.client;

import dev.midelix.aquamirae.client.sound.BlizzardSoundInstance;
import dev.midelix.aquamirae.common.region.AquamiraeRegion;
import dev.midelix.aquamirae.config.ClientConfig;

import net.minecraft.class_1937;
import net.minecraft.class_1959;
import net.minecraft.class_2338;
import net.minecraft.class_310;
import net.minecraft.class_6880;
import net.minecraft.class_746;

import org.jetbrains.annotations.Nullable;

/**
 * Client-side blizzard state, refreshed by {@link #update}.
 * Provides the active flag, wind vector and player speed multiplier.
 *
 * <p>Usage: read-only from other classes.</p>
 */
public final class BlizzardContext {

    private BlizzardContext() {}

    // Config constants that remain in code (structural, not player-tunable)
    private static final float WIND_DRIFT_SPEED = 0.01f; // rad/s slow horizontal rotation
    /**
     * With amplitude 0, gustFactor is always 1 and GUST_FREQUENCY has no effect. An amplitude A
     * would swing strength between (1-A) and (1+A) times the wind offset.
     */
    private static final float GUST_AMPLITUDE   = 0.0f;  // no gusts — constant wind
    private static final float GUST_FREQUENCY   = 0.05f; // Hz gust cycle

    /** True when the camera is inside the Ice Maze biome. */
    public static boolean active = false;

    /** Current wind vector (XZ horizontal, scaled by the configured wind offset). */
    public static float windX = 0f;
    public static float windZ = 0f;

    /** Player speed multiplier (fixed, from config). */
    public static float speedFactor = 1f;

    // ── Internal state ──────────────────────────────────────────────────────
    private static double totalTime = 0.0;
    /**
     * Starting angle of 0.78 rad (about 45°), so the first wind points about equally along +X and
     * +Z.
     */
    private static float windAngle  = 0.78f;
    private static @Nullable BlizzardSoundInstance sound;

    // ── Public update ───────────────────────────────────────────────────────

    public static void update(double camX, double camY, double camZ, float deltaSec) {
        final class_310 mc = class_310.method_1551();
        final class_1937 level = mc.field_1687;
        // Without a level only active is cleared. windX, windZ and speedFactor keep their previous
        // values.
        if (level == null) { active = false; return; }

        // Manage the sound lifecycle: drop a finished instance and start a
        // new one while the blizzard is active.
        class_746 player = mc.field_1724;
        if (player != null) {
            // Uses the active flag from the previous update, since it is recomputed below. A new
            // sound therefore starts one update after entering the biome.
            if (sound != null && sound.method_4793()) sound = null;
            if (sound == null && active) {
                sound = new BlizzardSoundInstance(player);
                class_310.method_1551().method_1483().method_4873(sound);
            }
        }

        // Biome check → just drive wind + speedFactor.
        class_2338 pos = class_2338.method_49637(camX, camY, camZ);
        class_6880<class_1959> rawBiome = level.method_23753(pos);
        active = rawBiome.method_40220(AquamiraeRegion.ICE_MAZE);
        if (!active) {
            speedFactor = 1f;
            windX = 0; windZ = 0;
            return;
        }

        // Advances only while active, so the drift and gust phases pause outside the Ice Maze.
        totalTime += deltaSec;
        double t = totalTime;

        // Constant wind strength; only the direction slowly drifts over time.
        if (!class_310.method_1551().method_1493())
            windAngle += WIND_DRIFT_SPEED * deltaSec * (float) Math.sin(t * 0.3);

        float gustFactor = 1f + GUST_AMPLITUDE * (float) Math.sin(t * GUST_FREQUENCY * Math.PI * 2.0);
        float strength = ClientConfig.BLIZZARD_WIND_OFFSET.get().floatValue() * gustFactor;
        windX  = (float) Math.cos(windAngle) * strength;
        windZ  = (float) Math.sin(windAngle) * strength;
        speedFactor = ClientConfig.BLIZZARD_SPEED_MULTIPLIER.get().floatValue();
    }
}
