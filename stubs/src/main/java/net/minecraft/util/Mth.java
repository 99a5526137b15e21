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

    public static double m_14008_(double value, double min, double max) {
        return clamp(value, min, max);
    }

    public static int ceil(double value) {
        return (int) Math.ceil(value);
    }

    public static double m_14139_(double delta, double start, double end) {
        return lerp(delta, start, end);
    }

    public static float m_14179_(float delta, float start, float end) {
        return lerp(delta, start, end);
    }
}
