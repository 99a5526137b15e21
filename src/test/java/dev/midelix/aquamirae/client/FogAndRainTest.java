/*
 * Sets the overworld to frozen ocean in the rain and reads the fog end that RenderSystem holds
 * after each tick. The fog must move toward the configured blizzard end, and the rain speed must
 * take the speed multiplier. Once the weather clears, the fog must thin again.
 */
package dev.midelix.aquamirae.client;

import static dev.midelix.aquamirae.TestGame.biome;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.blaze3d.systems.RenderSystem;

import dev.midelix.aquamirae.TestGame;
import dev.midelix.aquamirae.config.ClientConfig;

import org.junit.jupiter.api.Test;

class FogAndRainTest {

    @Test
    void theBlizzardThickensTheFogAndSpeedsTheRainUntilItEnds() {
        final var game = TestGame.get();
        final var level = game.overworld();
        TestGame.tick(1);
        // This is the fog end with no blizzard, read after one tick.
        final var clearEnd = RenderSystem.getShaderFogEnd();

        level.setBiome(biome("frozen_ocean"));
        level.setRaining(true);
        try {
            TestGame.tick(20);
            // Twenty frames of a twentieth of a second blend the fog 63% of the way to the
            // blizzard's.
            final var blizzardEnd = ClientConfig.BLIZZARD_FOG_END.get().floatValue();
            // Twenty frames of 0.05 s make one second, so the blend factor is 1 - e^-1 ≈ 0.632.
            // For example, a clear end of 192 and a blizzard end of 48 would give 192 - 144 ×
            // 0.632 ≈ 101, checked to within one block.
            assertEquals(clearEnd + (blizzardEnd - clearEnd) * (1 - (float) Math.exp(-1)), RenderSystem.getShaderFogEnd(), 1);
            assertTrue(BlizzardContext.active);
            assertEquals(ClientConfig.BLIZZARD_SPEED_MULTIPLIER.get().floatValue(), game.getClient().levelRenderer.lastRainSpeed());
        } finally {
            // The biome and weather are restored in finally, so later tests start clear even when
            // an assertion above fails.
            level.setBiome(biome("plains"));
            level.setRaining(false);
        }
        final var thickest = RenderSystem.getShaderFogEnd();
        // Long enough for the blizzard's sound to fade out too.
        TestGame.tick(40);
        assertTrue(RenderSystem.getShaderFogEnd() > thickest);
        // FogSmoother is one shared instance, so it is reset here and its blended state can't
        // carry into other tests.
        FogSmoother.INSTANCE.reset();
    }
}
