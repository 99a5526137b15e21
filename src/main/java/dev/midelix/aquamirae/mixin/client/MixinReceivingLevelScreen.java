/*
 * While AquamiraeClient reports a pending maelstrom, replaces the method_25434 call inside
 * class_434's method_25394 with a tiled blue-ice drawing; otherwise that call runs unchanged.
 */
package dev.midelix.aquamirae.mixin.client;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import dev.midelix.aquamirae.client.AquamiraeClient;

import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_434;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(class_434.class)
public abstract class MixinReceivingLevelScreen {

    @Unique
    private static final class_2960 AQUAMIRAE$TEXTURE = new class_2960("textures/block/blue_ice.png");

    @WrapOperation(require = 0, method = "method_25394", at = @At(
            value = "INVOKE",
            target = "Lnet/minecraft/class_434;method_25434(Lnet/minecraft/class_332;)V"
    ))
    private void replaceBackground(
            class_434 self,
            class_332 graphics,
            Operation<Void> original
    ) {

        if (AquamiraeClient.isMaelstromPending()) {
            // The three 0.25 values darken the ice, and the all-ones call afterwards resets them
            // so later drawing on the same graphics object is not darkened too.
            graphics.method_51422(0.25F, 0.25F, 0.25F, 1F);
            // Covers the area from 0,0 to the screen's field_22789 by field_22790, with 32 by 32
            // as the last pair; returning afterwards skips the original call entirely.
            graphics.method_25291(
                    AQUAMIRAE$TEXTURE, 0, 0, 0,
                    0f, 0f, self.field_22789, self.field_22790, 32, 32);
            graphics.method_51422(1F, 1F, 1F, 1F);
            return;
        }

        original.call(self, graphics);
    }
}
