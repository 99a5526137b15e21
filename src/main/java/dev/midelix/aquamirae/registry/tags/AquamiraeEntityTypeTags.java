/*
 * Declares three class_6862<class_1299<?>> constants through create, which passes registry
 * field_41266 and Aquamirae.id(name) to class_6862.method_40092.
 */
package dev.midelix.aquamirae.registry.tags;

import dev.midelix.aquamirae.Aquamirae;

import net.minecraft.class_1299;
import net.minecraft.class_6862;
import net.minecraft.class_7924;

public interface AquamiraeEntityTypeTags {

    class_6862<class_1299<?>> ICE_MAZE_CREATURES = create("ice_maze_creatures");
    class_6862<class_1299<?>> AFFECTED_BY_DEPTHS_FURY = create("affected_by_depths_fury");
    class_6862<class_1299<?>> AFFECTED_BY_DEPTHS_RESILIENCE = create("affected_by_depths_resilience");

    /**
     * The wildcard in class_1299<?> lets a single tag key type cover every parameterisation of
     * class_1299.
     */
    private static class_6862<class_1299<?>> create(String name) {
        return class_6862.method_40092(class_7924.field_41266, Aquamirae.id(name));
    }
}
