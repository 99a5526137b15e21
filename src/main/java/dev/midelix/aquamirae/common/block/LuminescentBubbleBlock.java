/*
 * Implements a small, fully lit block that lives only in water and acts as an aura. Once added, it
 * reschedules its own block tick every 20 ticks. On each tick, every player within 8 blocks who is
 * in water receives a short status effect. It tracks WATERLOGGED the same way as the other blocks,
 * shifts its shape by a per-position offset, emits drifting particles on the client, and is
 * removed on use, with its drops handed straight to a non-creative player.
 */
package dev.midelix.aquamirae.common.block;

import net.minecraft.class_10;
import net.minecraft.class_1269;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1799;
import net.minecraft.class_1922;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2498;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_3218;
import net.minecraft.class_3610;
import net.minecraft.class_3612;
import net.minecraft.class_3620;
import net.minecraft.class_3726;
import net.minecraft.class_3737;
import net.minecraft.class_3965;
import net.minecraft.class_4538;
import net.minecraft.class_4970;
import net.minecraft.class_5819;

public class LuminescentBubbleBlock extends class_2248 implements class_3737 {
    public static final class_2746 WATERLOGGED = class_2741.field_12508;

    /**
     * Box in sixteenths of a block, before the per-position model offset is added in the shape
     * method.
     */
    private static final class_265 SHAPE = method_9541(3.3d, 1d, 3.3d, 12.7d, 15d, 12.7d);

    public LuminescentBubbleBlock() {
        // Light level is always 15, and both state predicates return true for every state.
        super(class_4970.class_2251.method_9637()
                .method_31710(class_3620.field_16019)
                .method_9626(class_2498.field_11528)
                .method_9629(0.1f, 0.5f)
                .method_9631(s -> 15)
                .method_49229(class_4970.class_2250.field_10655)
                .method_9634()
                .method_22488()
                .method_26247((s, r, p) -> true)
                .method_26249((s, r, p) -> true)
                .method_9624());
        this.method_9590(this.field_10647.method_11664()
                .method_11657(WATERLOGGED, false));
    }

    @Override
    public boolean method_9558(class_2680 pState, class_4538 pLevel, class_2338 pPos) {
        // Placement is allowed only where the level reports water, so the bubble can never stand
        // in open air.
        return pLevel.method_22351(pPos);
    }

    @Override
    public void method_9615(class_2680 blockstate, class_1937 world, class_2338 pos, class_2680 oldState, boolean moving) {
        super.method_9615(blockstate, world, pos, oldState, moving);
        // Starts the self-rescheduling tick loop; without this first schedule the aura would never
        // run.
        world.method_39279(pos, this, 20);
    }

    @Override
    public void method_9588(class_2680 blockstate, class_3218 world, class_2338 pos, class_5819 random) {
        // Rescheduled before the scan, so the 20-tick loop continues however many players are
        // found.
        world.method_39279(pos, this, 20);
        // The search box is the block's unit cube grown by 8 in every direction, a 17x17x17 region
        // centred on it.
        for (final class_1657 entity : world.method_8390(class_1657.class, new class_238(pos).method_1014(8d), e -> true)) {
            // Players who are not in water are skipped, so land-bound players nearby get nothing.
            if (!entity.method_5799()) continue;
            // Lasts 80 ticks at amplifier 1, non-ambient and with particles shown; because it is
            // reapplied every 20 ticks, it lingers about 60 ticks after a player leaves the water
            // or the range.
            entity.method_6092(new class_1293(class_1294.field_5900, 80, 1, false, true));
        }
    }

    @Override
    public class_265 method_9530(class_2680 pState, class_1922 pLevel, class_2338 pPos, class_3726 pContext) {
        // Both the outline and the collision check must use the same offset that the model is
        // drawn with, or the shape would not match the visible bubble.
        final class_243 offset = pState.method_26226(pLevel, pPos);
        return SHAPE.method_1096(offset.field_1352, offset.field_1351, offset.field_1350);
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> pBuilder) {
        pBuilder.method_11667(WATERLOGGED);
    }

    @Override
    public class_2680 method_9605(class_1750 pContext) {
        // Uses the level's water check at the placement position rather than comparing the fluid
        // type directly.
        final var waterlogged = pContext.method_8045().method_22351(pContext.method_8037());
        return this.method_9564()
                .method_11657(WATERLOGGED, waterlogged);
    }

    @Override
    public class_3610 method_9545(class_2680 pState) {
        return pState.method_11654(WATERLOGGED) ? class_3612.field_15910.method_15729(false) : super.method_9545(pState);
    }

    @Override
    public class_2680 method_9559(class_2680 pState, class_2350 pDirection, class_2680 pNeighborState, class_1936 pLevel, class_2338 pCurrentPos, class_2338 pNeighborPos) {
        // Schedules a water tick on neighbour changes while waterlogged, so the water inside can
        // still spread.
        if (pState.method_11654(WATERLOGGED))
            pLevel.method_39281(pCurrentPos, class_3612.field_15910, class_3612.field_15910.method_15789(pLevel));
        return super.method_9559(pState, pDirection, pNeighborState, pLevel, pCurrentPos, pNeighborPos);
    }

    @Override
    protected boolean method_9516(class_2680 state, class_10 type) {
        // Only this one navigation type treats the bubble as passable; every other type is
        // blocked.
        return type == class_10.field_48;
    }

    @Override
    public void method_9496(class_2680 blockstate, class_1937 world, class_2338 pos, class_5819 random) {
        for (int l = 0; l < 3; ++l) {
            // Each of the 3 particles starts at a random point inside the block cell, with
            // velocity components in [-0.08, 0.08); for example, a random value of 0.75 gives
            // 0.04.
            final var x0 = pos.method_10263() + random.method_43057();
            final var y0 = pos.method_10264() + random.method_43057();
            final var z0 = pos.method_10260() + random.method_43057();
            final var dx = (random.method_43057() - 0.5d) * 0.16d;
            final var dy = (random.method_43057() - 0.5d) * 0.16d;
            final var dz = (random.method_43057() - 0.5d) * 0.16d;
            world.method_8406(class_2398.field_11247, x0, y0, z0, dx, dy, dz);
        }
    }

    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 level, class_2338 pos, class_1657 player, class_3965 hitResult) {
        // Drops go to the player only on the server and only outside creative mode; any stack that
        // does not fit the inventory is dropped by the player instead.
        if (!player.method_31549().field_7477 && level instanceof final class_3218 serverLevel)
            for (final class_1799 drop : method_9562(state, serverLevel, pos, null))
                if (!player.method_7270(drop))
                    player.method_7328(drop, false);
        // The block is removed without natural drops, since the drops were already handed over
        // above, and the use reports success on both sides.
        level.method_22352(pos, false);
        return class_1269.field_5812;
    }
}
