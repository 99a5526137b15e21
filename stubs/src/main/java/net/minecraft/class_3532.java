// Stand-in for Minecraft's Mth under its intermediary name (MathHelper).
package net.minecraft;

import net.minecraft.util.Mth;

public class class_3532 extends Mth {

    public static float method_16439(float delta, float start, float end) {
        return lerp(delta, start, end);
    }

    public static float method_15374(float angle) {
        return sin(angle);
    }

    public static float method_15362(float angle) {
        return cos(angle);
    }

    public static float method_15379(float value) {
        return abs(value);
    }

    public static float method_15363(float value, float min, float max) {
        return clamp(value, min, max);
    }

    public static int method_15340(int value, int min, int max) {
        return Math.min(Math.max(value, min), max);
    }

    public static double method_15350(double value, double min, double max) {
        return clamp(value, min, max);
    }

    /**
     * value's place between fromMin and fromMax, carried onto toMin..toMax.
     */
    public static float method_37958(float value, float fromMin, float fromMax, float toMin, float toMax) {
        return lerp((value - fromMin) / (fromMax - fromMin), toMin, toMax);
    }

    /**
     * From start to end as delta goes from 0 to 1; start before, end after.
     */
    public static float method_37166(float start, float end, float delta) {
        return delta < 0 ? start : delta > 1 ? end : lerp(delta, start, end);
    }
}
