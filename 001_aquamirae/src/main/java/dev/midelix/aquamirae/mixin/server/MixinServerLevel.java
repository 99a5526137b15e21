/*
 * Adds two pieces of mod state to ServerLevel through ServerLevelExtension: a map of sub-part
 * entities keyed by int id and a list of running TickableEvents. Events enter through
 * aquamirae$triggerEvent, are ticked at the tail of each level tick, and leave once isFinished
 * reports true. getEntityOrPart falls back to ServerLevelHandler when vanilla resolves nothing.
 */
package dev.midelix.aquamirae.mixin.server;

import dev.midelix.aquamirae.api.common.entity.SubPartEntity;
import dev.midelix.aquamirae.api.server.TickableEvent;
import dev.midelix.aquamirae.server.hook.extension.ServerLevelExtension;
import dev.midelix.aquamirae.server.hook.handler.ServerLevelHandler;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;
import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(ServerLevel.class)
public abstract class MixinServerLevel implements ServerLevelExtension {

    @Unique private final Int2ObjectMap<SubPartEntity<?>> aquamirae$subPartEntities = new Int2ObjectOpenHashMap<>();
    @Unique private final List<TickableEvent> aquamirae$tickableEvents = new ArrayList<>();

    /**
     * Hands out the live map rather than a copy, so changes made through this getter affect this
     * level directly.
     */
    @Override public Int2ObjectMap<SubPartEntity<?>> aquamirae$getSubParts() {
        return this.aquamirae$subPartEntities;
    }

    @Override
    public void aquamirae$triggerEvent(TickableEvent event) {
        // The event is added before onStart runs, so it is already registered during its start
        // logic. Its first tick comes at the next tail of tick.
        this.aquamirae$tickableEvents.add(event);
        event.onStart((ServerLevel) (Object) this);
    }

    @Inject(
            method = "tick",
            at = @At("TAIL")
    )
    private void aquamirae$onTick(BooleanSupplier hasTimeLeft, CallbackInfo ci) {
        final var self = (ServerLevel) (Object) this;
        // Each event is ticked once per level tick, in insertion order. One that reports finished
        // gets onStop in the same pass and is then removed. Example: an event that finishes on its
        // third tick sees tick three times, then onStop once, and is not ticked again.
        this.aquamirae$tickableEvents.removeIf(
                event -> {
                    event.tick(self);
                    if (event.isFinished()) {
                        event.onStop(self);
                        return true;
                    } else return false;
                }
        );
    }

    @Inject(
            method = "getEntityOrPart",
            at = @At("RETURN"),
            cancellable = true
    )
    private void aquamirae$supplyEntityPart(int id, CallbackInfoReturnable<@Nullable Entity> cir) {
        // A non-null vanilla result wins. Only an id vanilla could not resolve reaches
        // ServerLevelHandler.supplyEntityPart, and its answer, null included, becomes the return
        // value.
        if (cir.getReturnValue() != null) return;
        cir.setReturnValue(ServerLevelHandler.supplyEntityPart((ServerLevel) (Object) this, id));
    }
}
