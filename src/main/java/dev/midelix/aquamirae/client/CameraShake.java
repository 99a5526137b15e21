package dev.midelix.aquamirae.client;

import java.util.ArrayList;
import java.util.List;

import lombok.experimental.UtilityClass;

/**
 * Manages camera shake effects with smooth fade in/out.
 * Uses exponential smoothing toward a target intensity for organic decay.
 */
@UtilityClass
public final class CameraShake {

    /**
     * Rate used for exponential smoothing; at 10 and a 0.05 s frame, strength covers about 39% of
     * the gap each tick.
     */
    public static float SMOOTHING = 10.0f; // higher = snappier

    private static final List<ShakeEntry> ACTIVE = new ArrayList<>();

    public static float offsetX = 0.0f;
    public static float offsetY = 0.0f;

    private static float currentStrength = 0.0f;

    /**
     * Zero or negative strength or duration is ignored, so every stored entry has a positive
     * duration.
     */
    public static void shake(float strength, float duration) {
        if (strength <= 0 || duration <= 0) return;
        ACTIVE.add(new ShakeEntry(strength, duration));
    }

    /**
     * Immediately removes all active shake entries and resets current shake strength to 0.
     */
    public static void clear() {
        ACTIVE.clear();
        // Offsets are left as they are until the next tick recomputes them.
        currentStrength = 0f;
    }

    /**
     * Advances active shakes and updates the camera offsets.
     *
     * @param deltaSeconds time since last update in seconds
     */
    public static void tick(float deltaSeconds) {
        // Decay durations and prune finished shakes
        var it = ACTIVE.iterator();
        while (it.hasNext()) {
            var e = it.next();
            e.remaining -= deltaSeconds;
            // Removed before the envelope pass below, so remaining/totalDuration is always above
            // zero there.
            if (e.remaining <= 0.0f) it.remove();
        }

        // Compute target shake strength as max of each active shake's temporal envelope
        float targetStrength = 0.0f;
        for (var e : ACTIVE) {
            float progress = e.remaining / e.totalDuration; // 1..0
            // Each shake falls linearly to zero over its duration; a 2.0 shake halfway through
            // gives 1.0.
            float faded = e.initialStrength * progress;
            // Overlapping shakes use the largest value rather than the sum, so stacking them does
            // not multiply the shake.
            if (faded > targetStrength) targetStrength = faded;
        }

        // Smooth interpolation toward target (exp smoothing with delta time)
        float factor = 1.0f - (float) Math.exp(-SMOOTHING * deltaSeconds);
        currentStrength += (targetStrength - currentStrength) * factor;

        // Generate random offsets in range [-1..1] * strength
        if (currentStrength > 0.0001f) {
            offsetX = (float) (Math.random() * 2.0 - 1.0) * currentStrength;
            offsetY = (float) (Math.random() * 2.0 - 1.0) * currentStrength;
        } else {
            offsetX = 0.0f;
            offsetY = 0.0f;
        }
    }

    static final class ShakeEntry {
        final float initialStrength;
        final float totalDuration;
        float remaining;

        ShakeEntry(float strength, float duration) {
            this.initialStrength = strength;
            this.totalDuration = duration;
            this.remaining = duration;
        }
    }
}
