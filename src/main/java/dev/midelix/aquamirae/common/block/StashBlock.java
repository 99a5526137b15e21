/*
 * A waterloggable block with a field_11177 direction and a fixed box shape. On placement it faces
 * the reverse of context.method_8042() and records whether water fills the spot, and while
 * waterlogged it keeps scheduling water ticks on neighbour changes.
 */
package dev.midelix.aquamirae.common.block;

import net.minecraft.class_1750;
import net.minecraft.class_1922;
import net.minecraft.class_1936;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2383;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_3610;
import net.minecraft.class_3612;
import net.minecraft.class_3726;
import net.minecraft.class_3737;
import net.minecraft.class_4970;

@SuppressWarnings("deprecation")
public class StashBlock extends class_2383 implements class_3737 {

    /**
     * Spans 2 to 14 on both horizontal axes and 0 to 8 vertically. Every state shares this one
     * shape, so facing never changes it.
     */
    private static final class_265 SHAPE = method_9541(2, 0, 2, 14, 8, 14);

    /**
     * Defaults to field_11043 and not waterlogged until method_9605 sets both.
     */
    public StashBlock(class_4970.class_2251 properties) {
        super(properties);
        this.method_9590(this.field_10647.method_11664()
                .method_11657(field_11177, class_2350.field_11043)
                .method_11657(class_2741.field_12508, false));
    }

    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(field_11177, class_2741.field_12508);
    }

    public class_2680 method_9605(class_1750 context) {
        var fluid = context.method_8045().method_8316(context.method_8037());
        // Only water sets the flag; other fluids leave it false.
        var isInWater = fluid.method_15772() == class_3612.field_15910;
        return this.method_9564()
                .method_11657(field_11177, context.method_8042().method_10153())
                .method_11657(class_2741.field_12508, isInWater);
    }

    public class_3610 method_9545(class_2680 state) {
        if (state.method_11654(class_2741.field_12508))
            return class_3612.field_15910.method_15729(false);
        return super.method_9545(state);
    }

    public class_265 method_9530(class_2680 state, class_1922 level, class_2338 pos, class_3726 context) {
        return SHAPE;
    }

    /**
     * The same water-tick rule as the oxyhelium block, while the returned state comes from the
     * parent unchanged.
     */
    public class_2680 method_9559(class_2680 state, class_2350 direction, class_2680 neighbourState,
                                  class_1936 world, class_2338 pos, class_2338 neighbourPos) {
        if (state.method_11654(class_2741.field_12508))
            world.method_39281(pos, class_3612.field_15910, class_3612.field_15910.method_15789(world));
        return super.method_9559(state, direction, neighbourState, world, pos, neighbourPos);
    }
}
