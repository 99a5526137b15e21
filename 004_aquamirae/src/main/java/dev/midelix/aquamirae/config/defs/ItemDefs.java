package dev.midelix.aquamirae.config.defs;

import dev.midelix.aquamirae.Aquamirae;
import dev.midelix.aquamirae.registry.AquamiraeRegistries;

/**
 * References to item config entries in this mod's namespace.
 */
public final class ItemDefs {
    public static final ConfigRef<ItemDef> TERRIBLE_CHAKRAM = create("terrible_chakram");

    private static ConfigRef<ItemDef> create(String name) {
        return ConfigRef.create(AquamiraeRegistries.Key.ITEM_CONFIG, Aquamirae.id(name));
    }

    /**
     * Loads the class, which creates each reference before the items that subscribe to them.
     */
    public static void init() {

    }
}
