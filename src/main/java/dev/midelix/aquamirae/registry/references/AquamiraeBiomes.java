/*
 * Holds one constant key of type class_5321<class_1959>, named ice_maze, built from registry
 * field_41236 and the identifier that Aquamirae.id returns for that name.
 */
package dev.midelix.aquamirae.registry.references;

import dev.midelix.aquamirae.Aquamirae;

import net.minecraft.class_1959;
import net.minecraft.class_5321;
import net.minecraft.class_7924;

public interface AquamiraeBiomes {

    class_5321<class_1959> ICE_MAZE = create("ice_maze");

    private static class_5321<class_1959> create(String name) {
        return class_5321.method_29179(class_7924.field_41236, Aquamirae.id(name));
    }
}
