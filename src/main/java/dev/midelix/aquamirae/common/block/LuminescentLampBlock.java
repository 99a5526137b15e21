/*
 * Defines a fully lit lamp, two blocks tall, that can be waterlogged and that occasionally shows a
 * GHOST_SHINE particle above itself on the client. Waterlogging follows the same pattern as the
 * other blocks here: it is set from the placement position, exposed as still water, and ticked on
 * neighbour changes.
 */
package dev.midelix.aquamirae.common.block;

import dev.midelix.aquamirae.registry.AquamiraeParticleTypes;

import net.minecraft.class_1750;
import net.minecraft.class_1922;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2498;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_3610;
import net.minecraft.class_3612;
import net.minecraft.class_3620;
import net.minecraft.class_3726;
import net.minecraft.class_3737;
import net.minecraft.class_4970;
import net.minecraft.class_5819;

public class LuminescentLampBlock extends class_2248 implements class_3737 {

    public static final class_2746 WATERLOGGED = class_2741.field_12508;

    public LuminescentLampBlock() {
        // Light level is 15 for every state, with hardness 1.4 and blast resistance 6.
        super(class_4970.class_2251.method_9637()
                .method_31710(class_3620.field_15996)
                .method_9626(class_2498.field_11547)
                .method_9629(1.4F, 6.0F)
                .method_9631(s -> 15)
                .method_22488()
        );
        // The default is dry, and placement sets WATERLOGGED from the world.
        this.method_9590(this.field_10647.method_11664()
                .method_11657(WATERLOGGED, false));
    }

    @Override
    public class_265 method_9530(class_2680 pState, class_1922 pLevel, class_2338 pPos, class_3726 pContext) {
        return SHAPE;
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> pBuilder) {
        pBuilder.method_11667(WATERLOGGED);
    }

    @Override
    public class_2680 method_9605(class_1750 pContext) {
        // Uses the level's water check at the placement position instead of comparing the fluid
        // type.
        final var waterlogged = pContext.method_8045().method_22351(pContext.method_8037());
        return this.method_9564()
                .method_11657(WATERLOGGED, waterlogged);
    }

    @Override
    public class_3610 method_9545(class_2680 pState) {
        // A waterlogged lamp reports non-falling still water; a dry one defers to the default
        // fluid state.
        return pState.method_11654(WATERLOGGED) ? class_3612.field_15910.method_15729(false) : super.method_9545(pState);
    }

    @Override
    public class_2680 method_9559(class_2680 pState, class_2350 pDirection, class_2680 pNeighborState, class_1936 pLevel, class_2338 pCurrentPos, class_2338 pNeighborPos) {
        // While waterlogged, a neighbour change schedules a water tick at water's tick rate so the
        // held water keeps flowing.
        if (pState.method_11654(WATERLOGGED))
            pLevel.method_39281(pCurrentPos, class_3612.field_15910, class_3612.field_15910.method_15789(pLevel));
        return super.method_9559(pState, pDirection, pNeighborState, pLevel, pCurrentPos, pNeighborPos);
    }

    @Override
    public void method_9496(class_2680 pState, class_1937 pLevel, class_2338 pPos, class_5819 pRandom) {
        super.method_9496(pState, pLevel, pPos, pRandom);
        // Only about one display tick in five emits a particle, since the method returns for any
        // random value of 0.2 or more.
        if (pRandom.method_43057() >= 0.2d) return;
        // Spawned at the horizontal centre and 1.6 above the base, near the top of the 32-high
        // shape, with at most 0.025 of jitter per axis and zero velocity.
        pLevel.method_8406(
                AquamiraeParticleTypes.GHOST_SHINE.get(),
                pPos.method_10263() + 0.5d + (pRandom.method_43057() - 0.5d) * 0.05d,
                pPos.method_10264() + 1.6d + (pRandom.method_43057() - 0.5d) * 0.05d,
                pPos.method_10260() + 0.5d + (pRandom.method_43057() - 0.5d) * 0.05d,
                0d, 0d, 0d);
    }

    /**
     * The shape is 6/16 wide, centred, and 32/16 tall, so the outline reaches into the block
     * above.
     */
    private static final class_265 SHAPE = method_9541(5d, 0d, 5d, 11d, 32d, 11d);
}
