package dev.midelix.aquamirae.common.region;

import dev.midelix.aquamirae.Aquamirae;
import dev.midelix.aquamirae.registry.tags.AquamiraeBiomeTags;

import net.minecraft.class_1937;
import net.minecraft.class_1959;
import net.minecraft.class_5321;
import net.minecraft.class_6862;
import net.minecraft.class_7924;

/**
 * The mod's places: the ice maze biomes (by their tag) and the maelstrom dimension.
 */
public final class AquamiraeRegion {
    public static final class_6862<class_1959> ICE_MAZE = AquamiraeBiomeTags.ICE_MAZE;
    public static final class_5321<class_1937> THE_MAELSTROM = class_5321.method_29179(class_7924.field_41223, Aquamirae.id("the_maelstrom"));
}
