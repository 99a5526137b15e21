// Stand-in for Minecraft's ConfiguredFeature: a feature with its configuration, read from data
// packs as {"type": <feature id>, "config": {...}}.
package net.minecraft.world.level.levelgen.feature;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;

public record ConfiguredFeature<FC extends FeatureConfiguration, F extends Feature<FC>>(F feature, FC config) {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static final Codec<ConfiguredFeature<?, ?>> DIRECT_CODEC = Codec.of(new Codec.Decoder<>() {
        @Override
        public <T> DataResult<ConfiguredFeature<?, ?>> parse(DynamicOps<T> ops, T input) {
            return ops.getMap(input).flatMap(map -> ResourceLocation.CODEC.parse(ops, map.get("type")).flatMap(type -> {
                final var feature = (Feature) BuiltInRegistries.FEATURE.get(type);
                if (feature == null) return DataResult.error("Unknown feature " + type);
                return feature.configCodec().parse(ops, map.get("config")).map(config -> new ConfiguredFeature(feature, (FeatureConfiguration) config));
            }));
        }
    }, new Codec.Encoder<>() {
        @Override
        public <T> DataResult<T> encodeStart(DynamicOps<T> ops, ConfiguredFeature<?, ?> value) {
            // Encoding always fails in this stub, while the game's codec writes the feature type
            // and its config.
            return DataResult.error("Configured features are not written");
        }
    });

    public boolean place(WorldGenLevel level, ChunkGenerator generator, RandomSource random, BlockPos origin) {
        return feature.place(config, level, generator, random, origin);
    }
}
