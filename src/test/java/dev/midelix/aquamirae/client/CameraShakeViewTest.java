/*
 * Checks the camera shake from a command through to the view. A command starts a shake, and ticks
 * then change the projection matrix that RenderSystem holds. HookGameRenderer.bobView turns a
 * class_4587 pose by CameraShake's offsets. Both tests read CameraShake's static state, so it is
 * reset before and after each one.
 */
package dev.midelix.aquamirae.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.blaze3d.systems.RenderSystem;

import dev.midelix.aquamirae.TestGame;
import dev.midelix.aquamirae.integration.hook.client.HookGameRenderer;

import net.minecraft.class_4587;

import org.joml.Matrix4f;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class CameraShakeViewTest {

    @BeforeEach
    @AfterEach
    void clear() {
        // Clear comes first and the zero-length tick second, so the offsets are recomputed from
        // the cleared state before a test reads them.
        CameraShake.clear();
        CameraShake.tick(0);
    }

    @Test
    void shakeTurnsTheViewEachFrameUntilItEnds() {
        final var game = TestGame.get();
        TestGame.tick(1);
        // The baseline is taken after one tick, so it is a matrix with no shake in it.
        final var still = RenderSystem.getProjectionMatrix();

        // The command returns 1 when it succeeds, and it shakes player Dev; the comment below ties
        // the last argument to a one-second duration.
        assertEquals(1, game.runCommand("/aquamirae test camera-shake Dev 2 1"));
        TestGame.tick(2);
        assertNotEquals(still, RenderSystem.getProjectionMatrix());

        // One second of frames ends the shake, and the smoothing settles soon after.
        TestGame.tick(60);
        // The matrix is compared within 1e-6 rather than exactly, so rounding left over from the
        // smoothing doesn't fail the check.
        assertTrue(RenderSystem.getProjectionMatrix().equals(still, 1e-6f));
    }

    @Test
    void theViewTurnsByTheOffsetsInDegrees() {
        CameraShake.offsetX = 2;
        CameraShake.offsetY = -3;
        final var pose = new class_4587();
        HookGameRenderer.bobView(pose, 1);
        // X is turned first, by offsetX degrees, and Y second, by offsetY; the rotations don't
        // commute, so changing this order gives a different matrix.
        final var expected = new Matrix4f().rotateX((float) Math.toRadians(2)).rotateY((float) Math.toRadians(-3));
        assertTrue(pose.method_23760().method_23761().equals(expected, 1e-6f));

        // Offsets too small to see leave the view alone.
        CameraShake.offsetX = 1e-6f;
        CameraShake.offsetY = -1e-6f;
        final var still = new class_4587();
        HookGameRenderer.bobView(still, 1);
        // Offsets of 1e-6 degrees must leave the pose matrix exactly identity, not merely close to
        // it.
        assertEquals(new Matrix4f(), still.method_23760().method_23761());
    }
}
