/*
 * Intercepts using a lectern without an item. If the lectern holds a logbook, vanilla handling is
 * cancelled, and a server player is sent a payload carrying the book.
 */
package dev.midelix.aquamirae.integration.mixin;

import dev.midelix.aquamirae.network.ClientboundLogBookOpenPayload;
import dev.midelix.aquamirae.registry.AquamiraeItems;
import dev.midelix.fragmentum.api.network.FragmentumNetworking;

import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3222;
import net.minecraft.class_3715;
import net.minecraft.class_3722;
import net.minecraft.class_3965;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_3715.class)
public abstract class MixinLecternBlock {

    @Inject(method = "method_55766", at = @At("HEAD"), cancellable = true)
    private void useWithoutItem$onHead(class_2680 state, class_1937 level, class_2338 pos, class_1657 player, class_3965 hitResult, CallbackInfoReturnable<class_1269> cir) {
        // A position without a lectern block entity, or a lectern holding any other book, falls
        // through to vanilla handling.
        if (!(level.method_8321(pos) instanceof class_3722 lectern)) return;
        final class_1799 book = lectern.method_17520();
        if (!book.method_31574(AquamiraeItems.LOGBOOK.get())) return;
        // Only server players get the payload. Other players skip the send, but the result is
        // still set.
        if (player instanceof class_3222 serverPlayer)
            FragmentumNetworking.INSTANCE.sendTo(serverPlayer, new ClientboundLogBookOpenPayload(book));
        // The return value is built from the level's field_9236 flag, so handling is cancelled on
        // both sides with a matching result.
        cir.setReturnValue(class_1269.method_29236(level.field_9236));
    }
}
