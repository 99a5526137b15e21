package dev.midelix.aquamirae.common.hook.handler;

import dev.midelix.aquamirae.api.common.helper.PlayerHelper;
import dev.midelix.aquamirae.common.hook.LivingEntityHooks;
import dev.midelix.aquamirae.registry.AquamiraeEffects;

import net.minecraft.class_1282;
import net.minecraft.class_1657;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.player.Player;

public final class PlayerHandler {

    /**
     * Always false, so this hook never grants an invulnerability of its own.
     */
    public static boolean isInvulnerableTo(Player self, DamageSource source) {
        return false;
    }

    /**
     * A player's damage goes through the same pipeline as every other living entity's.
     */
    public static float modifyDamageAmount(Player self, DamageSource source, float amount) {
        return LivingEntityHooks.modifyDamageAmount(self, (class_1282) source, amount);
    }

    /**
     * While the maelstrom omen lasts, the player is drawn toward the maelstrom: the teleport
     * progress rises a step a tick (full after 5 seconds), when the omen carries the player over;
     * without the omen it falls back by the same step. The server keeps it.
     */
    public static void tick(Player self) {
        if (self.level().isClientSide) return;
        final var player = (class_1657) self;
        final var step = self.hasEffect(AquamiraeEffects.MAELSTROM_OMEN.get()) ? TELEPORT_PROGRESS_STEP : -TELEPORT_PROGRESS_STEP;
        // Decay stops once progress is 0 or less. A value off the step grid can end a little below
        // 0. While the omen lasts, nothing here caps the rise.
        if (step < 0 && PlayerHelper.getTeleportProgress(player) <= 0) return;
        PlayerHelper.addTeleportProgress(player, step);
    }

    /**
     * At 0.01 per tick, progress goes from 0 to 1.0 in 100 ticks, which is 5 seconds at 20 ticks
     * per second.
     */
    private static final float TELEPORT_PROGRESS_STEP = 0.01F;
}
