package dev.midelix.aquamirae.server;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.midelix.aquamirae.TestGame;
import dev.midelix.aquamirae.api.server.DelayedEvent;
import dev.midelix.aquamirae.api.server.helper.ServerLevelHelper;
import dev.midelix.aquamirae.client.CameraShake;
import dev.midelix.aquamirae.common.leviathan.LeviathanEvent;
import dev.midelix.aquamirae.common.leviathan.LeviathanEventManager;
import dev.midelix.aquamirae.common.leviathan.LeviathanPath;
import dev.midelix.aquamirae.registry.AquamiraeEntityTypes;
import dev.midelix.aquamirae.server.event.CrystallizationEvent;

import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_3730;
import net.minecraft.server.level.ServerLevel;

import org.junit.jupiter.api.Test;

class EventsTest {

    /**
     * How many rumbles (an earthquake or a glacier crack) the client played over the game ticks.
     */
    private static long rumblesOver(int ticks) {
        final var played = TestGame.get().getClient().getSoundManager().getPlayed();
        // Only sounds played after this point are counted.
        final var before = played.size();
        TestGame.tick(ticks);
        return played.subList(before, played.size()).stream().map(sound -> sound.getLocation().getPath())
                .filter(path -> path.equals("event.earthquake") || path.equals("event.glacier_crack")).count();
    }

    @Test
    void theLeviathanReachesTheClientsOfItsLevelAndOfPlayersJoiningItUntilItEnds() {
        final var game = TestGame.get();
        final var level = game.overworld();
        final var dev = game.getPlayer();
        final var watcher = game.getClient().player;
        // The center lies far from where the other tests work, so their sounds and entities stay
        // out of this test.
        final var center = new class_243(3000, 63, 3000);
        // The head passes nearest the center about a third of the way; the path's turn about the
        // center is random, its distances from it are not.
        final var path = LeviathanPath.buildAround(level, center).getPoints();
        var near = 0;
        while (path.get(near).distanceTo(center) > 64) near++;
        final var ticksToNear = (int) Math.ceil(near / LeviathanEvent.SPEED_BLOCKS_PER_TICK);

        // The client's player waits at the center, so the head comes near it.
        watcher.setPos(center.x, center.y, center.z);
        // Dev is taken out of the level before the event starts.
        level.removeEntity(dev);
        try {
            LeviathanEventManager.trigger(level, center);
            // Dev was in no level when it rose: his client knows nothing of it.
            assertEquals(0L, rumblesOver(ticksToNear + 40));
            // Back in the level, he is sent the running event; his client follows its head from
            // the start of the path and hears it once near.
            level.addFreshEntity(dev);
            // Rumbles heard while the head is still on its way to the center are not checked.
            rumblesOver(ticksToNear);
            assertTrue(rumblesOver(40) > 0);
            CameraShake.tick(0.5f);
            assertTrue(Math.abs(CameraShake.offsetX) + Math.abs(CameraShake.offsetY) > 0);

            // Once the server's head passes the end, the client drops the event and hears no more.
            rumblesOver((int) (path.size() / LeviathanEvent.SPEED_BLOCKS_PER_TICK));
            assertEquals(0L, rumblesOver(80));
        } finally {
            // Dev is put back if he was left out of the level, even when an assertion failed, so
            // later tests find the player in the overworld.
            if (dev.level() != level || !level.players().contains(dev)) level.addFreshEntity(dev);
            watcher.setPos(0, 63, 0);
            CameraShake.clear();
            CameraShake.tick(0);
        }
    }

    @Test
    void crystallizationKillsOnTheNextTickAndADelayedEventTicksUntilFinished() {
        final var level = TestGame.get().overworld();
        // The maw is spawned far from the other tests' work.
        final var maw = AquamiraeEntityTypes.MAW.get().spawn(level, new class_2338(-700, 64, -700), class_3730.field_16471);
        ServerLevelHelper.triggerEvent(level, new CrystallizationEvent(maw));
        // Triggering alone does not kill; the death comes on the next server tick.
        assertFalse(maw.isDeadOrDying());
        TestGame.tick(1);
        assertTrue(maw.isDeadOrDying());
        level.removeEntity(maw);

        // An int array lets the anonymous event change the count.
        final var ticks = new int[1];
        ServerLevelHelper.triggerEvent(level, new DelayedEvent() {
            @Override
            public void tick(ServerLevel level) {
                ticks[0]++;
            }

            @Override
            public boolean isFinished() {
                return ticks[0] == 3;
            }
        });
        TestGame.tick(5);
        // After five ticks the count is still 3: once isFinished() is true, the event is ticked no
        // more.
        assertEquals(3, ticks[0]);
    }
}
