/*
 * Adds two pieces of per-level state to every server level: a table of sub-part entities keyed by
 * integer id, and a list of running tickable events. An event is added and started when it is
 * triggered. At the end of every level tick it is ticked. Once it reports finished, it is stopped
 * and dropped. Entity lookup by id falls back to a hook only when the normal lookup finds nothing.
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
public abstract class MixinServerLevel implements ExtensionServerLevel {

    /**
     * Exposed through the getter below. The hook used by getEntityOrPart can then reach this
     * level's sub-parts.
     */
    @Unique private final Int2ObjectMap<SubPartEntity<?>> aquamirae$subPartEntities = new Int2ObjectOpenHashMap<>();
    @Unique private final List<TickableEvent> aquamirae$tickableEvents = new ArrayList<>();

    @Override
    public Int2ObjectMap<SubPartEntity<?>> aquamirae$getSubParts() {
        return aquamirae$subPartEntities;
    }

    @Override
    public void aquamirae$triggerEvent(TickableEvent event) {
        aquamirae$tickableEvents.add(event);
        // onStart runs after the event is already in the list. Its first tick comes at the end of
        // the current or next level tick.
        event.onStart((ServerLevel) (Object) this);
    }

    @Inject(method = "tick", at = @At("TAIL"))
    private void tick$onTail(BooleanSupplier hasTimeLeft, CallbackInfo ci) {
        final var self = (ServerLevel) (Object) this;
        // removeIf ticks each event once per level tick and removes it in the same pass when it is
        // finished. So onStop runs once per event, straight after its last tick.
        aquamirae$tickableEvents.removeIf(event -> {
            event.tick(self);
            if (event.isFinished()) {
                event.onStop(self);
                return true;
            } else {
                return false;
            }
        });
    }

    @Inject(method = "getEntityOrPart", at = @At("RETURN"), cancellable = true)
    private void getEntityOrPart$modifyResult(int id, CallbackInfoReturnable<@Nullable Entity> cir) {
        // A real entity with this id always wins. The sub-part hook is asked only when the
        // original lookup returned null.
        if (cir.getReturnValue() != null) return;
        cir.setReturnValue(HookServerLevel.supplyEntityPart((ServerLevel) (Object) this, id));
    }
}
