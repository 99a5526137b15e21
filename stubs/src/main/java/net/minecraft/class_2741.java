// Stand-in for Minecraft's BlockStateProperties under its intermediary name (Properties).
package net.minecraft;

import net.minecraft.world.level.block.state.properties.BlockStateProperties;

public class class_2741 extends BlockStateProperties {
    public static final class_2746 field_12508 = WATERLOGGED;
    public static final class_2754<class_2756> field_12533 = DOUBLE_BLOCK_HALF;
}
