/*
 * Spawns the shipbreaker event from the server's custom spawner hook by counting down a tick
 * cooldown. When the countdown runs out, trySpawn looks for a player standing in a tagged biome.
 * Success sets a fresh randomized cooldown; failure sets the fixed retry delay.
 */
package dev.midelix.aquamirae.server.spawner;

import dev.midelix.aquamirae.config.CommonConfig;
import dev.midelix.aquamirae.network.ClientboundTestPayload;
import dev.midelix.aquamirae.registry.tags.AquamiraeBiomeTags;
import dev.midelix.aquamirae.server.event.ShipbreakerEvent;
import dev.midelix.fragmentum.api.network.FragmentumNetworking;

import java.util.ArrayList;
import java.util.Collections;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.CustomSpawner;

public final class ShipbreakerSpawner implements CustomSpawner {

    private static final int MIN_COOLDOWN = 600; // 30 seconds
    private static final int TICK_IN_MINUTE = 1200;

    /**
     * Seeded from a fresh random source, since no level is available when the field is
     * initialized.
     */
    private int cooldown = pickCooldown(RandomSource.create());

    @Override
    public int tick(ServerLevel level, boolean spawnEnemies, boolean spawnFriendlies) {
        // While disabled the countdown is not decremented, so it resumes where it stopped.
        if (!CommonConfig.ENABLE_SHIPBREAKER_SPAWNING.get()) return 0;

        // Pre-decrement means a cooldown of 1 makes the attempt on this tick. The method always
        // returns 0, so no mobs are reported as spawned.
        if (--cooldown > 0) return 0;
        cooldown = trySpawn(level)
                ? pickCooldown(level.getRandom())
                : pickRetryDelay(level.getRandom());

        return 0;
    }

    private boolean trySpawn(ServerLevel level) {
        if (level.players().isEmpty()) return false;

        final var players = new ArrayList<>(level.players());
        // Shuffles a copy, so a random qualifying player is chosen without reordering the level's
        // own list.
        Collections.shuffle(players);

        for (var player : players) {
            if (!level.getBiome(player.blockPosition()).is(AquamiraeBiomeTags.SPAWNS_SHIPBREAKER))
                continue;

            ShipbreakerEvent.trigger(level, player.position());
            FragmentumNetworking.INSTANCE.sendTo(player, ClientboundTestPayload.EARTHQUAKE);
            return true;
        }

        return false;
    }

    private static int pickCooldown(RandomSource random) {
        final int baseCooldown = minutesToTicks(CommonConfig.SHIPBREAKER_SPAWN_COOLDOWN.get());
        final int variance = minutesToTicks(CommonConfig.SHIPBREAKER_SPAWN_COOLDOWN_VARIANCE.get());
        // Example: 60 minutes with 10 minutes variance gives 72000 ticks plus a triangle value
        // within about -12000..12000. Any result under 600 ticks is raised to 600.
        return Math.max(MIN_COOLDOWN, variance > 0 ? baseCooldown + (int) random.triangle(0, variance) : baseCooldown);
    }

    private static int pickRetryDelay(RandomSource random) {
        return minutesToTicks(CommonConfig.SHIPBREAKER_SPAWN_RETRY_DELAY.get());
    }

    private static int minutesToTicks(double minutes) {
        return (int) Math.round(minutes * TICK_IN_MINUTE);
    }
}
