/*
 * Injects at the head of two class_3222 methods, with mixin priority 0. method_14203 passes this
 * instance, the other class_3222 and the keepEverything flag to HookServerPlayer.restoreFrom
 * before the original body runs. method_6078 is cancelled whenever HookServerPlayer.cancelDeath
 * returns true for the given class_1282 cause.
 */
package dev.midelix.aquamirae.integration.mixin.server;

import dev.midelix.aquamirae.integration.hook.server.HookServerPlayer;

import net.minecraft.class_1282;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = class_3222.class, priority = 0)
public abstract class MixinServerPlayer {

    @Inject(method = "method_14203", at = @At("HEAD"))
    private void restoreFrom$onHead(class_3222 that, boolean keepEverything, CallbackInfo ci) {
        HookServerPlayer.restoreFrom((class_3222) (Object) this, that, keepEverything);
    }

    @Inject(method = "method_6078", at = @At("HEAD"), cancellable = true)
    private void die$cancelDeath(class_1282 cause, CallbackInfo ci) {
        // A false result lets the original method body run. A true result cancels it before any of
        // its code executes.
        if (!HookServerPlayer.cancelDeath((class_3222) (Object) this, cause)) return;
        ci.cancel();
    }
}
