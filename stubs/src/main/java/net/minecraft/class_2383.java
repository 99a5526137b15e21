// Stand-in for Minecraft's HorizontalDirectionalBlock under its intermediary name: a block facing
// one of the four horizontal directions.
package net.minecraft;

public class class_2383 extends class_2248 {
    public static final class_2753 field_11177 = net.minecraft.world.level.block.state.properties.BlockStateProperties.HORIZONTAL_FACING;

    protected class_2383(Properties properties) {
        super(properties);
    }
}
