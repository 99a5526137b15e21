/*
 * Activating the horn on a server level plays a sound and starts a cooldown. It then searches a
 * square around the player for a spot where the boss can appear, and schedules a SummonEvent
 * through ServerLevelHelper. The search runs at once, but the event only acts after
 * SHELL_HORN_SUMMON_DELAY seconds. At that point it spawns a CaptainCorneliaBoss at the stored
 * position, or tells the player nothing happened. UsageMode decides per player whether any search
 * is tried, and a null position travels through the event as the failure case.
 */
package dev.midelix.aquamirae.common.item;

import com.google.common.base.Predicates;

import dev.midelix.aquamirae.AquamiraeHelper;
import dev.midelix.aquamirae.api.server.TickableEvent;
import dev.midelix.aquamirae.api.server.helper.ServerLevelHelper;
import dev.midelix.aquamirae.common.entity.CaptainCorneliaBoss;
import dev.midelix.aquamirae.config.CommonConfig;
import dev.midelix.aquamirae.registry.AquamiraeEntityTypes;
import dev.midelix.aquamirae.registry.AquamiraeSounds;

import java.util.function.Predicate;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3419;
import net.minecraft.class_3730;

import org.jetbrains.annotations.Nullable;

public class ShellHornItem extends class_1792 {

    public ShellHornItem(class_1792.class_1793 properties) {
        super(properties);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 level, class_1657 player, class_1268 hand) {
        var stack = player.method_5998(hand);
        if (player.method_37908() instanceof class_3218 serverLevel) {
            serverLevel.method_8396(null, player.method_24515().method_10084(), AquamiraeSounds.ITEM_SHELL_HORN_USE, class_3419.field_15248, 3.0F, 1.0F);
            // The cooldown is configured in seconds and multiplied by 20 ticks, so a value of 30
            // gives 600 ticks. It applies whether or not a spot is later found.
            player.method_7357().method_7906(stack.method_7909(), 20 * CommonConfig.SHELL_HORN_COOLDOWN.get());
            var summonAt = findValidSummonPos(serverLevel, player);
            // One horn is consumed only when a position was found and the ability flag field_7477
            // is off, so a failed search keeps the item.
            if (!player.method_31549().field_7477 && summonAt != null) stack.method_7934(1);
            // The event is registered even when summonAt is null, so the failure message is also
            // delayed by the summon delay.
            ServerLevelHelper.triggerEvent(serverLevel, new SummonEvent(player, summonAt));
            // On the client nothing is searched or scheduled, and the stack is returned with
            // method_22427 instead.
            return class_1271.method_22428(stack);
        } else return class_1271.method_22427(stack);
    }

    /**
     * Returns null when the player's UsageMode rejects them or when no cell fits. Otherwise it
     * scans x, then z, from the low corner of a square of side 2*radius+1 centred on the player's
     * block, and returns the first match. The result therefore leans toward low x and low z.
     * Example: a method_8615 value of 63 and an offset of 2 give a surface y of 62 and a spawn y
     * of 64. The five surface checks cover the centre and its four direct neighbours, not the
     * diagonals.
     */
    @Nullable
    private static class_2338 findValidSummonPos(class_3218 level, class_1657 player) {
        if (!CommonConfig.SHELL_HORN_USAGE_MODE.get().test(player)) return null;
        var waterSurfaceY = level.method_8615() - 1;
        var spawnY = waterSurfaceY + CommonConfig.SHELL_HORN_SPAWN_OFFSET.get();
        int searchRadius = CommonConfig.SHELL_HORN_SEARCH_RADIUS.get();
        var pos = new class_2338.class_2339();
        // The spawn point and the water surface around it must both be free
        for (var x = player.method_31477() - searchRadius; x <= player.method_31477() + searchRadius; x++)
            for (var z = player.method_31479() - searchRadius; z <= player.method_31479() + searchRadius; z++)
                if (level.method_22351(pos.method_10103(x, spawnY, z))
                        && level.method_22351(pos.method_10103(x, waterSurfaceY, z))
                        && level.method_22351(pos.method_10103(x + 1, waterSurfaceY, z))
                        && level.method_22351(pos.method_10103(x - 1, waterSurfaceY, z))
                        && level.method_22351(pos.method_10103(x, waterSurfaceY, z + 1))
                        && level.method_22351(pos.method_10103(x, waterSurfaceY, z - 1)))
                    return pos.method_10103(x, spawnY, z).method_10062();
        return null;
    }

    /**
     * These are copied with method_27661 before each use, so the shared constants are never styled
     * in place.
     */
    private static final class_2561 FEEDBACK_NOTHING_HAPPENED = class_2561.method_43471("feedback.aquamirae.nothing_happened");
    private static final class_2561 FEEDBACK_SUMMON_CAPTAIN_CORNELIA = class_2561.method_43471("feedback.aquamirae.summon_captain_cornelia");

    /**
     * Selected through CommonConfig.SHELL_HORN_USAGE_MODE. EVERYWHERE accepts every player, and
     * the other two delegate to AquamiraeHelper checks on the player.
     */
    public enum UsageMode {
        EVERYWHERE(Predicates.alwaysTrue()),
        ICE_MAZE(AquamiraeHelper::isInIceMaze),
        THE_MAELSTROM(AquamiraeHelper::isInMaelstrom);

        private final Predicate<class_1657> predicate;

        UsageMode(Predicate<class_1657> predicate) {
            this.predicate = predicate;
        }

        public boolean test(class_1657 player) {
            return this.predicate.test(player);
        }
    }

    /**
     * Counts calls to tick from zero and acts once, on the call where tickCount equals
     * summonDelay; isFinished turns true only after the following increment. With a 5-second delay
     * it acts on the 101st call (tickCount 100) and reports finished once tickCount reaches 101.
     */
    private static class SummonEvent implements TickableEvent {

        /**
         * The delay is read from config when the event is created, so a config change only affects
         * summons started afterwards.
         */
        private final int summonDelay = 20 * CommonConfig.SHELL_HORN_SUMMON_DELAY.get();
        private final class_1657 summoner;
        @Nullable private final class_2338 summonAt;
        private int tickCount;

        public SummonEvent(class_1657 summoner, @Nullable class_2338 summonAt) {
            this.summoner = summoner;
            this.summonAt = summonAt;
        }

        @Override
        public void tick(class_3218 level) {
            if (tickCount == summonDelay) {
                if (summonAt == null) summoner.method_43496(FEEDBACK_NOTHING_HAPPENED.method_27661().method_27692(class_124.field_1061));
                else {
                    // Difficulty is taken at the spawn position in the summoner's current level,
                    // not in the level passed to tick.
                    var difficulty = summoner.method_37908().method_8404(summonAt);
                    var captainCornelia = new CaptainCorneliaBoss(AquamiraeEntityTypes.CAPTAIN_CORNELIA.get(), level);
                    // The boss is centred on the stored block and set up through method_5943
                    // before being added, so that setup runs before it enters the level.
                    captainCornelia.method_29495(summonAt.method_46558());
                    captainCornelia.method_5943(level, difficulty, class_3730.field_16471, null, null);
                    level.method_8649(captainCornelia);
                    summoner.method_43496(FEEDBACK_SUMMON_CAPTAIN_CORNELIA.method_27661().method_27692(class_124.field_1076));
                }
            }
            tickCount++;
        }

        @Override
        public boolean isFinished() {
            return tickCount > summonDelay;
        }
    }
}
