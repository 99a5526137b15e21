/*
 * Holds one class_6862<class_8110> constant, is_shipbreaker, created over registry field_42534,
 * the same registry that AquamiraeDamageTypes uses for its SHIPBREAKER and CRYSTALLIZATION keys.
 */
package dev.midelix.aquamirae.registry.tags;

import dev.midelix.aquamirae.Aquamirae;

import net.minecraft.class_6862;
import net.minecraft.class_7924;
import net.minecraft.class_8110;

public interface AquamiraeDamageTypeTags {

    class_6862<class_8110> IS_SHIPBREAKER = create("is_shipbreaker");

    private static class_6862<class_8110> create(String name) {
        return class_6862.method_40092(class_7924.field_42534, Aquamirae.id(name));
    }
}
