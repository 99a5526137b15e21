/*
 * When one player object is restored from another, three per-player values are copied from the old
 * object to the new one. The copy happens whatever keepEverything says. Death cancellation is
 * passed through to LivingEntityHooks.
 */
package dev.midelix.aquamirae.server.hook.handler;

import dev.midelix.aquamirae.api.common.helper.PlayerHelper;
import dev.midelix.aquamirae.common.hook.LivingEntityHooks;

import net.minecraft.class_1282;
import net.minecraft.class_3222;

public final class ServerPlayerHandler {

    public static void restoreFrom(class_3222 self, class_3222 from, boolean keepEverything) {
        PlayerHelper.setRemnantSaberBonus(self, PlayerHelper.getRemnantSaberBonus(from));
        PlayerHelper.setOverworldPos(self, PlayerHelper.getOverworldPos(from));
        PlayerHelper.setMaelstromPos(self, PlayerHelper.getMaelstromPos(from));
    }

    public static boolean cancelDeath(class_3222 self, class_1282 source) {
        return LivingEntityHooks.cancelDeath(self, source);
    }
}
