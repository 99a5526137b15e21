// Stand-in for the fragmentum library's HSV, written from its callers: a colour as hue (0..1, a
// full turn), saturation and value, turned back into ARGB.
package dev.midelix.fragmentum.api.common.color;

public record HSV(float hue, float saturation, float value) {

    /**
     * The hue turned by the amount, wrapping around.
     */
    public HSV shiftHue(float amount) {
        final var hue = (this.hue + amount) % 1F;
        return new HSV(hue < 0 ? hue + 1F : hue, saturation, value);
    }

    public ARGB toARGB(float alpha) {
        final var h = hue * 6F;
        final var sector = (int) Math.floor(h) % 6;
        final var f = h - (float) Math.floor(h);
        final var p = value * (1 - saturation);
        final var q = value * (1 - saturation * f);
        final var t = value * (1 - saturation * (1 - f));
        return switch (sector) {
            case 0 -> new ARGB(alpha, value, t, p);
            case 1 -> new ARGB(alpha, q, value, p);
            case 2 -> new ARGB(alpha, p, value, t);
            case 3 -> new ARGB(alpha, p, q, value);
            case 4 -> new ARGB(alpha, t, p, value);
            default -> new ARGB(alpha, value, p, q);
        };
    }
}
