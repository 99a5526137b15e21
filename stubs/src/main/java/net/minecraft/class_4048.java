// Stand-in for Minecraft's EntityDimensions under its intermediary name: the width and height of
// an entity's box.
package net.minecraft;

public class class_4048 {
    public final float field_18067;
    public final float field_18068;

    public class_4048(float width, float height) {
        this.field_18067 = width;
        this.field_18068 = height;
    }

    public static class_4048 method_18384(float width, float height) {
        return new class_4048(width, height);
    }

    /**
     * The box of these dimensions standing at a position.
     */
    public class_238 method_30231(double x, double y, double z) {
        final var halfWidth = field_18067 / 2.0;
        return new class_238(x - halfWidth, y, z - halfWidth, x + halfWidth, y + field_18068, z + halfWidth);
    }
}
