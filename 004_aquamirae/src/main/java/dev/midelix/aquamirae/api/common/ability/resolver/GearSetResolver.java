/*
 * Factory for a resolver bound to one class_6862<class_1792> tag; create builds a
 * GearSetResolverImpl and exposes it through the AbilityResolver contract.
 */
package dev.midelix.aquamirae.api.common.ability.resolver;

import dev.midelix.aquamirae.common.ability.GearSetResolverImpl;

import net.minecraft.class_1792;
import net.minecraft.class_6862;

public interface GearSetResolver extends AbilityResolver {

    static GearSetResolver create(class_6862<class_1792> gearTag) {
        return new GearSetResolverImpl(gearTag);
    }
}
