// Stand-in for Minecraft's ClampedItemPropertyFunction under its intermediary name
// (ClampedModelPredicateProvider): a value an item model reads, held to 0..1.
package net.minecraft;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.Nullable;

public interface class_6395 {

    /**
     * Nothing clamps this in this stub, unlike Minecraft, whose call() clamps it to 0..1.
     */
    float unclampedCall(ItemStack stack, @Nullable ClientLevel level, @Nullable LivingEntity entity, int seed);
}
