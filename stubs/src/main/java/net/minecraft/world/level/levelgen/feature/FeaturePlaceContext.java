// Stand-in for Minecraft's FeaturePlaceContext (Mojang and SRG names): where and how a feature is
// placed.
package net.minecraft.world.level.levelgen.feature;

import net.minecraft.class_2338;
import net.minecraft.class_2794;
import net.minecraft.class_5281;
import net.minecraft.class_5819;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;

/**
 * Unlike the game's context, which also carries an optional top-level configured feature, this
 * stub's context has none.
 */
public class FeaturePlaceContext<FC extends FeatureConfiguration> {
    private final class_5281 level;
    private final class_2794 chunkGenerator;
    private final class_5819 random;
    private final class_2338 origin;
    private final FC config;

    public FeaturePlaceContext(WorldGenLevel level, ChunkGenerator chunkGenerator, RandomSource random, BlockPos origin, FC config) {
        this.level = (class_5281) level;
        this.chunkGenerator = (class_2794) chunkGenerator;
        this.random = (class_5819) random;
        this.origin = origin.immutable();
        this.config = config;
    }

    public class_5281 level() {
        return level;
    }

    public class_2794 chunkGenerator() {
        return chunkGenerator;
    }

    public class_5819 random() {
        return random;
    }

    public class_2338 origin() {
        return origin;
    }

    public FC config() {
        return config;
    }
}
