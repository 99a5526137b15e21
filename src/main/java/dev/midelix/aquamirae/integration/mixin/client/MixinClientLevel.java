/*
 * Injects into the client level's tick method so that HookClientLevel.onTick receives the level
 * being ticked.
 */
package dev.midelix.aquamirae.integration.mixin.client;

import dev.midelix.aquamirae.integration.hook.client.HookClientLevel;

import java.util.function.BooleanSupplier;

import net.minecraft.class_638;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Runs the client level hook after each client level tick.
 */
@Mixin(class_638.class)
public abstract class MixinClientLevel {

    /**
     * TAIL places the call just before the method's final return, after the rest of the tick body.
     */
    @Inject(method = "method_8441", at = @At("TAIL"))
    private void tick$onTail(BooleanSupplier hasTimeLeft, CallbackInfo ci) {
        // The cast goes through Object because, to the compiler, the mixin class is not a
        // class_638.
        HookClientLevel.onTick((class_638) (Object) this);
    }
}
