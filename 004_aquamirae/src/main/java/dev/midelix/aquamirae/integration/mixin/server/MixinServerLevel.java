/*
 * Adds two pieces of per-instance state to class_3218 through a Mixin: a map from int ids to
 * SubPartEntity objects, exposed by aquamirae$getSubParts, and a list of running TickableEvent
 * objects. aquamirae$triggerEvent registers an event and calls its onStart at once. After each run
 * of method_18765, every registered event is ticked, and any event that then reports finished gets
 * onStop and is dropped. A second injection replaces a null result of method_31424 with whatever
 * HookServerLevel.supplyEntityPart returns for the same id, so id lookups can fall back to parts.
 */
package dev.midelix.aquamirae.integration.mixin.server;

import dev.midelix.aquamirae.api.common.entity.SubPartEntity;
import dev.midelix.aquamirae.api.server.TickableEvent;
import dev.midelix.aquamirae.integration.extension.server.ExtensionServerLevel;
import dev.midelix.aquamirae.integration.hook.server.HookServerLevel;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;
import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import net.minecraft.class_1297;
import net.minecraft.class_3218;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_3218.class)
public abstract class MixinServerLevel implements ExtensionServerLevel {

    /**
     * The map is keyed by int id and owned by this level instance, with no other copy. Callers
     * fill and read it only through aquamirae$getSubParts.
     */
    @Unique private final Int2ObjectMap<SubPartEntity<?>> aquamirae$subPartEntities = new Int2ObjectOpenHashMap<>();
    @Unique private final List<TickableEvent> aquamirae$tickableEvents = new ArrayList<>();
    @Override public Int2ObjectMap<SubPartEntity<?>> aquamirae$getSubParts() { return this.aquamirae$subPartEntities; }

    @Override
    public void aquamirae$triggerEvent(TickableEvent event) {
        // The event is added before onStart runs, so the next tail pass of method_18765 ticks it
        // even if onStart already did work.
        this.aquamirae$tickableEvents.add(event);
        event.onStart((class_3218) (Object) this);
    }

    @Inject(method = "method_18765", at = @At("TAIL"))
    private void tick$onTail(BooleanSupplier hasTimeLeft, CallbackInfo ci) {
        final var self = (class_3218) (Object) this;
        // In one pass, removeIf ticks each event exactly once, then checks isFinished. onStop runs
        // only for events that finished on this tick, just before they leave the list, so no event
        // gets onStop twice.
        this.aquamirae$tickableEvents.removeIf(event -> {
            event.tick(self);
            if (!event.isFinished()) return false;
            event.onStop(self);
            return true;
        });
    }

    @Inject(method = "method_31424", at = @At("RETURN"), cancellable = true)
    private void getEntityOrPart$modifyResult(int id, CallbackInfoReturnable<@Nullable class_1297> cir) {
        // Only a null original result is replaced. A found entity is returned unchanged, and parts
        // are never consulted for it.
        if (cir.getReturnValue() != null) return;
        cir.setReturnValue(HookServerLevel.supplyEntityPart((class_3218) (Object) this, id));
    }
}
