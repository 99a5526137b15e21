/*
 * One model layer location per entity model, each built by create from the mod-namespaced name and
 * the layer name main. Renderers take their constant from here to bake their model.
 */
package dev.midelix.aquamirae.client.model;

import dev.midelix.aquamirae.Aquamirae;

import net.minecraft.class_5601;

/**
 * The model layers of the mod's entity models, each named after its model with the layer "main".
 */
public final class AquamiraeModelLayers {
    /**
     * The names match the renderers' texture names: abyssal_scyphoid gives
     * aquamirae:abyssal_scyphoid with the layer main.
     */
    public static final class_5601 ABYSSAL_SCYPHOID = create("abyssal_scyphoid");
    public static final class_5601 SPINEFISH = create("spinefish");
    public static final class_5601 HANGING_CHEST = create("hanging_chest");
    public static final class_5601 SHELLBACK_SADDLE = create("shellback_saddle");
    public static final class_5601 MAW = create("maw");
    public static final class_5601 ANGLERFISH = create("anglerfish");
    public static final class_5601 MAZE_MOTHER = create("maze_mother");
    public static final class_5601 CAPTAIN_CORNELIA = create("captain_cornelia");
    public static final class_5601 EEL = create("eel");
    public static final class_5601 TORTURED_SOUL = create("tortured_soul");
    public static final class_5601 TERRIBLE_CHAKRAM = create("terrible_chakram");
    public static final class_5601 MAZE_ROSE = create("maze_rose");
    public static final class_5601 ABYSSAL_SHARD = create("abyssal_shard");

    /**
     * Every location shares the layer name main, so only the name tells two of them apart, and two
     * models given the same name would share one location.
     */
    private static class_5601 create(String name) {
        return new class_5601(Aquamirae.id(name), "main");
    }
}
