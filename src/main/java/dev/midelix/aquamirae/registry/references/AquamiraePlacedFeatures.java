/*
 * Exposes five class_5321<class_6796> constants, each made by create from its lowercase name.
 */
package dev.midelix.aquamirae.registry.references;

import dev.midelix.aquamirae.Aquamirae;

import net.minecraft.class_5321;
import net.minecraft.class_6796;
import net.minecraft.class_7924;

public interface AquamiraePlacedFeatures {

    class_5321<class_6796> SURFACE_ICE_WALLS = create("surface_ice_walls");
    class_5321<class_6796> SURFACE_CRACKED_ICE = create("surface_cracked_ice");
    class_5321<class_6796> SURFACE_CAMP = create("surface_camp");
    class_5321<class_6796> SURFACE_WISTERIA_NIVEIS = create("surface_wisteria_niveis");
    class_5321<class_6796> OXYHELIUM = create("oxyhelium");

    /**
     * Because it is a private static interface method, classes that implement the interface cannot
     * call it and only the constants are visible. It joins registry field_41245 with
     * Aquamirae.id(name).
     */
    private static class_5321<class_6796> create(String name) {
        return class_5321.method_29179(class_7924.field_41245, Aquamirae.id(name));
    }
}
