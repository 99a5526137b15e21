/*
 * Blends fog colour and fog distance between vanilla values and an optional override, so a change
 * in fog fades in and out rather than snapping. Each call moves a blend weight exponentially
 * toward 1 while an override is given and toward 0 when it is null. With the default speeds,
 * entering is five times faster than leaving. The last override values are kept, so the fade-out
 * still has a target after the override turns null. Each call returns the same result object, so a
 * caller must copy its fields before calling again.
 */
package dev.midelix.aquamirae.client;

import net.minecraft.class_6854;

import org.jetbrains.annotations.Nullable;

public final class FogSmoother {

    /**
     * Rates for expLerp: the IN speed applies while an override is present, the OUT speed while it
     * is absent.
     */
    public static float COLOR_SPEED_IN = 1f; // Speed of fog entry (entering env)
    public static float COLOR_SPEED_OUT = 0.2f; // Speed of fog exit (leaving env)
    public static float DISTANCE_SPEED_IN = 1f;
    public static float DISTANCE_SPEED_OUT = 0.2f;

    private final ColorResult colorResult = new ColorResult();
    private final DistResult  distResult  = new DistResult();

    private float colorBlend = 0;
    /**
     * Last override colour, kept after the override ends so the fade-out can lerp away from it.
     */
    private float cR, cG, cB;
    private boolean hadCustomColor = false;

    private float distBlend = 0;
    private float cStart, cEnd;
    private class_6854 cShape = class_6854.field_36350;
    private boolean hadCustomDist = false;

    public static final FogSmoother INSTANCE = new FogSmoother();

    private FogSmoother() {}

    public ColorResult smoothColor(
            float vR, float vG, float vB,
            @Nullable FogEvents.FogColorResult override,
            float dt) {

        if (override != null) {
            cR = override.r;
            cG = override.g;
            cB = override.b;
            hadCustomColor = true;
        }

        float targetBlend = override != null ? 1f : 0f;
        float speed = override != null ? COLOR_SPEED_IN : COLOR_SPEED_OUT;
        colorBlend = expLerp(colorBlend, targetBlend, dt, speed);

        // Until any override has been seen, or once the weight has decayed to near 0, vanilla
        // values pass straight through.
        if (!hadCustomColor || colorBlend <= 0.0001f) {
            colorResult.r = vR;
            colorResult.g = vG;
            colorResult.b = vB;
            return colorResult;
        }

        colorResult.r = lerp(colorBlend, vR, cR);
        colorResult.g = lerp(colorBlend, vG, cG);
        colorResult.b = lerp(colorBlend, vB, cB);
        return colorResult;
    }

    public DistResult smoothDistance(
            float vStart, float vEnd, class_6854 vShape,
            @Nullable FogEvents.FogDistanceResult override,
            float dt) {

        if (override != null) {
            cStart = override.start;
            cEnd = override.end;
            cShape = override.shape;
            hadCustomDist = true;
        }

        float targetBlend = override != null ? 1f : 0f;
        float speed = override != null ? DISTANCE_SPEED_IN : DISTANCE_SPEED_OUT;
        distBlend = expLerp(distBlend, targetBlend, dt, speed);

        if (!hadCustomDist || distBlend <= 0.0001f) {
            distResult.start = vStart;
            distResult.end = vEnd;
            distResult.shape = vShape;
            return distResult;
        }

        distResult.start = lerp(distBlend, vStart, cStart);
        distResult.end = lerp(distBlend, vEnd, cEnd);
        // A shape cannot be interpolated, so it switches to the override shape once the blend
        // weight passes halfway.
        distResult.shape = distBlend >= 0.5f ? cShape : vShape;
        return distResult;
    }

    /**
     * The stored override values are left in place, but the cleared flags keep them unused until a
     * new override arrives.
     */
    public void reset() {
        colorBlend = 0;
        distBlend = 0;
        hadCustomColor = false;
        hadCustomDist = false;
    }

    /**
     * Frame-rate independent decay, for example current 1, target 0, dt 1, speed 0.2 gives
     * exp(-0.2), about 0.819.
     */
    private static float expLerp(float current, float target, float dt, float speed) {
        return target + (current - target) * (float) Math.exp(-dt * speed);
    }

    private static float lerp(float t, float a, float b) {
        return a + (b - a) * t;
    }

    public static final class ColorResult {
        public float r, g, b;
    }

    public static final class DistResult {
        public float start, end;
        public class_6854 shape;
    }
}
