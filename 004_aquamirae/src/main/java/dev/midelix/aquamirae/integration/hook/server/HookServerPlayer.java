/*
 * Server player hooks that carry the remnant saber bonus over to a new player copy and pass death
 * cancellation on to the shared living-entity hook.
 */
package dev.midelix.aquamirae.integration.hook.server;

import dev.midelix.aquamirae.api.common.PlayerHelper;
import dev.midelix.aquamirae.integration.hook.HookLivingEntity;

import net.minecraft.class_1282;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_3222;

public final class HookServerPlayer {

    public static void restoreFrom(class_3222 self, class_3222 from, boolean keepEverything) {
        // The bonus is copied whatever keepEverything says, so it carries over even when that flag
        // is false.
        PlayerHelper.setRemnantSaberBonus((class_1657) self, PlayerHelper.getRemnantSaberBonus((class_1657) from));
    }

    public static boolean cancelDeath(class_3222 self, class_1282 source) {
        return HookLivingEntity.cancelDeath((class_1309) self, source);
    }
}
