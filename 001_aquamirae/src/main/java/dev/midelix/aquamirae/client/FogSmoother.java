package dev.midelix.aquamirae.client;

import com.mojang.blaze3d.shaders.FogShape;

import org.jetbrains.annotations.Nullable;

/**
 * Smooths fog transitions by blending from the vanilla fog toward an
 * overriding fog while an override is present, and back toward the vanilla
 * fog once the override disappears.
 *
 * <p>When no override has been seen the component simply returns the
 * vanilla values unchanged. The last seen override values are kept so the
 * blend back toward vanilla fog stays smooth.</p>
 *
 * <p>Each channel (color and distance) has its own speed which can be
 * independently tuned via {@link #COLOR_SPEED_IN}, {@link #COLOR_SPEED_OUT},
 * {@link #DISTANCE_SPEED_IN}, {@link #DISTANCE_SPEED_OUT}.</p>
 */
public final class FogSmoother {

    /**
     * Exponential decay speed for color blend-in. Higher = faster transition
     * toward the override color.
     */
    public static float COLOR_SPEED_IN = 1.0f;

    /**
     * Exponential decay speed for color blend-out. Higher = faster transition
     * back to the vanilla color.
     */
    public static float COLOR_SPEED_OUT = 0.2f;

    /**
     * Exponential decay speed for distance blend-in. Higher = faster transition
     * toward the override distance.
     */
    public static float DISTANCE_SPEED_IN = 1.0f;

    /**
     * Exponential decay speed for distance blend-out. Higher = faster transition
     * back to the vanilla distance.
     */
    public static float DISTANCE_SPEED_OUT = 0.2f;

    /**
     * The same result instances are returned on every call, so a caller must read or copy the
     * values before the next call overwrites them.
     */
    private final ColorResult colorResult = new ColorResult();
    private final DistResult distResult = new DistResult();

    // -- Color state --
    private float colorBlend = 0f;
    private float customR, customG, customB;
    private boolean hadCustomColor = false;

    // -- Distance state --
    private float distBlend = 0f;
    private float customStart, customEnd;
    private FogShape customShape = FogShape.SPHERE;
    private boolean hadCustomDist = false;

    public static final FogSmoother INSTANCE = new FogSmoother();

    private FogSmoother() {}

    /**
     * Smooths fog color transitions.
     */
    public ColorResult smoothColor(
            final float vanillaR,
            final float vanillaG,
            final float vanillaB,
            final @Nullable FogEvents.FogColorResult override,
            final float dt
    ) {
        // The override is stored before blending, so the first frame of a new override already
        // fades toward its values.
        if (override != null) {
            customR = override.r;
            customG = override.g;
            customB = override.b;
            hadCustomColor = true;
        }

        final var blendTarget = override != null ? 1f : 0f;
        final var colorSpeed = override != null ? COLOR_SPEED_IN : COLOR_SPEED_OUT;
        // With dt = 1, a speed of 1.0 raises the blend from 0 to about 0.632, while a speed of 0.2
        // only lowers it from 1 to about 0.819.
        colorBlend = expLerp(colorBlend, blendTarget, dt, colorSpeed);

        // Below 0.0001 the override's share counts as gone. Fading out from 1 at speed 0.2 crosses
        // this cutoff once dt totals about 46.
        if (!hadCustomColor || colorBlend <= 0.0001f) {
            colorResult.r = vanillaR;
            colorResult.g = vanillaG;
            colorResult.b = vanillaB;
            return colorResult;
        }

        colorResult.r = lerp(colorBlend, vanillaR, customR);
        colorResult.g = lerp(colorBlend, vanillaG, customG);
        colorResult.b = lerp(colorBlend, vanillaB, customB);
        return colorResult;
    }

    /**
     * Smooths fog distance transitions.
     */
    public DistResult smoothDistance(
            final float vanillaStart,
            final float vanillaEnd,
            final FogShape vanillaShape,
            final @Nullable FogEvents.FogDistanceResult override,
            final float dt
    ) {
        if (override != null) {
            customStart = override.start;
            customEnd = override.end;
            customShape = override.shape;
            hadCustomDist = true;
        }

        final var blendTarget = override != null ? 1f : 0f;
        final var distSpeed = override != null ? DISTANCE_SPEED_IN : DISTANCE_SPEED_OUT;
        distBlend = expLerp(distBlend, blendTarget, dt, distSpeed);

        // hadCustomDist stays false until the first override arrives, so before that the vanilla
        // values pass through untouched.
        if (!hadCustomDist || distBlend <= 0.0001f) {
            distResult.start = vanillaStart;
            distResult.end = vanillaEnd;
            distResult.shape = vanillaShape;
            return distResult;
        }

        distResult.start = lerp(distBlend, vanillaStart, customStart);
        distResult.end = lerp(distBlend, vanillaEnd, customEnd);
        // FogShape is an enum and cannot be interpolated, so it switches to the override shape
        // once the blend reaches half way.
        distResult.shape = distBlend >= 0.5f ? customShape : vanillaShape;
        return distResult;
    }

    /**
     * Resets the blend state and forgets previously seen overrides.
     */
    public void reset() {
        // The stored custom values are left as they are. They stay unused because the flags remain
        // false until a new override overwrites them.
        colorBlend = 0f;
        distBlend = 0f;
        hadCustomColor = false;
        hadCustomDist = false;
    }

    // --- Utility ---

    /**
     * Exponential smoothing toward the target: the remaining distance
     * shrinks by exp(-dt * speed). Converges faster for higher speed.
     */
    private static float expLerp(final float current, final float target, final float dt, final float speed) {
        // While the target stays the same, two steps of dt 0.5 give the same result as one step of
        // dt 1. A dt of 0 leaves current unchanged.
        return target + (current - target) * (float) Math.exp(-dt * speed);
    }

    private static float lerp(final float t, final float a, final float b) {
        return a + (b - a) * t;
    }

    public static final class ColorResult {
        public float r, g, b;
    }

    public static final class DistResult {
        public float start, end;
        public FogShape shape;
    }
}
