/*
 * Creates one config reference per named item and keeps each in a static field. Each reference is
 * keyed by the item config registry key and an id in the mod's namespace. All fields are set when
 * the class initializes, which calling the empty init triggers, since calling a static method
 * initializes its class before the body runs.
 */
package dev.midelix.aquamirae.config.defs;

import dev.midelix.aquamirae.Aquamirae;
import dev.midelix.aquamirae.registry.AquamiraeRegistries;

/**
 * References to item config entries in this mod's namespace.
 */
public final class ItemDefs {
    /**
     * The names are passed to the mod's id unchanged, so editing a string points its reference at
     * a different config entry.
     */
    public static final ConfigRef<ItemDef> TERRIBLE_CHAKRAM = create("terrible_chakram");
    public static final ConfigRef<ItemDef> TERRIBLE_HELMET = create("terrible_helmet");
    public static final ConfigRef<ItemDef> TERRIBLE_CHESTPLATE = create("terrible_chestplate");
    public static final ConfigRef<ItemDef> TERRIBLE_LEGGINGS = create("terrible_leggings");
    public static final ConfigRef<ItemDef> TERRIBLE_BOOTS = create("terrible_boots");
    public static final ConfigRef<ItemDef> ABYSSAL_HEAUME = create("abyssal_heaume");
    public static final ConfigRef<ItemDef> ABYSSAL_TIARA = create("abyssal_tiara");
    public static final ConfigRef<ItemDef> ABYSSAL_BRIGANDINE = create("abyssal_brigandine");
    public static final ConfigRef<ItemDef> ABYSSAL_LEGGINGS = create("abyssal_leggings");
    public static final ConfigRef<ItemDef> ABYSSAL_BOOTS = create("abyssal_boots");
    public static final ConfigRef<ItemDef> SALVAGER_HELMET = create("salvager_helmet");
    public static final ConfigRef<ItemDef> SALVAGER_SUIT = create("salvager_suit");
    public static final ConfigRef<ItemDef> SALVAGER_WADERS = create("salvager_waders");
    public static final ConfigRef<ItemDef> SALVAGER_BOOTS = create("salvager_boots");

    /**
     * Every reference shares the ITEM_CONFIG key, so only the name separates them; two fields with
     * the same name would build references to the same id.
     */
    private static ConfigRef<ItemDef> create(String name) {
        return ConfigRef.create(AquamiraeRegistries.Key.ITEM_CONFIG, Aquamirae.id(name));
    }

    /**
     * Loads the class, which creates each reference before the items that subscribe to them.
     */
    public static void init() {

    }
}
