/*
 * Static hooks for a server player: restoreFrom copies mod state from the old player object to its
 * replacement, and cancelDeath hands the decision to the shared living-entity hook.
 */
package dev.midelix.aquamirae.server.hook.handler;

import dev.midelix.aquamirae.api.common.helper.PlayerHelper;
import dev.midelix.aquamirae.common.hook.LivingEntityHooks;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;

public final class ServerPlayerHandler {

    public static void restoreFrom(ServerPlayer self, ServerPlayer from, boolean keepEverything) {
        // The saber bonus and both stored positions are copied whatever keepEverything is, so this
        // state carries over on every restore.
        PlayerHelper.setRemnantSaberBonus(self, PlayerHelper.getRemnantSaberBonus(from));
        PlayerHelper.setOverworldPos(self, PlayerHelper.getOverworldPos(from));
        PlayerHelper.setMaelstromPos(self, PlayerHelper.getMaelstromPos(from));
    }

    public static boolean cancelDeath(ServerPlayer self, DamageSource source) {
        return LivingEntityHooks.cancelDeath(self, source);
    }

}
