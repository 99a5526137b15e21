// Stand-in for Minecraft's Block under its intermediary name, with the block's behaviour under the
// names the game calls and the mod's blocks override: its states (built from the properties it
// adds), placing, fluids, ticks, neighbour changes, use, attack, entities inside, shape and drops.
package net.minecraft;

import java.util.List;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public class class_2248 extends Block {
    protected final class_2689<class_2248, class_2680> field_10647;

    public class_2248(Properties properties) {
        super(properties);
        final var builder = new class_2689.class_2690<class_2248, class_2680>(this);
        method_9515(builder);
        this.field_10647 = builder.build();
        registerDefaultState(field_10647.method_11664());
    }

    public class_2680 method_9564() {
        return defaultBlockState();
    }

    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
    }

    protected final void method_9590(class_2680 state) {
        registerDefaultState(state);
    }

    /**
     * A box in pixels (sixteenths of a block).
     */
    public static class_265 method_9541(double x1, double y1, double z1, double x2, double y2, double z2) {
        return new class_265(List.of(new class_238(x1 / 16, y1 / 16, z1 / 16, x2 / 16, y2 / 16, z2 / 16)), List.of());
    }

    public class_2680 method_9605(class_1750 context) {
        return method_9564();
    }

    public class_3610 method_9545(class_2680 state) {
        return this == Blocks.WATER ? class_3610.WATER : class_3610.EMPTY;
    }

    public boolean method_9579(class_2680 state, class_1922 level, class_2338 pos) {
        return !state.method_26225();
    }

    public class_2680 method_9559(class_2680 state, class_2350 direction, class_2680 neighborState, class_1936 level, class_2338 pos, class_2338 neighborPos) {
        return state;
    }

    protected boolean method_9516(class_2680 state, class_10 type) {
        // The path type is ignored, so only blocks without collision pass. Minecraft passes any
        // block short of a full collision cube on land and air, and water blocks for swimming.
        return !properties.hasCollision;
    }

    public boolean method_9558(class_2680 state, class_4538 level, class_2338 pos) {
        return true;
    }

    public void method_9615(class_2680 state, class_1937 level, class_2338 pos, class_2680 oldState, boolean moving) {
    }

    public void method_9567(class_1937 level, class_2338 pos, class_2680 state, class_1309 placer, class_1799 stack) {
    }

    public void method_9612(class_2680 state, class_1937 level, class_2338 pos, class_2248 neighborBlock, class_2338 fromPos, boolean moving) {
    }

    /**
     * A tick the block scheduled.
     */
    public void method_9588(class_2680 state, class_3218 level, class_2338 pos, class_5819 random) {
    }

    /**
     * A random tick, for blocks that tick randomly; nothing by default.
     */
    public void method_9514(class_2680 state, class_3218 level, class_2338 pos, class_5819 random) {
    }

    public void method_9496(class_2680 state, class_1937 level, class_2338 pos, class_5819 random) {
    }

    public void method_9606(class_2680 state, class_1937 level, class_2338 pos, class_1657 player) {
    }

    public void method_9548(class_2680 state, class_1937 level, class_2338 pos, class_1297 entity) {
    }

    protected class_1269 method_55766(class_2680 state, class_1937 level, class_2338 pos, class_1657 player, class_3965 hit) {
        return class_1269.field_5811;
    }

    public class_265 method_9530(class_2680 state, class_1922 level, class_2338 pos, class_3726 context) {
        return class_259.method_1077();
    }

    /**
     * What the block drops when broken: its item, if it has one.
     */
    public static List<class_1799> method_9562(class_2680 state, class_3218 level, class_2338 pos, Object blockEntity) {
        final var item = state.getBlock().asItem();
        // Drops the block's own item, where Minecraft rolls the block's loot table.
        return item == null ? List.of() : List.of(new class_1799(item));
    }
}
