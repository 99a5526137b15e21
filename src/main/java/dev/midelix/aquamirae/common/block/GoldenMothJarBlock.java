/*
 * Defines a jar block that can hold water and, when placed on the server, spawns a GoldenMoth
 * inside itself. The WATERLOGGED flag is set at placement from the fluid at the target position.
 * The fluid-state override then reports that flag back as still water, and a water tick is
 * scheduled whenever a neighbour changes. Collision and outline use the fixed SHAPE, which is
 * built once when the class loads.
 */
package dev.midelix.aquamirae.common.block;

import dev.midelix.aquamirae.common.entity.GoldenMoth;
import dev.midelix.aquamirae.registry.AquamiraeEntityTypes;

import net.minecraft.class_1266;
import net.minecraft.class_1309;
import net.minecraft.class_1750;
import net.minecraft.class_1799;
import net.minecraft.class_1922;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_247;
import net.minecraft.class_2498;
import net.minecraft.class_259;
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
import net.minecraft.class_3730;
import net.minecraft.class_3737;
import net.minecraft.class_4970;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class GoldenMothJarBlock extends class_2248 implements class_3737 {

    public static final class_2746 WATERLOGGED = class_2741.field_12508;

    public GoldenMothJarBlock() {
        // Light level is fixed at 8 for every state, with hardness 1 and blast resistance 10.
        super(class_4970.class_2251.method_9637()
                .method_9629(1f, 10f)
                .method_31710(class_3620.field_15994)
                .method_9626(class_2498.field_11537)
                .method_9631(s -> 8)
                .method_29292()
                .method_22488().method_42327()
        );
        // The default state is dry, and placement overrides it from the fluid actually present.
        this.method_9590(this.field_10647.method_11664()
                .method_11657(WATERLOGGED, false));
    }

    @Override
    public boolean method_9579(class_2680 state, @NotNull class_1922 reader, @NotNull class_2338 pos) {
        // Returns true only for a dry state, because any fluid held in the state makes the check
        // false.
        return state.method_26227().method_15769();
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
        // True only when the fluid at the placement position is exactly the still water type, so
        // any other fluid leaves the jar dry.
        final var waterlogged = pContext.method_8045().method_8316(pContext.method_8037()).method_15772() == class_3612.field_15910;
        return this.method_9564()
                .method_11657(WATERLOGGED, waterlogged);
    }

    @Override
    public class_3610 method_9545(class_2680 pState) {
        return pState.method_11654(WATERLOGGED) ? class_3612.field_15910.method_15729(false) : super.method_9545(pState);
    }

    @Override
    public class_2680 method_9559(class_2680 pState, class_2350 pDirection, class_2680 pNeighborState, class_1936 pLevel, class_2338 pCurrentPos, class_2338 pNeighborPos) {
        // While waterlogged, a neighbour change schedules a water tick at water's own rate so the
        // held water can still flow; the super call returns the state unchanged.
        if (pState.method_11654(WATERLOGGED))
            pLevel.method_39281(pCurrentPos, class_3612.field_15910, class_3612.field_15910.method_15789(pLevel));
        return super.method_9559(pState, pDirection, pNeighborState, pLevel, pCurrentPos, pNeighborPos);
    }

    @Override
    public void method_9567(class_1937 level, class_2338 pPos, class_2680 pState, @Nullable class_1309 pPlacer, class_1799 pStack) {
        super.method_9567(level, pPos, pState, pPlacer, pStack);
        // The moth is spawned only on the server level; on the client nothing happens beyond the
        // super call.
        if (level instanceof final class_3218 serverLevel) {
            final GoldenMoth goldenMoth = AquamiraeEntityTypes.GOLDEN_MOTH.get().method_5883(serverLevel);
            // Creating the entity can yield null, in which case the jar is left empty with no
            // error.
            if (goldenMoth == null) return;
            // Places the moth at the block centre lowered by 0.2, e.g. a jar at (10, 64, -3) puts
            // it at (10.5, 64.3, -2.5).
            goldenMoth.method_29495(pPos.method_46558().method_1031(0d, -0.2d, 0d));
            goldenMoth.method_5971();
            final class_1266 difficulty = level.method_8404(goldenMoth.method_24515());
            // Initialisation uses the local difficulty at the moth's own block position and passes
            // no prior spawn data.
            goldenMoth.method_5943(serverLevel, difficulty, class_3730.field_16471, null);
            level.method_8649(goldenMoth);
        }
    }

    /**
     * Coordinates are in sixteenths of a block: a 10x12x10 body plus an 8x2x8 neck reaching height
     * 14, minus an inner box from 0.1 to 10.5, which leaves a hollow vessel.
     */
    private static final class_265 SHAPE = class_259.method_1072(
            class_259.method_1084(
                    method_9541(3d, 0d, 3d, 13d, 12d, 13d),
                    method_9541(4d, 12d, 4d, 12d, 14d, 12d)),
            method_9541(3.1d, 0.1d, 3.1d, 12.9d, 10.5d, 12.9d),
            class_247.field_16886);
}
