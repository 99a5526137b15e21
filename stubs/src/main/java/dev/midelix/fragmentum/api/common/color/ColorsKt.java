// Stand-in for the fragmentum library's colour helpers (Kotlin top-level functions, hence
// ColorsKt), written from their callers: argbOf from a packed 0xAARRGGBB int or from 0..1
// channels (alpha first), rgbOf from a packed 0xRRGGBB int.
package dev.midelix.fragmentum.api.common.color;

public final class ColorsKt {

    private ColorsKt() {
    }

    public static ARGB argbOf(int argb) {
        return new ARGB((argb >>> 24 & 0xFF) / 255f, (argb >> 16 & 0xFF) / 255f, (argb >> 8 & 0xFF) / 255f, (argb & 0xFF) / 255f);
    }

    /**
     * An opaque colour from a packed 0xRRGGBB int.
     */
    public static ARGB rgbOf(int rgb) {
        return argbOf(0xFF000000 | rgb);
    }

    public static ARGB argbOf(float alpha, float red, float green, float blue) {
        return new ARGB(alpha, red, green, blue);
    }
}
