/*
 * Keeps per-frame blizzard state that other client code reads through public static fields. update
 * expects the camera position and the seconds since the last call. With no level loaded, update
 * clears the active flag. Otherwise it keeps a BlizzardSoundInstance queued for the player while
 * the blizzard is active. Inside ICE_MAZE it turns a drifting wind angle and the configured
 * strength into windX and windZ.
 */
package dev.midelix.aquamirae.client;

import dev.midelix.aquamirae.client.sound.BlizzardSoundInstance;
import dev.midelix.aquamirae.common.region.AquamiraeRegion;
import dev.midelix.aquamirae.config.ClientConfig;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;

import org.jetbrains.annotations.Nullable;

public final class BlizzardContext {

    /**
     * Written only by update; outside ICE_MAZE the wind fields are 0 and speedFactor is 1.
     */
    public static boolean active = false;
    public static float windX = 0F;
    public static float windZ = 0F;
    public static float speedFactor = 1F;

    private static double totalTime = 0;
    private static float windAngle = 0.78F;

    private BlizzardContext() {}

    private static @Nullable BlizzardSoundInstance sound;

    public static void update(double camX, double camY, double camZ, float deltaSec) {
        final var mc = Minecraft.m_91087_();
        final var level = mc.f_91073_;

        if (level == null) {
            active = false;
            return;
        }

        final var player = mc.f_91074_;

        if (player != null) {
            // The reference is dropped once m_7801_ reports true so a new instance can be queued.
            // active still holds the previous update's value here, so the sound starts one update
            // after the camera enters the region.
            if (sound != null && sound.m_7801_()) {
                sound = null;
            }

            if (sound == null && active) {
                sound = new BlizzardSoundInstance(player);
                Minecraft.m_91087_().m_91106_().m_120367_(sound);
            }
        }

        final var pos = BlockPos.m_274561_(camX, camY, camZ);
        final var biome = level.m_204166_(pos);
        active = biome.m_203656_(AquamiraeRegion.ICE_MAZE);

        if (!active) {
            speedFactor = 1F;
            windX = 0F;
            windZ = 0F;
            return;
        }

        totalTime += deltaSec;
        double t = totalTime;

        // The drift rate follows sin(0.3 t), so the angle (starting at 0.78 rad) swings back and
        // forth, and it only moves while m_91104_ is false.
        if (!mc.m_91104_()) windAngle += WIND_DRIFT_SPEED * deltaSec * (float) Math.sin(t * 0.3);
        float gustFactor = 1F + GUST_AMPLITUDE * (float) Math.sin(t * GUST_FREQUENCY * Math.PI * 2);
        float strength = ClientConfig.BLIZZARD_WIND_OFFSET.get().floatValue() * gustFactor;

        windX = (float) Math.cos(windAngle) * strength;
        windZ = (float) Math.sin(windAngle) * strength;
        speedFactor = ClientConfig.BLIZZARD_SPEED_MULTIPLIER.get().floatValue();
    }

    private static final float WIND_DRIFT_SPEED = 0.01F;
    private static final float GUST_AMPLITUDE = 0.0F;
    private static final float GUST_FREQUENCY = 0.05F;
}
