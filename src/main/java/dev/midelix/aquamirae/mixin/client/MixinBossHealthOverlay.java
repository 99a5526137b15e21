/*
 * Exposes the boss overlay's map of events through BossHealthOverlayExtension. It also calls
 * BossHealthOverlayHandler at the end of the per-event draw method, with the same graphics, x and
 * y.
 */
package dev.midelix.aquamirae.mixin.client;

import dev.midelix.aquamirae.client.hook.extension.BossHealthOverlayExtension;
import dev.midelix.aquamirae.client.hook.handler.BossHealthOverlayHandler;

import java.util.Collection;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_332;
import net.minecraft.class_337;
import net.minecraft.class_345;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Gives the overlay's boss events to BossHealthOverlayHelper, and lets the handler draw over each
 * bar once vanilla has drawn it.
 */
@Mixin(class_337.class)
public abstract class MixinBossHealthOverlay implements BossHealthOverlayExtension {

    @Shadow
    @Final
    private Map<UUID, class_345> field_2060;

    @Override
    public Collection<class_345> aquamirae$events() {
        // values() returns a live view of the shadowed map, not a copy. It changes whenever events
        // are added to or removed from the map.
        return this.field_2060.values();
    }

    /**
     * Injected at TAIL, so the handler draws after everything this method drew for that event.
     */
    @Inject(method = "method_1799", at = @At("TAIL"))
    private void aquamirae$customizeOverlay(class_332 graphics, int x, int y, class_345 event, CallbackInfo ci) {
        BossHealthOverlayHandler.customizeOverlay(event, graphics, x, y);
    }
}
