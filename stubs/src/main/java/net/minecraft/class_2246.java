// Stand-in for Minecraft's Blocks under its intermediary name.
package net.minecraft;

import net.minecraft.world.level.block.Blocks;

public class class_2246 extends Blocks {
    public static final class_2248 field_10382 = WATER;
    public static final class_2248 field_10034 = CHEST;
}
