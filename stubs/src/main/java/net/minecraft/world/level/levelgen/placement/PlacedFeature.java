// Stand-in for Minecraft's PlacedFeature: a configured feature with where it is placed, read from
// data packs as {"feature": <configured feature id>}. The stand-in's placements are at the origin
// given; the configured feature is looked up in the level's registries when placed.
package net.minecraft.world.level.levelgen.placement;

import com.mojang.serialization.Codec;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.chunk.ChunkGenerator;

public class PlacedFeature {
    /**
     * Only an id is read and "placement" is ignored; the game also takes an inline configured
     * feature.
     */
    public static final Codec<PlacedFeature> DIRECT_CODEC = ResourceLocation.CODEC.fieldOf("feature").codec()
            .xmap(net.minecraft.class_6796::new, PlacedFeature::feature);

    private final ResourceLocation feature;

    public PlacedFeature(ResourceLocation feature) {
        this.feature = feature;
    }

    public ResourceLocation feature() {
        return feature;
    }

    public boolean place(WorldGenLevel level, ChunkGenerator generator, RandomSource random, BlockPos origin) {
        return level.registryAccess().registryOrThrow(Registries.CONFIGURED_FEATURE)
                .getOrThrow(ResourceKey.create(Registries.CONFIGURED_FEATURE, feature)).place(level, generator, random, origin);
    }
}
