/*
 * Callback for abilities that react when an effect instance is added to an entity; the default
 * does nothing.
 */
package dev.midelix.aquamirae.api.common.ability.capability;

import net.minecraft.class_1293;
import net.minecraft.class_1309;

public interface IEffectHandler {

    default void onEffectAdded(class_1309 entity, class_1293 effectInstance) {}

}
