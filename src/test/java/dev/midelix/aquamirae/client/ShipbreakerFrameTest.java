/*
 * Starts a shipbreaker event through the command and a leviathan event through the event manager.
 * Each test then reads the buffers the level renderer drew into during the last frame, to confirm
 * the body's render types got vertices. Both tests turn the player so the body can be in view. In
 * finally, each test ticks its event out to the end of its path, so ShipbreakerClientState is
 * empty again; the second test asserts this at its start.
 */
package dev.midelix.aquamirae.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.midelix.aquamirae.Aquamirae;
import dev.midelix.aquamirae.TestGame;
import dev.midelix.aquamirae.client.event.ShipbreakerClientState;
import dev.midelix.aquamirae.common.leviathan.LeviathanEvent;
import dev.midelix.aquamirae.common.leviathan.LeviathanEventManager;
import dev.midelix.aquamirae.common.leviathan.LeviathanPath;
import dev.midelix.aquamirae.server.event.ShipbreakerEvent;

import java.util.List;

import net.minecraft.class_2960;
import net.minecraft.client.renderer.RenderType;

import org.junit.jupiter.api.Test;

class ShipbreakerFrameTest {

    @Test
    void eachFrameDrawsTheShipbreakerBody() {
        final var game = TestGame.get();
        assertEquals(1, game.runCommand("/aquamirae shipbreaker Dev"));
        // Forty ticks let the event start and reach the client before ShipbreakerClientState is
        // read.
        TestGame.tick(40);
        // The player turns to face the shipbreaker's head.
        final var shipbreaker = ShipbreakerClientState.getBodies().values().iterator().next();
        final var player = game.getClient().player;
        final var head = shipbreaker.path.get(shipbreaker.headIndex());
        // The yaw is the atan2 of the offset from player to head, with X negated. For example, a
        // head straight along +Z gives atan2(0, dz) = 0 degrees, and a head along -X gives 90.
        player.setYRot((float) Math.toDegrees(Math.atan2(player.getX() - head.x, head.z - player.getZ())));
        try {
            TestGame.tick(1);
            // drawn() maps each render type to the buffer it got during the frame just rendered.
            final var drawn = game.getClient().levelRenderer.renderBuffers().bufferSource().drawn();
            for (final var type : List.of(RenderType.entitySolid(texture("shipbreaker")), RenderType.entityCutoutNoCull(texture("shipbreaker_crest")),
                    RenderType.eyes(texture("shipbreaker_overlay"))))
                assertTrue(drawn.containsKey(type) && drawn.get(type).vertices() > 0, drawn.toString());
            // The head model (placeholder geometry) is drawn at ring 5 with its own two passes.
            assertTrue(drawn.containsKey(RenderType.entityCutoutNoCull(texture("shipbreaker"))), drawn.toString());
        } finally {
            // The event runs to the end of its path, then ends on the client too.
            TestGame.tick((int) (shipbreaker.path.size() / ShipbreakerEvent.SPEED_BLOCKS_PER_TICK) + 2);
            // The yaw is reset only after the event has ended, so later tests start facing the
            // default way.
            player.setYRot(0);
        }
    }

    /**
     * Builds a texture location under the mod's namespace; for example, "fin" becomes
     * textures/entity/fin.png.
     */
    private static class_2960 texture(String name) {
        return Aquamirae.id("textures/entity/" + name + ".png");
    }

    @Test
    void eachFrameDrawsTheLeviathanFromItsClientState() {
        final var game = TestGame.get();
        final var player = game.getClient().player;
        // This depends on the previous event having ended, since a leftover body would be read
        // instead of this event's.
        assertTrue(ShipbreakerClientState.getBodies().isEmpty());
        // The path length is used only to size how many ticks the finally block runs.
        final var length = LeviathanPath.buildAround(game.overworld(), player.position()).size();
        LeviathanEventManager.trigger(game.overworld(), player.position());
        try {
            TestGame.tick(40);
            // Looking around, the player sees the body in some direction.
            var seen = false;
            // Tries eight headings 45 degrees apart and stops at the first frame that draws body
            // vertices, since the test doesn't work out where the body lies.
            for (int yaw = 0; yaw < 360 && !seen; yaw += 45) {
                player.setYRot(yaw);
                TestGame.tick(1);
                final var body = game.getClient().levelRenderer.renderBuffers().bufferSource().drawn()
                        .get(RenderType.entitySolid(texture("shipbreaker")));
                seen = body != null && body.vertices() > 0;
            }
            assertTrue(seen);
        } finally {
            // The event runs to the end of its path, then ends on the client too.
            TestGame.tick((int) (length / LeviathanEvent.SPEED_BLOCKS_PER_TICK) + 20);
            player.setYRot(0);
        }
    }
}
