/*
 * Checks the mod's status effects on the shared test player: poison immunity, the devouring curse
 * and the maelstrom omen, which moves the player between the overworld and the maelstrom level.
 * Effects are applied directly, and the game is moved on with TestGame.tick, so every check reads
 * state after a known number of ticks. cleanUp calls TestGame.clear after each test.
 */
package dev.midelix.aquamirae.common.effect;

import static dev.midelix.aquamirae.TestGame.player;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.midelix.aquamirae.TestGame;
import dev.midelix.aquamirae.api.common.helper.PlayerHelper;
import dev.midelix.aquamirae.common.region.AquamiraeRegion;
import dev.midelix.aquamirae.common.region.TheMaelstrom;
import dev.midelix.aquamirae.registry.AquamiraeEffects;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_243;
import net.minecraft.client.resources.sounds.SoundInstance;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class EffectsTest {

    @AfterEach
    void cleanUp() {
        TestGame.clear();
    }

    @Test
    void poisonImmunityStripsPoison() {
        final var player = player();
        player.method_6092(new class_1293(AquamiraeEffects.POISON_IMMUNITY.get(), 100));
        player.method_6092(new class_1293(class_1294.field_5899, 100));
        // One tick is enough for the immunity to take off the other effect while keeping itself.
        TestGame.tick(1);
        assertNull(player.method_6112(class_1294.field_5899));
        assertNotNull(player.method_6112(AquamiraeEffects.POISON_IMMUNITY.get()));
    }

    @Test
    void theDevouringCurseStarvesAPlayerWithNoFood() {
        final var player = player();
        player.method_6092(new class_1293(AquamiraeEffects.DEVOURING_CURSE.get(), 100));
        final var health = player.method_6032();
        TestGame.tick(1);
        assertEquals(health, player.method_6032(), "fed players are spared");
        // With food at 0, the next tick costs 2 health.
        player.method_7344().method_7580(0);
        TestGame.tick(1);
        assertEquals(health - 2, player.method_6032(), 1e-4);
    }

    private static void omen() {
        // 1000 ticks outlast the 110-tick limit of ticksToTravel, so the omen cannot run out
        // before a trip.
        player().method_6092(new class_1293(AquamiraeEffects.MAELSTROM_OMEN.get(), 1000));
    }

    /**
     * Ticks until the omen has carried the player off, at most 110 ticks; the ticks it took.
     */
    private static int ticksToTravel() {
        final var from = player().method_37908();
        int ticks = 0;
        // Levels are compared by identity. The loop ends when the player is in another level, or
        // at 110 ticks, which a trip that never happens would reach.
        while (player().method_37908() == from && ticks < 110) {
            TestGame.tick(1);
            ticks++;
        }
        return ticks;
    }

    @Test
    void theMaelstromOmenCarriesThePlayerToTheMaelstromAndBack() {
        final var player = player();
        final var sounds = TestGame.get().getClient().getSoundManager().getPlayed();
        // The omen draws the player in a hundredth a tick; without it the pull fades again.
        omen();
        // 50 ticks at a hundredth each give 0.5; the 0.011 tolerance allows about one tick either
        // way.
        TestGame.tick(50);
        assertEquals(0.5F, PlayerHelper.getTeleportProgress(player), 0.011F);
        player.removeEffect(AquamiraeEffects.MAELSTROM_OMEN.get());
        TestGame.tick(10);
        // Ten ticks without the omen bring it from 0.5 down to 0.4, the same hundredth a tick.
        assertEquals(0.4F, PlayerHelper.getTeleportProgress(player), 0.011F);
        TestGame.tick(50);
        // Another 50 ticks would reach -0.1, but progress stays at 0, so it never goes negative.
        assertEquals(0F, PlayerHelper.getTeleportProgress(player));

        // At full progress the player goes to the maelstrom's entry point, as a first arrival.
        player.method_5808(10.5, 64, -3.5, 0, 0);
        omen();
        // Sounds already played are counted so that only those played from here on are searched.
        final var played = sounds.size();
        final var ticks = ticksToTravel();
        // Progress needs 100 ticks to reach 1, and the move lands on tick 101 or 102.
        assertTrue(ticks > 100 && ticks <= 102, "ticks " + ticks);
        final var maelstrom = TestGame.get().method_3847(AquamiraeRegion.THE_MAELSTROM);
        assertSame(maelstrom, player.method_37908());
        assertTrue(maelstrom.method_18456().contains(player));
        assertFalse(TestGame.get().overworld().method_18456().contains(player));
        assertEquals(TheMaelstrom.ENTRY_POINT, player.method_19538());
        // The overworld spot the player left from is stored for the way back.
        assertEquals(new class_243(10.5, 64, -3.5), PlayerHelper.getOverworldPos(player));
        assertNotNull(player.method_6112(class_1294.field_5906));
        assertEquals(4, player.method_6112(class_1294.field_5898).getAmplifier());
        assertNull(player.method_6112(AquamiraeEffects.MAELSTROM_OMEN.get()));
        assertEquals(0F, PlayerHelper.getTeleportProgress(player));
        TestGame.tick(1);
        assertTrue(sounds.subList(played, sounds.size()).stream().map(SoundInstance::getLocation)
                .anyMatch(id -> id.toString().equals("minecraft:block.portal.travel")));

        // The way back lands where the player left the overworld, with nothing more given.
        player.removeEffect(class_1294.field_5906);
        // The player is moved within the maelstrom first, so the stored maelstrom position can be
        // checked afterwards.
        player.method_5808(2.5, 70, 2.5, 0, 0);
        omen();
        ticksToTravel();
        assertSame(TestGame.get().overworld(), player.method_37908());
        // The player lands back at the saved overworld spot, and the spot left in the maelstrom is
        // stored in turn.
        assertEquals(new class_243(10.5, 64, -3.5), player.method_19538());
        assertEquals(new class_243(2.5, 70, 2.5), PlayerHelper.getMaelstromPos(player));
        assertNull(player.method_6112(class_1294.field_5906));
    }
}
