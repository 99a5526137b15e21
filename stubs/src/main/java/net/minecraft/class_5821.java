// Stand-in for Minecraft's FeaturePlaceContext under its intermediary name (FeatureContext).
package net.minecraft;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;

public class class_5821<FC extends FeatureConfiguration> extends FeaturePlaceContext<FC> {

    public class_5821(WorldGenLevel level, ChunkGenerator chunkGenerator, RandomSource random, BlockPos origin, FC config) {
        super(level, chunkGenerator, random, origin, config);
    }

    public class_5281 method_33652() {
        return level();
    }

    public class_2794 method_33653() {
        return chunkGenerator();
    }

    public class_5819 method_33654() {
        return random();
    }

    public class_2338 method_33655() {
        return origin();
    }

    public FC method_33656() {
        return config();
    }
}
