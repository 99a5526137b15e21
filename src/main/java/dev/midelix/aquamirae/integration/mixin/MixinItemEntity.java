/*
 * Keeps item entities whose stack has the no-gravity component floating. Setting such a stack
 * turns on the entity's no-gravity flag, and each tick damps the vertical part of their velocity.
 */
package dev.midelix.aquamirae.integration.mixin;

import dev.midelix.aquamirae.registry.AquamiraeDataComponents;

import net.minecraft.class_1542;
import net.minecraft.class_1799;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1542.class)
public abstract class MixinItemEntity {

    @Inject(method = "method_6979", at = @At("RETURN"))
    private void setItem$onReturn(class_1799 stack, CallbackInfo info) {
        final class_1542 self = (class_1542) (Object) this;
        if (!stack.method_57826(AquamiraeDataComponents.NO_GRAVITY)) return;
        // Runs after each setItem call, using the stack that was just passed in.
        self.method_5875(true);
    }

    @Inject(method = "method_5773", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_1297;method_5773()V"))
    private void tick$onSuperTick(CallbackInfo info) {
        final class_1542 self = (class_1542) (Object) this;
        if (!self.method_6983().method_57826(AquamiraeDataComponents.NO_GRAVITY)) return;
        // Fires just before the superclass tick call. Vertical velocity is multiplied by 0.95 each
        // tick, so 0.4 becomes 0.38 and then 0.361, while horizontal motion is unchanged.
        self.method_18799(self.method_18798().method_18805(1.0D, 0.95F, 1.0D));
    }
}
