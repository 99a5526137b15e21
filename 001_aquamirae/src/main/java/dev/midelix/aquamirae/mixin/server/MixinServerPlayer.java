/*
 * Routes two ServerPlayer hooks to ServerPlayerHandler: copying state in restoreFrom, and a veto
 * over die.
 */
package dev.midelix.aquamirae.mixin.server;

import dev.midelix.aquamirae.server.hook.handler.ServerPlayerHandler;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ServerPlayer.class)
public abstract class MixinServerPlayer {

    /**
     * Runs at the head, before vanilla copies anything. It passes this as the receiving player,
     * that as the source, and keepEverything unchanged.
     */
    @Inject(
            method = "restoreFrom",
            at = @At("HEAD")
    )
    private void aquamirae$onRestoreFrom(ServerPlayer that, boolean keepEverything, CallbackInfo ci) {
        ServerPlayerHandler.restoreFrom((ServerPlayer) (Object) this, that, keepEverything);
    }

    @Inject(
            method = "die",
            at = @At("HEAD"),
            cancellable = true
    )
    private void aquamirae$cancelDeath(DamageSource cause, CallbackInfo ci) {
        // When the handler returns true, die is cancelled at its start, so none of the vanilla
        // death handling runs.
        if (!ServerPlayerHandler.cancelDeath((ServerPlayer) (Object) this, cause)) return;
        ci.cancel();
    }
}
