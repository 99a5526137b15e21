/*
 * Forwards events from class_310 to MinecraftHandler: the start of method_1481, the end of
 * method_1523, and three points in method_1544, whose class_5195 result the handler may replace.
 * Within method_1544 the HEAD hook runs first, so a value set there returns at once and neither
 * later hook runs. The hook after the method_23753 call comes next. The RETURN hook sees whatever
 * result the method would otherwise give.
 */
package dev.midelix.aquamirae.mixin.client;

import dev.midelix.aquamirae.client.hook.handler.MinecraftHandler;

import net.minecraft.class_310;
import net.minecraft.class_5195;
import net.minecraft.class_638;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@SuppressWarnings("unused")
@Mixin(class_310.class)
public abstract class MixinMinecraft {

    @Inject(method = "method_1481", at = @At("HEAD"))
    private void aquamirae$onSetLevel(@Nullable class_638 levelClient, CallbackInfo ci) {
        MinecraftHandler.onSetLevel((class_310) (Object) this);
    }

    @Inject(method = "method_1523", at = @At("TAIL"))
    private void aquamirae$onRunTick(boolean renderLevel, CallbackInfo ci) {
        MinecraftHandler.onRunTick((class_310) (Object) this);
    }

    @Inject(method = "method_1544", at = @At("RETURN"), cancellable = true)
    private void aquamirae$injectMenuMusic(CallbackInfoReturnable<class_5195> cir) {
        // The computed result is passed in so the handler can decide from it; if the handler never
        // calls the setter, that result is kept.
        MinecraftHandler.injectMenuMusic((class_310) (Object) this, cir.getReturnValue(), cir::setReturnValue);
    }

    @Inject(method = "method_1544", at = @At(
            value = "INVOKE",
            target = "Lnet/minecraft/class_1937;method_23753(Lnet/minecraft/class_2338;)Lnet/minecraft/class_6880;",
            shift = At.Shift.AFTER
    ), cancellable = true)
    private void aquamirae$injectGameplayMusic(CallbackInfoReturnable<class_5195> cir) {
        MinecraftHandler.injectGameplayMusic((class_310) (Object) this, cir::setReturnValue);
    }

    @Inject(method = "method_1544", at = @At("HEAD"), cancellable = true)
    private void aquamirae$injectBossMusic(CallbackInfoReturnable<class_5195> cir) {
        // Because a set return value cancels at HEAD, a boss choice here overrides both the
        // gameplay and menu hooks below.
        MinecraftHandler.injectBossMusic((class_310) (Object) this, cir::setReturnValue);
    }
}
