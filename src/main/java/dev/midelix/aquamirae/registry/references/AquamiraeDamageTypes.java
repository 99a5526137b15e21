/*
 * Declares two constant class_5321<class_8110> keys, crystallization and shipbreaker. Each is
 * built once, when the interface is initialised, from registry field_42534 and the Aquamirae.id
 * identifier for its name.
 */
package dev.midelix.aquamirae.registry.references;

import dev.midelix.aquamirae.Aquamirae;

import net.minecraft.class_5321;
import net.minecraft.class_7924;
import net.minecraft.class_8110;

public interface AquamiraeDamageTypes {

    class_5321<class_8110> CRYSTALLIZATION = create("crystallization");
    class_5321<class_8110> SHIPBREAKER = create("shipbreaker");

    private static class_5321<class_8110> create(String name) {
        return class_5321.method_29179(class_7924.field_42534, Aquamirae.id(name));
    }
}
