/*
 * Scales down the squared distance passed to the render-distance check for item entities holding
 * the ship graveyard echo. For example, 100 is checked as 20.
 */
package dev.midelix.aquamirae.integration.mixin;

import dev.midelix.aquamirae.registry.AquamiraeItems;

import net.minecraft.class_1297;
import net.minecraft.class_1542;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Mixin(class_1297.class)
public abstract class MixinEntity {

    @ModifyVariable(method = "method_5640", at = @At("HEAD"), argsOnly = true)
    private double shouldRenderAtSqrDistance$modifyDistance(double distance) {
        final class_1297 self = (class_1297) (Object) this;
        if (self instanceof class_1542 entity) {
            // Items of any other kind keep the original distance, as do all non-item entities
            // below.
            if (!entity.method_6983().method_31574(AquamiraeItems.SHIP_GRAVEYARD_ECHO.get())) return distance;
            return distance * 0.2D;
        }
        return distance;
    }
}
