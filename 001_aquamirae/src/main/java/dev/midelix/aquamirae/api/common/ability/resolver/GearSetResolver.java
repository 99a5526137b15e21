/*
 * AbilityResolver keyed by an item tag; create wraps the given tag in a new GearSetResolverImpl on
 * each call.
 */
package dev.midelix.aquamirae.api.common.ability.resolver;

import dev.midelix.aquamirae.common.ability.GearSetResolverImpl;

import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;

public interface GearSetResolver extends AbilityResolver {

    static GearSetResolver create(TagKey<Item> gearTag) {
        return new GearSetResolverImpl(gearTag);
    }

}
