/*
 * Item tag keys for the gear sets. Their paths sit under gear_set/, and they match the
 * TagKey<Item> that GearSetResolver.create takes.
 */
package dev.midelix.aquamirae.api.common.tags;

import dev.midelix.aquamirae.Aquamirae;

import net.minecraft.core.registries.Registries;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;

public final class AquamiraeItemTags {

    public static final TagKey<Item> TERRIBLE_GEAR_SET = create("gear_set/terrible");
    public static final TagKey<Item> ABYSSAL_GEAR_SET = create("gear_set/abyssal");
    public static final TagKey<Item> SALVAGER_GEAR_SET = create("gear_set/salvager");
    public static final TagKey<Item> SPECIAL_GEAR_SET = create("gear_set/special");

    /**
     * Wraps Aquamirae.id(path) in an item TagKey; for example, gear_set/abyssal becomes the
     * ABYSSAL_GEAR_SET key.
     */
    private static TagKey<Item> create(String path) {
        return TagKey.m_203882_(Registries.f_256913_, Aquamirae.id(path));
    }

}
