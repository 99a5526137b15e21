/*
 * Entity-type tag keys, such as the ice maze creatures and the types affected by the depths
 * effects, each built once at class initialisation.
 */
package dev.midelix.aquamirae.api.common.tags;

import dev.midelix.aquamirae.Aquamirae;

import net.minecraft.core.registries.Registries;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EntityType;

public final class AquamiraeEntityTags {

    public static final TagKey<EntityType<?>> ICE_MAZE_CREATURES = create("ice_maze_creatures");
    public static final TagKey<EntityType<?>> AFFECTED_BY_DEPTHS_FURY = create("affected_by_depths_fury");
    public static final TagKey<EntityType<?>> AFFECTED_BY_DEPTHS_RESILIENCE = create("affected_by_depths_resilience");

    /**
     * Wraps Aquamirae.id(path) in a TagKey over entity types; the wildcard type lets one key match
     * any entity type.
     */
    private static TagKey<EntityType<?>> create(String path) {
        return TagKey.m_203882_(Registries.f_256939_, Aquamirae.id(path));
    }

}
