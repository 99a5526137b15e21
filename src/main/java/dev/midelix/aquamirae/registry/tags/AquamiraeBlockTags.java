/*
 * Provides four class_6862<class_2248> constants, for the names shipbreaker_breakables,
 * maze_mother_breakables, scuttler_spawnable_on and eel_diggable_on.
 */
package dev.midelix.aquamirae.registry.tags;

import dev.midelix.aquamirae.Aquamirae;

import net.minecraft.class_2248;
import net.minecraft.class_6862;
import net.minecraft.class_7924;

public interface AquamiraeBlockTags {

    class_6862<class_2248> SHIPBREAKER_BREAKABLES = create("shipbreaker_breakables");
    class_6862<class_2248> MAZE_MOTHER_BREAKABLES = create("maze_mother_breakables");
    class_6862<class_2248> SCUTTLER_SPAWNABLE_ON = create("scuttler_spawnable_on");
    class_6862<class_2248> EEL_DIGGABLE_ON = create("eel_diggable_on");

    /**
     * Passes registry field_41254 and Aquamirae.id(name) to class_6862.method_40092, and runs once
     * for each constant while the interface is initialised.
     */
    private static class_6862<class_2248> create(String name) {
        return class_6862.method_40092(class_7924.field_41254, Aquamirae.id(name));
    }
}
