package dev.midelix.aquamirae.client;

import static dev.midelix.aquamirae.TestGame.biome;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.midelix.aquamirae.TestGame;
import dev.midelix.aquamirae.client.sound.BlizzardSoundInstance;
import dev.midelix.aquamirae.client.sound.RelativeSoundInstance;
import dev.midelix.aquamirae.config.ClientConfig;
import dev.midelix.aquamirae.registry.AquamiraeSounds;

import net.minecraft.class_286;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Each test starts in a rainy frozen ocean and ends on dry plains. Blizzard, fog and shake state
 * is static, so a test that leaves it on changes the tests after it.
 */
class BlizzardTest {
    /**
     * Puts the overworld in the ice maze, in the rain.
     */
    @BeforeEach
    void enterTheBlizzard() {
        final var level = TestGame.get().overworld();
        level.setBiome(biome("frozen_ocean"));
        level.setRaining(true);
    }

    @AfterEach
    void leave() {
        TestGame.get().overworld().setBiome(biome("plains"));
        TestGame.get().overworld().setRaining(false);
        // This update runs after the switch to dry plains, so the static context sees the blizzard
        // end and resets its state before the next test.
        BlizzardContext.update(0, 64, 0, 0.05f);
    }

    @Test
    void windAndSpeedFollowTheConfigAndTheSoundFadesInAndOut() {
        final var sounds = TestGame.get().getClient().getSoundManager();
        BlizzardContext.update(0, 64, 0, 0.05f);
        assertTrue(BlizzardContext.active);
        assertEquals(ClientConfig.BLIZZARD_SPEED_MULTIPLIER.get().floatValue(), BlizzardContext.speedFactor);
        // Only the wind's length is pinned to the configured offset, so its direction is free to
        // change.
        assertEquals(ClientConfig.BLIZZARD_WIND_OFFSET.get(), Math.hypot(BlizzardContext.windX, BlizzardContext.windZ), 1e-4);

        // The next update finds the blizzard already on and starts its sound, which grows louder
        // each tick.
        BlizzardContext.update(0, 64, 0, 0.05f);
        // The newest played sound is taken as the blizzard's. The cast fails if anything else
        // played after it.
        final var sound = (BlizzardSoundInstance) sounds.getPlayed().get(sounds.getPlayed().size() - 1);
        assertEquals(AquamiraeSounds.AMBIENT_BLIZZARD.getLocation(), sound.getLocation());
        TestGame.tick(4);
        assertEquals(0.3f, sound.getVolume(), 1e-4);

        // Out of the rain, the wind stops and the sound fades until it stops itself.
        TestGame.get().overworld().setRaining(false);
        TestGame.get().overworld().setBiome(biome("plains"));
        BlizzardContext.update(0, 64, 0, 0.05f);
        assertFalse(BlizzardContext.active);
        assertEquals(1f, BlizzardContext.speedFactor);
        assertEquals(0f, BlizzardContext.windX);
        TestGame.tick(4);
        // Fading out, four ticks take the volume from 0.3 to 0.2, that is 0.025 a tick. Eight more
        // reach zero, where the sound stops itself.
        assertEquals(0.2f, sound.getVolume(), 1e-4);
        TestGame.tick(8);
        assertFalse(sounds.isActive(sound));
    }

    /**
     * Frames a twentieth of a second apart (the vortex fades by wall-clock time) until one draws
     * nothing; how many frames that took.
     */
    private static int framesUntilGone(Runnable frame) throws InterruptedException {
        for (int frames = 1; ; frames++) {
            // Sleeping 55 ms, a little over a twentieth of a second, gives each frame at least
            // that much wall-clock fade.
            Thread.sleep(55);
            frame.run();
            if (class_286.takeLastDrawn() == null) return frames;
        }
    }

    @Test
    void theVortexFadesInWhileItSnowsAndOutAfter() throws InterruptedException {
        final var client = TestGame.get().getClient();
        final Runnable frame = () -> BlizzardVortexRenderer.INSTANCE.render(0, client.gameRenderer.getMainCamera(), client.level);
        final var level = TestGame.get().overworld();
        level.setRaining(false);
        // Fades out any vortex left over from earlier, so the fade-in below starts from nothing.
        framesUntilGone(frame);

        level.setRaining(true);
        // Two frames with a sleep between them, so the wall-clock fade has time to pass between
        // them.
        frame.run();
        Thread.sleep(55);
        frame.run();
        final var drawn = class_286.takeLastDrawn();
        assertNotNull(drawn);
        // Four main and three secondary arms of 200 segments, two quads each.
        assertEquals(7 * 200 * 8, drawn.vertices());

        // A twentieth of a second of snow fades out in a frame or two once it stops.
        level.setRaining(false);
        assertTrue(framesUntilGone(frame) <= 2);

        // Rain on the plains brings no vortex.
        level.setBiome(biome("plains"));
        level.setRaining(true);
        frame.run();
        Thread.sleep(55);
        frame.run();
        assertNull(class_286.takeLastDrawn());
    }

    @Test
    void inADryIceMazeTheBlizzardSoundIsNotStarted() {
        TestGame.get().overworld().setRaining(false);
        // The biome alone must not start the sound: two seconds of dry ticks must play nothing
        // with the blizzard's id.
        assertFalse(TestGame.soundsDuring(() -> TestGame.tick(40)).contains(AquamiraeSounds.AMBIENT_BLIZZARD.getLocation().toString()));
    }

    @Test
    void aRelativeSoundKeepsItsOffsetFromThePlayer() {
        final var player = TestGame.get().getClient().player;
        final var sound = new RelativeSoundInstance(AquamiraeSounds.EVENT_EARTHQUAKE, new Vec3(1, 2, 3), 0.5f, 1f);
        // The sound sits at the player's position plus the offset (1, 2, 3). After the player
        // moves to (10, 70, -4), one tick puts it at (11, 72, -1).
        assertEquals(player.getX() + 1, sound.getX());
        player.setPos(10, 70, -4);
        sound.tick();
        assertEquals(new Vec3(11, 72, -1), new Vec3(sound.getX(), sound.getY(), sound.getZ()));
        assertEquals(0.5f, sound.getVolume());
    }
}
