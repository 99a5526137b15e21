/*
 * Runs /aquamirae commands in the test game and checks their results. It looks at sounds played on
 * the client, camera shake offsets, error messages, and the shipbreaker state synced to the
 * client. runCommand returns 1 on success and 0 on a rejected command, with the reason left in
 * lastMessage. CameraShake is shared state, so settle clears it and ticks it once after each test.
 */
package dev.midelix.aquamirae.server;

import static dev.midelix.aquamirae.TestGame.lastMessage;
import static dev.midelix.aquamirae.TestGame.soundsDuring;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.midelix.aquamirae.TestGame;
import dev.midelix.aquamirae.client.CameraShake;
import dev.midelix.aquamirae.client.event.ShipbreakerClientState;
import dev.midelix.aquamirae.server.event.ShipbreakerEvent;

import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class CommandsTest {

    /**
     * Ticking with 0 after clear is meant to bring the offsets back, so the next test starts from
     * rest.
     */
    @AfterEach
    void settle() {
        CameraShake.clear();
        CameraShake.tick(0);
    }

    /**
     * Runs the command inside soundsDuring and returns the sound ids played meanwhile. The command
     * must also return 1.
     */
    private static List<String> soundsAfter(String command) {
        return soundsDuring(() -> assertEquals(1, TestGame.get().runCommand(command)));
    }

    @Test
    void testCommandsPlayTheirEffectsOnTheClient() {
        assertEquals(List.of("aquamirae:event.earthquake"), soundsAfter("/aquamirae test earthquake Dev"));
        // After the earthquake, one shake tick must move the camera on at least one axis.
        CameraShake.tick(0.1f);
        assertNotEquals(0f, Math.abs(CameraShake.offsetX) + Math.abs(CameraShake.offsetY));

        // The encounter plays the glacier crack, then the moan, in that order.
        assertEquals(List.of("aquamirae:event.glacier_crack", "aquamirae:entity.maze_mother.moan"),
                soundsAfter("/aquamirae test maze-mother-encounter @s"));
    }

    @Test
    void commandsReportWhatTheDispatcherRejects() {
        final var game = TestGame.get();
        assertEquals(0, game.runCommand("/aquamirae test earthquake Nobody"));
        assertEquals("[error] No player was found", lastMessage());
        // -1 is below the argument's minimum of 0.0, so the dispatcher rejects it.
        assertEquals(0, game.runCommand("/aquamirae test camera-shake Dev -1 2"));
        assertTrue(lastMessage().contains("must not be less than 0.0"), lastMessage());
        assertEquals(0, game.runCommand("/aquamirae test"));
        assertTrue(lastMessage().contains("Unknown or incomplete command"), lastMessage());
        // @e can select non-player entities, and the command returns 0 for it.
        assertEquals(0, game.runCommand("/aquamirae test earthquake @e"));
    }

    @Test
    void shipbreakerEventTicksAndSyncsTheClient() {
        final var game = TestGame.get();
        assertEquals(1, game.runCommand("/aquamirae shipbreaker Dev"));
        // The event id is printed as a 36-character lowercase UUID.
        assertTrue(lastMessage().matches("Shipbreaker event [0-9a-f-]{36} started at Dev"), lastMessage());

        final var bodies = ShipbreakerClientState.getBodies();
        assertEquals(1, bodies.size());
        final var body = bodies.values().iterator().next();
        final var head = body.getFractionalHeadIdx();
        assertTrue(body.path.size() > 100);
        TestGame.tick(10);
        // Ten ticks move the client's head 6 path points, that is 0.6 points per tick.
        assertEquals(head + 6, body.getFractionalHeadIdx(), 1e-6);

        // The event ends once the head passes the last point, and the client drops it.
        TestGame.tick((int) (body.path.size() / ShipbreakerEvent.SPEED_BLOCKS_PER_TICK) + 2);
        assertTrue(ShipbreakerClientState.getBodies().isEmpty());
    }
}
