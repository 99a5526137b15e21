/*
 * Routes client lifecycle and music selection through HookMinecraft: the hook hears when a level
 * is set and after every tick, and gets three chances to pick the track in getSituationalMusic.
 * The music injections fire at method start, just after the biome lookup, and at return. Setting a
 * value on a cancellable callback ends the method, so a track supplied at an earlier stage keeps
 * the later stages from running.
 */
package dev.midelix.aquamirae.integration.mixin.client;

import dev.midelix.aquamirae.integration.hook.client.HookMinecraft;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.ReceivingLevelScreen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.sounds.Music;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@SuppressWarnings("DataFlowIssue")
@Mixin(Minecraft.class)
public abstract class MixinMinecraft {

    @Inject(
            method = "setLevel",
            at = @At("HEAD")
    )
    private void setLevel$onHead(ClientLevel level, ReceivingLevelScreen.Reason reason, CallbackInfo ci) {
        // Runs before the vanilla body. Only the client instance is forwarded; the new level and
        // reason are not passed on.
        HookMinecraft.onSetLevel((Minecraft) (Object) this);
    }

    @Inject(
            method = "runTick(Z)V",
            at = @At("TAIL")
    )
    private void runTick$onTail(boolean renderLevel, CallbackInfo ci) {
        // TAIL places this after the rest of the tick's work, once per runTick call.
        HookMinecraft.onRunTick((Minecraft) (Object) this);
    }

    @Inject(
            method = "getSituationalMusic",
            at = @At("HEAD"),
            cancellable = true
    )
    private void getSituationalMusic$onHead(CallbackInfoReturnable<Music> cir) {
        // cir::setReturnValue is handed over as a setter, and the hook decides whether to call it;
        // if it never does, vanilla selection continues.
        HookMinecraft.supplyBossMusic((Minecraft) (Object) this, cir::setReturnValue);
    }

    @Inject(
            method = "getSituationalMusic",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/world/level/Level;getBiome(Lnet/minecraft/core/BlockPos;)Lnet/minecraft/core/Holder;",
                    shift = At.Shift.AFTER
            ),
            cancellable = true
    )
    private void getSituationalMusic$onGetBiome(CallbackInfoReturnable<Music> cir) {
        HookMinecraft.supplyGameplayMusic((Minecraft) (Object) this, cir::setReturnValue);
    }

    @Inject(
            method = "getSituationalMusic",
            at = @At("RETURN"),
            cancellable = true
    )
    private void getSituationalMusic$onReturn(CallbackInfoReturnable<Music> cir) {
        // Receives the track vanilla chose and may replace it. The injection fires at every return
        // statement in the method.
        HookMinecraft.supplyMenuMusic((Minecraft) (Object) this, cir.getReturnValue(), cir::setReturnValue);
    }

}
