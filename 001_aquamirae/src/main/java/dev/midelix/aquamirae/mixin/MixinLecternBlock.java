/*
 * Takes over right-clicks on a lectern that holds a LOGBOOK. The server sends the clicking player
 * a ClientboundLogBookOpenPayload carrying the book, and the result is fixed here on both sides. A
 * lectern with any other content falls through to LecternBlock.use unchanged.
 */
package dev.midelix.aquamirae.mixin;

import dev.midelix.aquamirae.network.ClientboundLogBookOpenPayload;
import dev.midelix.aquamirae.registry.AquamiraeItems;
import dev.midelix.fragmentum.api.network.FragmentumNetworking;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.LecternBlock;
import net.minecraft.world.level.block.entity.LecternBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(LecternBlock.class)
public abstract class MixinLecternBlock {

    @Inject(method = "use", at = @At("HEAD"), cancellable = true)
    private void openLogBookScreen(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit, CallbackInfoReturnable<InteractionResult> cir) {
        // A missing or different block entity leaves the click to vanilla.
        if (!(level.m_7702_(pos) instanceof LecternBlockEntity lectern)) return;
        final var book = lectern.m_59566_();
        if (!book.m_150930_(AquamiraeItems.LOGBOOK.get())) return;
        // Only a ServerPlayer gets the payload, so on the client nothing is sent, but the call is
        // still cancelled below.
        if (player instanceof ServerPlayer serverPlayer)
            FragmentumNetworking.INSTANCE.sendTo(serverPlayer, new ClientboundLogBookOpenPayload(book));
        // Setting the return value cancels the rest of use, so vanilla never handles a LOGBOOK
        // lectern; the result is chosen from level.f_46443_.
        cir.setReturnValue(InteractionResult.m_19078_(level.f_46443_));
    }
}
