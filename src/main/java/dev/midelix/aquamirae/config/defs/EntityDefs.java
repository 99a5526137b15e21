/*
 * Holds one ConfigRef into the ENTITY_CONFIG registry for each named mob, each built by create
 * from Aquamirae.id of its name. init has an empty body, so calling it only forces the class to
 * load, and loading runs the static initializers that create these references.
 */
package dev.midelix.aquamirae.config.defs;

import dev.midelix.aquamirae.Aquamirae;
import dev.midelix.aquamirae.registry.AquamiraeRegistries;

public final class EntityDefs {
    public static final ConfigRef<EntityDef> SCUTTLER = create("scuttler");
    public static final ConfigRef<EntityDef> SHELLBACK = create("shellback");
    public static final ConfigRef<EntityDef> GOLDEN_MOTH = create("golden_moth");
    public static final ConfigRef<EntityDef> MAW = create("maw");
    public static final ConfigRef<EntityDef> SPINEFISH = create("spinefish");
    public static final ConfigRef<EntityDef> ABYSSAL_SCYPHOID = create("abyssal_scyphoid");
    public static final ConfigRef<EntityDef> ANGLERFISH = create("anglerfish");
    public static final ConfigRef<EntityDef> CAPTAIN_CORNELIA = create("captain_cornelia");
    public static final ConfigRef<EntityDef> EEL = create("eel");
    public static final ConfigRef<EntityDef> MAZE_MOTHER = create("maze_mother");
    public static final ConfigRef<EntityDef> TORTURED_SOUL = create("tortured_soul");

    private static ConfigRef<EntityDef> create(String name) {
        return ConfigRef.create(AquamiraeRegistries.Key.ENTITY_CONFIG, Aquamirae.id(name));
    }

    public static void init() {

    }
}
