// Stand-in for the fragmentum library's ARGB: a colour with alpha, written from its callers
// (channels as 0..1 floats, decimal as the packed 0xAARRGGBB int).
package dev.midelix.fragmentum.api.common.color;

public final class ARGB {
    private final float alpha;
    private final float red;
    private final float green;
    private final float blue;

    ARGB(float alpha, float red, float green, float blue) {
        this.alpha = alpha;
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    public float getRed() {
        return red;
    }

    public float getGreen() {
        return green;
    }

    public float getBlue() {
        return blue;
    }

    public HSV toHSV() {
        final var max = Math.max(red, Math.max(green, blue));
        final var delta = max - Math.min(red, Math.min(green, blue));
        float hue = 0F;
        if (delta > 0) {
            if (max == red) hue = (green - blue) / delta;
            else if (max == green) hue = (blue - red) / delta + 2F;
            else hue = (red - green) / delta + 4F;
            hue = (hue / 6F + 1F) % 1F;
        }
        return new HSV(hue, max == 0 ? 0F : delta / max, max);
    }

    public int decimal() {
        return channel(alpha) << 24 | channel(red) << 16 | channel(green) << 8 | channel(blue);
    }

    private static int channel(float value) {
        return Math.round(Math.max(0f, Math.min(1f, value)) * 255f);
    }
}
