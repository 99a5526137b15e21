/*
 * Grows a cluster of waterlogged oxyhelium columns that hang down from sea level. Each config
 * value is sampled once per call, so every column in a cluster shares the same maximum length,
 * depth, count and spread. Columns are placed at random offsets around the origin, have their
 * length cut by a per-block penalty times their distance, and end in a bud block. place returns
 * true if at least one block was set.
 */
package dev.midelix.aquamirae.common.region.feature;

import dev.midelix.aquamirae.common.block.OxyheliumBlock;
import dev.midelix.aquamirae.common.region.feature.config.OxyheliumConfig;
import dev.midelix.aquamirae.registry.AquamiraeBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;

public class OxyheliumFeature extends Feature<OxyheliumConfig> {

    public OxyheliumFeature() {
        super(OxyheliumConfig.CODEC);
    }

    @Override
    public boolean place(FeaturePlaceContext<OxyheliumConfig> context) {
        final var level = context.level();
        final var origin = context.origin();
        final var config = context.config();
        final var random = context.random();
        final var seaLevel = level.getSeaLevel();
        final var maxLength = config.maxLength().sample(random);
        final var maxDepth = config.maxDepth().sample(random);
        final var count = config.count().sample(random);
        final var spreadRadius = config.spreadRadius().sample(random);
        final var lengthPenalty = config.lengthPenaltyPerBlock().sample(random);
        final var minY = seaLevel - maxDepth;

        final var stemState = AquamiraeBlocks.OXYHELIUM.get().defaultBlockState()
            .setValue(OxyheliumBlock.WATERLOGGED, true);
        final var budState = AquamiraeBlocks.OXYHELIUM.get().defaultBlockState()
            .setValue(OxyheliumBlock.TYPE, OxyheliumBlock.Type.BUD)
            .setValue(OxyheliumBlock.WATERLOGGED, true);
        final var pos = new BlockPos.MutableBlockPos();
        var anyPlaced = false;

        for (int i = 0; i < count; i++) {
            // Offsets fall in -spreadRadius..spreadRadius, and a radius of 0 keeps every column at
            // the origin.
            final var offsetX = random.nextInt(spreadRadius * 2 + 1) - spreadRadius;
            final var offsetZ = random.nextInt(spreadRadius * 2 + 1) - spreadRadius;
            final var distance = Math.max(Math.abs(offsetX), Math.abs(offsetZ));
            // Length drops with Chebyshev distance: maxLength 8, distance 3 and penalty 1.5 give 8
            // - round(4.5) = 3, and a column whose length reaches 0 is skipped.
            final var localMaxlength = maxLength - Math.round(distance * lengthPenalty);
            if (localMaxlength <= 0) continue;
            var length = 0;
            // Rows are scanned for maxDepth rows, going down from seaLevel - 1. A row is filled
            // only if the block above passes canGrowOn and the row itself is water, so a column
            // grows past its first block only if canGrowOn accepts the oxyhelium just placed.
            for (int offset = 0; offset < maxDepth; offset++) {
                pos.set(origin).move(offsetX, 0, offsetZ).setY(seaLevel - 1 - offset);
                // pos.move mutates pos: this line checks the block above, and the next line moves
                // back down to the target row.
                if (!level.isStateAtPosition(pos.move(Direction.UP), config::canGrowOn)) continue;
                if (!level.isWaterAt(pos.move(Direction.DOWN))) continue;
                // The last allowed block, whether set by length or by the deepest row, becomes the
                // bud.
                final var isBud = offset == maxDepth - 1 || length == localMaxlength - 1;
                level.setBlock(pos, isBud ? budState : stemState, Block.UPDATE_CLIENTS);
                anyPlaced = true;
                if (++length >= localMaxlength) break;
            }
        }

        return anyPlaced;
    }
}
