/*
 * Holds three block tag keys, each made by create from registry key field_41254 and Aquamirae.id
 * of its path, such as "eel_diggable_on", so all of them share the Aquamirae namespace.
 */
package dev.midelix.aquamirae.api.common.tags;

import dev.midelix.aquamirae.Aquamirae;

import net.minecraft.class_2248;
import net.minecraft.class_6862;
import net.minecraft.class_7924;

public final class AquamiraeBlockTags {

    public static final class_6862<class_2248>
            MAZE_MOTHER_BREAKABLES = create("maze_mother_breakables"),
            SCUTTLER_SPAWNABLE_ON  = create("scuttler_spawnable_on"),
            EEL_DIGGABLE_ON        = create("eel_diggable_on");

    private static class_6862<class_2248> create(String id) {
        return class_6862.method_40092(class_7924.field_41254, Aquamirae.id(id));
    }
}
