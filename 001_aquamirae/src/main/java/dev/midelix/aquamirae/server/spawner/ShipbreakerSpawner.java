/*
 * A per-level custom spawner that waits out a random cooldown counted in ticks. It then picks a
 * random player from the level's player list who is in the ice maze, triggers the shipbreaker
 * event at that player's position, and sends that player an earthquake packet. A success sets a
 * new long cooldown, and a failure waits only the configured retry delay. The tick method always
 * returns 0.
 */
package dev.midelix.aquamirae.server.spawner;

import dev.midelix.aquamirae.AquamiraeHelper;
import dev.midelix.aquamirae.config.CommonConfig;
import dev.midelix.aquamirae.network.ClientboundTestPayload;
import dev.midelix.aquamirae.server.event.ShipbreakerEvent;
import dev.midelix.fragmentum.api.network.FragmentumNetworking;

import java.util.ArrayList;
import java.util.Collections;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.CustomSpawner;

public final class ShipbreakerSpawner implements CustomSpawner {

    /**
     * Lower bound for a picked cooldown: 600 ticks, which is 30 seconds at 20 ticks per second.
     */
    private static final int MIN_COOLDOWN = 600;
    private static final int TICK_IN_MINUTE = 60 * 20;
    /**
     * No level is available when the field is set, so the first cooldown draws from a fresh random
     * source.
     */
    private int cooldown = pickCooldown(RandomSource.m_216327_());

    @Override
    public int m_7995_(ServerLevel level, boolean spawnEnemies, boolean spawnFriendlies) {
        if (!CommonConfig.ENABLE_SHIPBREAKER_SPAWNING.get()) return 0;
        // The decrement comes first: a cooldown of 1 becomes 0, fails the check, and a spawn is
        // tried on this tick.
        if (--cooldown > 0) return 0;
        cooldown = trySpawn(level)
                ? pickCooldown(level.m_213780_())
                : pickRetryDelay(level.m_213780_());
        return 0;
    }

    private boolean trySpawn(ServerLevel level) {
        if (level.m_6907_().isEmpty())
            return false;

        // Shuffling a copy leaves the level's list unchanged and gives every ice-maze player the
        // same chance of being checked first.
        final var shuffledPlayers = new ArrayList<>(level.m_6907_());
        Collections.shuffle(shuffledPlayers);
        for (final var player : shuffledPlayers) {
            if (!AquamiraeHelper.isInIceMaze(player)) continue;
            ShipbreakerEvent.trigger(level, player.m_20182_());
            FragmentumNetworking.INSTANCE.sendTo(player, ClientboundTestPayload.EARTHQUAKE);
            return true;
        }
        return false;
    }

    private static int pickCooldown(RandomSource random) {
        final var base = minutesToTicks(CommonConfig.SHIPBREAKER_SPAWN_COOLDOWN.get());
        final var variance = minutesToTicks(CommonConfig.SHIPBREAKER_SPAWN_COOLDOWN_VARIANCE.get());
        // Example: a cooldown of 30 minutes is 36000 ticks, plus a random offset taken from the
        // variance. With a variance of 0 the random call is skipped, and any result below 600 is
        // raised to 600.
        final var cooldown = base + (variance > 0 ? (int) random.m_216328_(0.0, variance) : 0);
        return Math.max(MIN_COOLDOWN, cooldown);
    }

    private static int pickRetryDelay(RandomSource random) {
        // The random source is unused, so the retry delay is fixed. A delay of 0 makes the next
        // tick try again.
        return minutesToTicks(CommonConfig.SHIPBREAKER_SPAWN_RETRY_DELAY.get());
    }

    private static int minutesToTicks(double minutes) {
        // Rounds to the nearest tick, so 0.5 minutes gives 600 ticks.
        return (int) Math.round(minutes * TICK_IN_MINUTE);
    }

}
