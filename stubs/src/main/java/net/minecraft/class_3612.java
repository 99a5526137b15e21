// Stand-in for Minecraft's Fluids under its intermediary name.
package net.minecraft;

public class class_3612 {
    public static final class_3611 field_15910 = class_3611.WATER;
}
