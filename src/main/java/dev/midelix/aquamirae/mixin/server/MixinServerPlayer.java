/*
 * Hooks two class_3222 methods into ServerPlayerHandler: it receives both players and the flag at
 * the start of method_14203, and it can veto method_6078 before any vanilla code runs.
 */
package dev.midelix.aquamirae.mixin.server;

import dev.midelix.aquamirae.server.hook.handler.ServerPlayerHandler;

import net.minecraft.class_1282;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@SuppressWarnings("unused")
@Mixin(class_3222.class)
public abstract class MixinServerPlayer {

    @Inject(method = "method_14203", at = @At("HEAD"))
    private void aquamirae$onRestoreFrom(class_3222 that, boolean keepEverything, CallbackInfo ci) {
        ServerPlayerHandler.restoreFrom((class_3222) (Object) this, that, keepEverything);
    }

    @Inject(method = "method_6078", at = @At("HEAD"), cancellable = true)
    private void aquamirae$cancelDeath(class_1282 cause, CallbackInfo ci) {
        // A true result cancels the whole method_6078 body for this cause; false lets it run
        // normally.
        if (!ServerPlayerHandler.cancelDeath((class_3222) (Object) this, cause)) return;

        ci.cancel();
    }
}
