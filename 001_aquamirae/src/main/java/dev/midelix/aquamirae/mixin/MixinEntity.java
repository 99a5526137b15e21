/*
 * Shrinks the squared distance passed to Entity.shouldRenderAtSqrDistance for item entities that
 * pass the SHIP_GRAVEYARD_ECHO check, so they stay visible from farther away; every other entity
 * keeps the value unchanged.
 */
package dev.midelix.aquamirae.mixin;

import dev.midelix.aquamirae.registry.AquamiraeItems;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Mixin(Entity.class)
public abstract class MixinEntity {

    @ModifyVariable(method = "shouldRenderAtSqrDistance", at = @At("HEAD"), argsOnly = true)
    private double test(double distance) {
        final var self = (Entity) (Object) this;
        if (self instanceof ItemEntity entity) {
            if (!entity.m_32055_().m_150930_(AquamiraeItems.SHIP_GRAVEYARD_ECHO.get())) return distance;
            // Scaling by 0.2 stretches the range about 2.24 times: an item 100 blocks away reports
            // 10000 × 0.2 = 2000, the same as one about 44.7 blocks away.
            return distance * 0.2;
        }
        return distance;
    }
}
