// Stand-in for Minecraft's WorldGenLevel (Mojang and SRG names): the level a feature places its
// blocks in. The server level is one, as features placed by command are put straight into it.
package net.minecraft.world.level;

import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.world.level.block.state.BlockState;

public interface WorldGenLevel {

    RegistryAccess registryAccess();

    int getSeaLevel();

    BlockState getBlockState(BlockPos pos);

    boolean setBlock(BlockPos pos, BlockState state, int flags);

    boolean isWaterAt(BlockPos pos);

    default boolean isStateAtPosition(BlockPos pos, Predicate<BlockState> predicate) {
        return predicate.test(getBlockState(pos));
    }
}
