/*
 * Holds the settings an oxyhelium feature reads. Five random providers set length, depth, count,
 * spread and the per-block length penalty, and a block list says where a column may hang. The
 * codec decodes them together from the feature's JSON, and canGrowOn checks a block against that
 * list.
 */
package dev.midelix.aquamirae.common.region.feature.config;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;

import net.minecraft.class_3037;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.util.valueproviders.FloatProvider;
import net.minecraft.util.valueproviders.IntProvider;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Oxyhelium columns: how long and how deep they grow, how many and how far apart, how much
 * shorter they get with distance, and the blocks they hang from.
 */
public record OxyheliumConfig(IntProvider maxLength, IntProvider maxDepth, IntProvider count, IntProvider spreadRadius,
                              FloatProvider lengthPenaltyPerBlock, List<Block> growsOn) implements class_3037 {

    /**
     * Each key fills one record component in declaration order. grows_on is read as a list of
     * block ids through the block registry's name codec, so an unknown id fails decoding rather
     * than being skipped.
     */
    public static final Codec<OxyheliumConfig> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            IntProvider.CODEC.fieldOf("max_length").forGetter(OxyheliumConfig::maxLength),
            IntProvider.CODEC.fieldOf("max_depth").forGetter(OxyheliumConfig::maxDepth),
            IntProvider.CODEC.fieldOf("count").forGetter(OxyheliumConfig::count),
            IntProvider.CODEC.fieldOf("spread_radius").forGetter(OxyheliumConfig::spreadRadius),
            FloatProvider.CODEC.fieldOf("length_penalty_per_block").forGetter(OxyheliumConfig::lengthPenaltyPerBlock),
            BuiltInRegistries.BLOCK.byNameCodec().listOf().fieldOf("grows_on").forGetter(OxyheliumConfig::growsOn)
    ).apply(instance, OxyheliumConfig::new));

    /**
     * Only the block is compared, so every state of a listed block qualifies. An empty grows_on
     * list rejects all states.
     */
    public boolean canGrowOn(BlockState state) {
        return growsOn.contains(state.getBlock());
    }
}
