package dev.midelix.aquamirae.common.region;

import dev.midelix.aquamirae.Aquamirae;
import dev.midelix.aquamirae.registry.references.AquamiraeConfiguredCarvers;
import dev.midelix.aquamirae.registry.tags.AquamiraeBiomeTags;

import net.minecraft.class_1937;
import net.minecraft.class_1959;
import net.minecraft.class_5321;
import net.minecraft.class_6862;
import net.minecraft.class_7924;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.levelgen.carver.ConfiguredWorldCarver;

/**
 * The mod's places: the ice maze biomes (by their tag), the maelstrom dimension with its
 * dimension type, and the canyon carver of the ice maze.
 */
public final class AquamiraeRegion {
    /**
     * The same tag object as AquamiraeBiomeTags.ICE_MAZE, so region code and the tag class always
     * name one tag.
     */
    public static final class_6862<class_1959> ICE_MAZE = AquamiraeBiomeTags.ICE_MAZE;
    /**
     * The level key here and the dimension type key below share the id the_maelstrom. Each lives
     * in its own registry, so only the registry tells them apart.
     */
    public static final class_5321<class_1937> THE_MAELSTROM = class_5321.method_29179(class_7924.field_41223, Aquamirae.id("the_maelstrom"));
    public static final ResourceKey<DimensionType> THE_MAELSTROM_TYPE = ResourceKey.create(Registries.DIMENSION_TYPE, Aquamirae.id("the_maelstrom"));
    /**
     * The same key as AquamiraeConfiguredCarvers.CANYON.
     */
    public static final ResourceKey<ConfiguredWorldCarver<?>> CANYON_CARVER = AquamiraeConfiguredCarvers.CANYON;
}
