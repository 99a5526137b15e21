/*
 * Hooks class_3218's inner class_5526 so that method_31436 and method_31437 each call
 * ServerLevelHandler with the owning level and the entity, just before the entity's method_42147
 * call. The level comes from the target's final field field_26936, shadowed here under the name
 * level.
 */
package dev.midelix.aquamirae.mixin.server;

import dev.midelix.aquamirae.server.hook.handler.ServerLevelHandler;

import net.minecraft.class_1297;
import net.minecraft.class_3218;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@SuppressWarnings("unused")
@Mixin(targets = "net/minecraft/class_3218$class_5526")
public abstract class MixinServerLevelEntityCallbacks {

    @Shadow(aliases = "field_26936") @Final class_3218 level;

    /**
     * Without an ordinal, the hook is placed before every matching method_42147 call in
     * method_31436, so the handler sees the entity before that call runs.
     */
    @Inject(method = "method_31436", at = @At(
            value = "INVOKE",
            target = "Lnet/minecraft/class_1297;method_42147(Ljava/util/function/BiConsumer;)V",
            shift = At.Shift.BEFORE
    ))
    private void aquamirae$onTrackingStart(class_1297 entity, CallbackInfo ci) {
        ServerLevelHandler.OnTrackingStart(level, entity);
    }

    @Inject(method = "method_31437", at = @At(
            value = "INVOKE",
            target = "Lnet/minecraft/class_1297;method_42147(Ljava/util/function/BiConsumer;)V",
            shift = At.Shift.BEFORE
    ))
    private void aquamirae$onTrackingEnd(class_1297 entity, CallbackInfo ci) {
        ServerLevelHandler.OnTrackingEnd(level, entity);
    }
}
