/*
 * Holds three entity type tag keys, each made by create from registry key field_41266 and
 * Aquamirae.id of its path, such as "ice_maze_creatures", so all of them share the Aquamirae
 * namespace.
 */
package dev.midelix.aquamirae.api.common.tags;

import dev.midelix.aquamirae.Aquamirae;

import net.minecraft.class_1299;
import net.minecraft.class_6862;
import net.minecraft.class_7924;

public final class AquamiraeEntityTags {

    public static final class_6862<class_1299<?>>
            ICE_MAZE_CREATURES              = create("ice_maze_creatures"),
            AFFECTED_BY_DEPTHS_FURY         = create("affected_by_depths_fury"),
            AFFECTED_BY_DEPTHS_RESILIENCE   = create("affected_by_depths_resilience");

    private static class_6862<class_1299<?>> create(String id) {
        return class_6862.method_40092(class_7924.field_41266, Aquamirae.id(id));
    }
}
