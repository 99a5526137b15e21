// Stand-in for Minecraft's DoublePlantBlock under its intermediary name (TallPlantBlock): a plant
// two blocks high, its halves told apart by HALF; like any plant it stands on dirt.
package net.minecraft;

public class class_2320 extends class_2248 {
    public static final class_2754<class_2756> field_10929 = net.minecraft.world.level.block.state.properties.BlockStateProperties.DOUBLE_BLOCK_HALF;

    public class_2320(Properties properties) {
        super(properties);
        method_9590(field_10647.method_11664().method_11657(field_10929, class_2756.field_12607));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(field_10929);
    }

    /**
     * Whether the plant may stand on the ground block.
     */
    protected boolean method_9695(class_2680 state, class_1922 level, class_2338 pos) {
        // Farmland is refused here, unlike Minecraft's plants, which also stand on it.
        return state.method_26164(class_3481.DIRT);
    }

    /**
     * The lower half stands on ground it may stand on; the upper half on its lower half.
     */
    @Override
    public boolean method_9558(class_2680 state, class_4538 level, class_2338 pos) {
        final var below = pos.method_10074();
        if (state.method_11654(field_10929) == class_2756.field_12609) {
            final var lower = level.method_8320(below);
            return lower.method_27852(this) && lower.method_11654(field_10929) == class_2756.field_12607;
        }
        return method_9695(level.method_8320(below), level, below);
    }
}
