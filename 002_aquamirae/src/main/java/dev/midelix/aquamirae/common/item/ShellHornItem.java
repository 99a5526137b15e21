/*
 * Horn item that, used on the server, plays a sound, starts a cooldown and schedules a delayed
 * summon of the Captain Cornelia boss. use asks findValidSummonPos for an open water spot near the
 * player, spends one horn only when a spot is found, and hands the spot, or null, to a SummonEvent
 * through ServerLevelHelper. The event counts the ticks it is given and, once the configured delay
 * has passed, either spawns the boss at the spot or tells the player nothing happened.
 */
package dev.midelix.aquamirae.common.item;

import com.google.common.base.Predicates;

import dev.midelix.aquamirae.AquamiraeHelper;
import dev.midelix.aquamirae.api.server.ServerLevelHelper;
import dev.midelix.aquamirae.api.server.TickableEvent;
import dev.midelix.aquamirae.common.entity.CaptainCorneliaBoss;
import dev.midelix.aquamirae.config.CommonConfig;
import dev.midelix.aquamirae.registry.AquamiraeEntityTypes;
import dev.midelix.aquamirae.registry.AquamiraeSounds;

import java.util.function.Predicate;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class ShellHornItem extends Item {

    public ShellHornItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        final var stack = player.getItemInHand(hand);
        // On the client the use only reports success; the sound, cooldown, consumption and summon
        // all happen on the server.
        if (!(player.level() instanceof ServerLevel serverLevel)) return InteractionResultHolder.success(stack);

        serverLevel.playSound(null, player.blockPosition().above(),
                AquamiraeSounds.ITEM_SHELL_HORN_USE,
                SoundSource.PLAYERS, 3, 1);

        // The config gives the cooldown in seconds, so 30 becomes 600 ticks; it is set even when
        // no spot is found.
        player.getCooldowns().addCooldown(stack.getItem(),
                20 * CommonConfig.SHELL_HORN_COOLDOWN.get());

        final var summonAt = findValidSummonPos(serverLevel, player);
        // A failed search leaves the horn in hand, and players with instabuild never lose one.
        if (!player.getAbilities().instabuild && summonAt != null) stack.shrink(1);
        // The event is queued even with a null spot, so the player gets the failure message after
        // the same delay.
        ServerLevelHelper.triggerEvent(serverLevel, new SummonEvent(player, summonAt));

        return InteractionResultHolder.consume(stack);
    }

    /**
     * Scans a square of side 2r+1 around the player, x then z, and returns the first column where
     * the spawn height is water and the surface block and its four horizontal neighbours are water
     * too; null when the usage mode refuses the player or no column qualifies.
     */
    @Nullable
    private static BlockPos findValidSummonPos(ServerLevel level, Player player) {
        if (!CommonConfig.SHELL_HORN_USAGE_MODE.get().test(player)) return null;
        // The surface is one below sea level; with a sea level of 63 and an offset of 2, the spawn
        // height is 64.
        final var waterSurfaceY = level.getSeaLevel() - 1;
        final var spawnY = waterSurfaceY + CommonConfig.SHELL_HORN_SPAWN_OFFSET.get();
        final var searchRadius = CommonConfig.SHELL_HORN_SEARCH_RADIUS.get();
        // One mutable position is reused for every check, and the result is made immutable before
        // it leaves the method.
        final var pos = new BlockPos.MutableBlockPos();

        for (int x = player.getBlockX() - searchRadius; x <= player.getBlockX() + searchRadius; x++)
            for (int z = player.getBlockZ() - searchRadius; z <= player.getBlockZ() + searchRadius; z++)
                if (level.isWaterAt(pos.set(x, spawnY, z))
                        && level.isWaterAt(pos.set(x, waterSurfaceY, z))
                        && level.isWaterAt(pos.set(x + 1, waterSurfaceY, z))
                        && level.isWaterAt(pos.set(x - 1, waterSurfaceY, z))
                        && level.isWaterAt(pos.set(x, waterSurfaceY, z + 1))
                        && level.isWaterAt(pos.set(x, waterSurfaceY, z - 1)))
                    return pos.set(x, spawnY, z).immutable();

        return null;
    }

    /**
     * The config picks the mode: anywhere, or only where AquamiraeHelper.isInIceMaze accepts the
     * player.
     */
    public enum UsageMode {
        EVERYWHERE(Predicates.alwaysTrue()),
        ICE_MAZE(AquamiraeHelper::isInIceMaze);

        private final Predicate<Player> predicate;

        UsageMode(Predicate<Player> predicate) {
            this.predicate = predicate;
        }

        public boolean test(Player player) {
            return this.predicate.test(player);
        }
    }

    private static final Component FEEDBACK_NOTHING_HAPPENED = Component.translatable("feedback.aquamirae.nothing_happened");
    private static final Component FEEDBACK_SUMMON_CAPTAIN_CORNELIA = Component.translatable("feedback.aquamirae.summon_captain_cornelia");

    private static class SummonEvent implements TickableEvent {

        /**
         * Read once when the event is built, so a config change leaves running events as they are;
         * seconds times 20 gives ticks.
         */
        private final int summonDelay = 20 * CommonConfig.SHELL_HORN_SUMMON_DELAY.get();
        private final Player summoner;
        @Nullable private final BlockPos summonAt;
        private int tickCount;

        public SummonEvent(Player summoner, @Nullable BlockPos summonAt) {
            this.summoner = summoner;
            this.summonAt = summonAt;
        }

        @Override
        public void tick(ServerLevel level) {
            // Acts exactly once, on the tick where the count equals the delay; with a delay of 0
            // that is the first tick.
            if (tickCount == summonDelay) {
                if (summonAt == null)
                    summoner.sendSystemMessage(FEEDBACK_NOTHING_HAPPENED.copy().withStyle(ChatFormatting.RED));
                else {
                    final var difficulty = summoner.level().getCurrentDifficultyAt(summonAt);
                    final var captainCornelia = new CaptainCorneliaBoss(AquamiraeEntityTypes.CAPTAIN_CORNELIA.get(), level);
                    // The boss is placed at the centre of the block found, and finalizeSpawn runs
                    // with the difficulty there before it joins the level.
                    captainCornelia.moveTo(summonAt.getCenter());
                    captainCornelia.finalizeSpawn(level, difficulty, MobSpawnType.MOB_SUMMONED, null);
                    level.addFreshEntity(captainCornelia);
                    summoner.sendSystemMessage(FEEDBACK_SUMMON_CAPTAIN_CORNELIA.copy().withStyle(ChatFormatting.LIGHT_PURPLE));
                }
            }
            tickCount++;
        }

        @Override
        public boolean isFinished() {
            // True from the tick after the action, so the event is ticked delay plus one times in
            // all.
            return tickCount > summonDelay;
        }
    }
}
