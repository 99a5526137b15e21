// Stand-in for Minecraft's Mth (Mojang and SRG names): the maths helpers the mod calls.
package net.minecraft.util;

public class Mth {

    public static double lerp(double delta, double start, double end) {
        return start + delta * (end - start);
    }

    public static float lerp(float delta, float start, float end) {
        return start + delta * (end - start);
    }

    public static double clamp(double value, double min, double max) {
        return value < min ? min : Math.min(value, max);
    }

    public static float clamp(float value, float min, float max) {
        return value < min ? min : Math.min(value, max);
    }

    public static float m_14036_(float value, float min, float max) {
        return clamp(value, min, max);
    }

    public static double m_14008_(double value, double min, double max) {
        return clamp(value, min, max);
    }

    /**
     * value's place between fromMin and fromMax, carried onto toMin..toMax and held inside it.
     */
    public static double clampedMap(double value, double fromMin, double fromMax, double toMin, double toMax) {
        return clampedLerp(toMin, toMax, (value - fromMin) / (fromMax - fromMin));
    }

    public static double clampedLerp(double start, double end, double delta) {
        return delta < 0 ? start : delta > 1 ? end : lerp(delta, start, end);
    }

    /**
     * Exact Math.sin, where the game's Mth reads a precomputed sine table, so results can differ
     * slightly.
     */
    public static float sin(float angle) {
        return (float) Math.sin(angle);
    }

    /**
     * Likewise exact, unlike the game's table lookup.
     */
    public static float cos(float angle) {
        return (float) Math.cos(angle);
    }

    public static float abs(float value) {
        return Math.abs(value);
    }
    public static int ceil(double value) {
        return (int) Math.ceil(value);
    }

    public static int m_14165_(double value) {
        return ceil(value);
    }

    public static double m_14139_(double delta, double start, double end) {
        return lerp(delta, start, end);
    }

    public static float m_14179_(float delta, float start, float end) {
        return lerp(delta, start, end);
    }
}
