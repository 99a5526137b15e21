/*
 * One tier of a set: the piece count that unlocks an ability, a per-entity activation check and a
 * per-item display check.
 */
package dev.midelix.aquamirae.api.common.ability;

import net.minecraft.class_1309;
import net.minecraft.class_1792;

public interface AbilitySetTier {

    int requiredPieces();

    Ability ability();

    boolean shouldActivate(class_1309 entity);

    boolean shouldDisplay(class_1792 item);
}
