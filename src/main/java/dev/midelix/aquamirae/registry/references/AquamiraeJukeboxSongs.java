/*
 * Defines three class_5321<class_9793> keys, for the names cracked_record, horizon and
 * forsaken_drownage.
 */
package dev.midelix.aquamirae.registry.references;

import dev.midelix.aquamirae.Aquamirae;

import net.minecraft.class_5321;
import net.minecraft.class_7924;
import net.minecraft.class_9793;

public interface AquamiraeJukeboxSongs {

    class_5321<class_9793> CRACKED_RECORD = create("cracked_record");
    class_5321<class_9793> HORIZON = create("horizon");
    class_5321<class_9793> FORSAKEN_DROWNAGE = create("forsaken_drownage");

    /**
     * Pairs registry field_52176 with the Aquamirae.id identifier for the given name, and is
     * called once for each constant while the interface is initialised.
     */
    private static class_5321<class_9793> create(String id) {
        return class_5321.method_29179(class_7924.field_52176, Aquamirae.id(id));
    }
}
