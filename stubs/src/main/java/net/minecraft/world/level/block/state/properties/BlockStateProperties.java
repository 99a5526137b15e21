// Stand-in for Minecraft's BlockStateProperties (Mojang names): the shared block state properties.
package net.minecraft.world.level.block.state.properties;

import net.minecraft.class_2350;
import net.minecraft.class_2746;
import net.minecraft.class_2753;
import net.minecraft.class_2754;
import net.minecraft.class_2756;

public class BlockStateProperties {
    public static final class_2746 WATERLOGGED = class_2746.method_11825("waterlogged");
    public static final class_2753 HORIZONTAL_FACING = class_2753.method_11845("facing", class_2350.field_11043, class_2350.field_11035, class_2350.field_11039, class_2350.field_11034);
    public static final class_2754<class_2756> DOUBLE_BLOCK_HALF = class_2754.method_11850("half", class_2756.class);
}
