/*
 * Forwards two server-player moments to HookServerPlayer: copying state from the previous player
 * object, and the start of death, which the hook may veto.
 */
package dev.midelix.aquamirae.integration.mixin.server;

import dev.midelix.aquamirae.integration.hook.server.HookServerPlayer;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * ~ Server Player Mixin.
 * Fires {@link HookServerPlayer} for player restoring and death prevention.
 */
@Mixin(ServerPlayer.class)
public abstract class MixinServerPlayer {

    /**
     * Injected at HEAD, so the hook sees the old player before the rest of restoreFrom runs.
     * keepEverything is passed through unchanged.
     */
    @Inject(method = "restoreFrom", at = @At("HEAD"))
    private void restoreFrom$onHead(ServerPlayer that, boolean keepEverything, CallbackInfo ci) {
        HookServerPlayer.restoreFrom((ServerPlayer) (Object) this, that, keepEverything);
    }

    @Inject(method = "die", at = @At("HEAD"), cancellable = true)
    private void die$cancelDeath(DamageSource cause, CallbackInfo ci) {
        // If the hook returns true, the whole die method is skipped and none of its death handling
        // runs for this call.
        if (HookServerPlayer.cancelDeath((ServerPlayer) (Object) this, cause))
            ci.cancel();
    }
}
