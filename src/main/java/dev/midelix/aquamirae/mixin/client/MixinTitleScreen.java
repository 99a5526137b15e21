/*
 * When THEMED_MAIN_MENU is on, routes the method_3317 call in class_442's method_25394 to a
 * panorama built from the mod's own cube map, passing the same two floats; otherwise the original
 * call runs.
 */
package dev.midelix.aquamirae.mixin.client;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import dev.midelix.aquamirae.Aquamirae;
import dev.midelix.aquamirae.config.early.EarlyConfig;

import net.minecraft.class_442;
import net.minecraft.class_751;
import net.minecraft.class_766;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(class_442.class)
@SuppressWarnings("unused")
public abstract class MixinTitleScreen {

    /**
     * The cube map is built once for the class, while each class_442 instance gets its own
     * class_766 wrapping it, so that panorama's state lasts as long as the screen.
     */
    private static final class_751 CUSTOM_CUBE_MAP = new class_751(Aquamirae.id("textures/gui/title/panorama"));
    private final class_766 customPanorama = new class_766(CUSTOM_CUBE_MAP);

    @WrapOperation(require = 0, method = "method_25394", at = @At(
            value = "INVOKE",
            target = "Lnet/minecraft/class_766;method_3317(FF)V"
    ))
    private void injectCustomPanorama(
            class_766 instance,
            float deltaT,
            float alpha,
            Operation<Void> original
    ) {

        // Read on every call, so changing the setting takes effect on the next call without
        // rebuilding the screen.
        if (EarlyConfig.THEMED_MAIN_MENU.get()) {
            customPanorama.method_3317(deltaT, alpha);
            return;
        }

        original.call(instance, deltaT, alpha);
    }
}
