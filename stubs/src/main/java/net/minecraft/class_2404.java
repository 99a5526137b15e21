// Stand-in for Minecraft's LiquidBlock under its intermediary name (FluidBlock): only the shape
// that what walks on a fluid stands on.
package net.minecraft;

public class class_2404 {
    public static final class_265 field_24412 = new class_265(8.0 / 16.0);
}
