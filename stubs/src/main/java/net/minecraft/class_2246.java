// Stand-in for Minecraft's Blocks under its intermediary name.
package net.minecraft;

import net.minecraft.world.level.block.Blocks;

public class class_2246 extends Blocks {
    public static final class_2248 field_10382 = WATER;
    public static final class_2248 field_10034 = CHEST;
    public static final class_2248 field_10295 = ICE;
    public static final class_2248 field_10225 = PACKED_ICE;
    public static final class_2248 field_10384 = BLUE_ICE;
    public static final class_2248 field_10491 = SNOW_BLOCK;
    public static final class_2248 field_10071 = SPRUCE_SLAB;
    public static final class_2248 field_17350 = CAMPFIRE;
    public static final class_2248 field_16328 = BARREL;
}
