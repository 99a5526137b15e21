/*
 * Builds a small snowy camp: a lit campfire on a snow block at a height fixed from sea level, two
 * three-slab spruce benches on opposite sides, and a random number of loot barrels, some topped
 * with a pirate pouch. place checks the anchor block and sets the campfire, then passes the
 * campfire's coordinates to placeBench and placeBarrels. Those two share one mutable position as
 * scratch and overwrite it freely. Benches go down before barrels, so a barrel roll that lands on
 * a bench slab fails its air check and is skipped.
 */
package dev.midelix.aquamirae.common.region.feature;

import dev.midelix.aquamirae.common.block.StashBlock;
import dev.midelix.aquamirae.common.region.feature.config.CampConfig;
import dev.midelix.aquamirae.registry.AquamiraeBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.BarrelBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CampfireBlock;
import net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;

public class CampFeature extends Feature<CampConfig> {

    public CampFeature() {
        super(CampConfig.CODEC);
    }

    @Override
    public boolean place(FeaturePlaceContext<CampConfig> context) {
        final var level = context.level();
        final var random = context.random();
        // Only the origin's x and z are kept, and y becomes sea level minus one plus the
        // configured height; sea level 63 and height 2 give y 64, which must hold snow.
        final var pos = context.origin().mutable()
            .setY(context.chunkGenerator().getSeaLevel() - 1)
            .move(Direction.UP, context.config().height());
        if (!level.getBlockState(pos).is(Blocks.SNOW_BLOCK)) return false;
        pos.move(Direction.UP);
        final var campfireState = Blocks.CAMPFIRE.defaultBlockState()
            .setValue(CampfireBlock.LIT, true);
        level.setBlock(pos, campfireState, Block.UPDATE_CLIENTS);

        final var cx = pos.getX();
        // cy is the snow block's level, and every other piece needs snow at cy with air directly
        // above it.
        final var cy = pos.getY() - 1;
        final var cz = pos.getZ();
        final var xAxis = random.nextBoolean();

        // Benches sit two blocks out on x and run along z, since SOUTH steps z, or they sit out on
        // z and run along x, so the two always face each other across the fire.
        if (xAxis) {
            placeBench(level, pos, cx + 2, cy, cz, Direction.SOUTH);
            placeBench(level, pos, cx - 2, cy, cz, Direction.SOUTH);
        } else {
            placeBench(level, pos, cx, cy, cz + 2, Direction.EAST);
            placeBench(level, pos, cx, cy, cz - 2, Direction.EAST);
        }

        placeBarrels(context.config(), level, random, pos, cx, cy, cz);
        return true;
    }

    protected void placeBench(
        LevelAccessor level,
        BlockPos.MutableBlockPos pos,
        int baseX, int baseY, int baseZ,
        Direction direction
    ) {
        final var slab = Blocks.SPRUCE_SLAB.defaultBlockState();

        for (int i = -1; i <= 1; i++) {
            final var x = baseX + direction.getStepX() * i;
            final var z = baseZ + direction.getStepZ() * i;
            pos.set(x, baseY, z);
            if (!level.getBlockState(pos).is(Blocks.SNOW_BLOCK)) continue;
            pos.move(Direction.UP);
            if (!level.getBlockState(pos).isAir()) continue;
            level.setBlock(pos, slab, Block.UPDATE_CLIENTS);
        }
    }

    protected void placeBarrels(
        CampConfig config,
        LevelAccessor level,
        RandomSource random,
        BlockPos.MutableBlockPos pos,
        int cx, int cy, int cz
    ) {
        // config.barrelCount() must be positive for nextInt; a count of 3 gives 1 to 3 attempts,
        // and rejected attempts are not retried, so fewer barrels can appear.
        final var barrelCount = 1 + random.nextInt(config.barrelCount());
        for (int i = 0; i < barrelCount; i++) {
            final var dx = random.nextInt(7) - 3;
            final var dz = random.nextInt(7) - 3;
            // Offsets span -3..3, and this rejects the 3x3 square around the campfire, so barrels
            // land at Chebyshev distance 2 or 3.
            if (Math.abs(dx) < 2 && Math.abs(dz) < 2) continue;
            final var x = cx + dx;
            final var z = cz + dz;
            pos.set(x, cy, z);
            if (!level.getBlockState(pos).is(Blocks.SNOW_BLOCK)) continue;
            pos.move(Direction.UP);
            if (!level.getBlockState(pos).isAir()) continue;
            final var barrelFacing = Direction.Plane.HORIZONTAL.getRandomDirection(random);
            level.setBlock(pos, Blocks.BARREL.defaultBlockState().setValue(BarrelBlock.FACING, barrelFacing), Block.UPDATE_CLIENTS);
            if (level.getBlockEntity(pos) instanceof RandomizableContainerBlockEntity container) {
                // Each barrel gets its own loot seed drawn from the feature's random.
                container.setLootTable(config.barrelLootTable(), random.nextLong());
            }
            // About half the barrels stop here, and the rest get a pouch on the block above,
            // placed without an air check.
            if (random.nextBoolean()) continue;

            pos.move(Direction.UP);
            final var pouchFacing = Direction.Plane.HORIZONTAL.getRandomDirection(random);
            level.setBlock(pos, AquamiraeBlocks.PIRATE_POUCH.get().defaultBlockState().setValue(StashBlock.FACING, pouchFacing), Block.UPDATE_CLIENTS);
        }
    }
}
