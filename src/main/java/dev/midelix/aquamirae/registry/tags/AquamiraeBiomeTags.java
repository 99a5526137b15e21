/*
 * Declares four class_6862<class_1959> constants through create, which calls
 * class_6862.method_40092 instead of the class_5321.method_29179 factory used by the reference
 * interfaces.
 */
package dev.midelix.aquamirae.registry.tags;

import dev.midelix.aquamirae.Aquamirae;

import net.minecraft.class_1959;
import net.minecraft.class_6862;
import net.minecraft.class_7924;

public interface AquamiraeBiomeTags {

    class_6862<class_1959> ICE_MAZE = create("ice_maze");
    class_6862<class_1959> HAS_BLIZZARD = create("has_blizzard");
    class_6862<class_1959> SPAWNS_SHIPBREAKER = create("spawns_shipbreaker");
    class_6862<class_1959> WITHOUT_WATER_FREEZING = create("without_water_freezing");

    /**
     * Uses registry field_41236, the same registry AquamiraeBiomes uses, so ICE_MAZE here and
     * ICE_MAZE there share a name but have different types.
     */
    private static class_6862<class_1959> create(String name) {
        return class_6862.method_40092(class_7924.field_41236, Aquamirae.id(name));
    }
}
