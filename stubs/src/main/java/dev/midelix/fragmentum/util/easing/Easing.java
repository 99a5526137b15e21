// Stand-in for the fragmentum library's older util.easing.Easing: the same named curves as
// api.common.easing.Easing, under the package its callers import.
package dev.midelix.fragmentum.util.easing;

public final class Easing {
    public static final dev.midelix.fragmentum.api.common.easing.Easing FLOOR = dev.midelix.fragmentum.api.common.easing.Easing.FLOOR;
    public static final dev.midelix.fragmentum.api.common.easing.Easing EASE_IN_CUBIC = dev.midelix.fragmentum.api.common.easing.Easing.EASE_IN_CUBIC;
    public static final dev.midelix.fragmentum.api.common.easing.Easing EASE_OUT_ELASTIC = dev.midelix.fragmentum.api.common.easing.Easing.EASE_OUT_ELASTIC;

    private Easing() {
    }
}
