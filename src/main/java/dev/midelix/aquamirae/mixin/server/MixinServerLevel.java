/*
 * Adds two per-level stores to class_3218: a map of sub-part entities by int id, exposed through
 * ServerLevelExtension, and a list of running TickableEvents. Events start when triggered, are
 * ticked at the end of each method_18765 call, and are stopped and dropped once finished.
 * LeviathanEventManager is ticked after them. When method_31424 finds no entity for an id,
 * ServerLevelHandler is asked to supply a sub-part.
 */
package dev.midelix.aquamirae.mixin.server;

import dev.midelix.aquamirae.api.common.entity.SubPartEntity;
import dev.midelix.aquamirae.api.server.TickableEvent;
import dev.midelix.aquamirae.common.leviathan.LeviathanEventManager;
import dev.midelix.aquamirae.server.hook.extension.ServerLevelExtension;
import dev.midelix.aquamirae.server.hook.handler.ServerLevelHandler;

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

@SuppressWarnings("unused")
@Mixin(class_3218.class)
public abstract class MixinServerLevel implements ServerLevelExtension {

    @Unique
    private final Int2ObjectMap<SubPartEntity<?>> aquamirae$subPartEntities = new Int2ObjectOpenHashMap<>();
    @Unique
    private final List<TickableEvent> aquamirae$tickableEvents = new ArrayList<>();

    @Override
    public Int2ObjectMap<SubPartEntity<?>> aquamirae$getSubParts() {
        return aquamirae$subPartEntities;
    }

    @Override
    public void aquamirae$triggerEvent(TickableEvent event) {
        aquamirae$tickableEvents.add(event);
        event.onStart((class_3218) (Object) this);
    }

    @Inject(method = "method_18765", at = @At("TAIL"))
    private void aquamirae$onTick(BooleanSupplier hasTimeLeft, CallbackInfo ci) {
        var self = (class_3218) (Object) this;

        // tick comes before isFinished, so an event gets one last tick on the pass it ends; onStop
        // then runs and the event is removed in that same pass.
        aquamirae$tickableEvents.removeIf(event -> {
            event.tick(self);
            if (event.isFinished()) {
                event.onStop(self);
                return true;
            }
            return false;
        });
        LeviathanEventManager.serverTick(self);
    }

    @Inject(method = "method_31424", at = @At("RETURN"), cancellable = true)
    private void aquamirae$supplyEntityPart(int id, CallbackInfoReturnable<@Nullable class_1297> cir) {
        // Vanilla results take precedence; only a null lookup reaches the handler, whose answer,
        // null included, becomes the result.
        if (cir.getReturnValue() != null) return;

        cir.setReturnValue(ServerLevelHandler.supplyEntityPart((class_3218) (Object) this, id));
    }
}
