// Stand-in for Minecraft's Mth (Mojang and SRG names): the maths helpers the mod calls.
package net.minecraft.util;

public class Mth {

    public static double lerp(double delta, double start, double end) {
        return start + delta * (end - start);
    }

    public static float lerp(float delta, float start, float end) {
        return start + delta * (end - start);
    }

    public static double m_14139_(double delta, double start, double end) {
        return lerp(delta, start, end);
    }

    public static float m_14179_(float delta, float start, float end) {
        return lerp(delta, start, end);
    }
}
