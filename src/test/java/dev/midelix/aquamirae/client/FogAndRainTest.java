package dev.midelix.aquamirae.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.blaze3d.systems.RenderSystem;

import dev.midelix.aquamirae.Aquamirae;
import dev.midelix.aquamirae.TestGame;
import dev.midelix.aquamirae.config.ClientConfig;
import dev.midelix.aquamirae.registry.tags.AquamiraeBiomeTags;

import java.util.List;

import net.minecraft.class_1959;
import net.minecraft.class_6880;
import net.minecraft.class_7924;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

import org.junit.jupiter.api.Test;

class FogAndRainTest {

    @Test
    void theBlizzardThickensTheFogAndSpeedsTheRainUntilItEnds() {
        final var game = TestGame.get();
        final var level = game.overworld();
        final var plains = level.getBiome(new BlockPos(0, 64, 0));
        TestGame.tick(1);
        final var clearEnd = RenderSystem.getShaderFogEnd();

        final var iceMaze = new class_6880.class_6883<>(ResourceKey.create(class_7924.field_41236, Aquamirae.id("ice_maze")), plains.value());
        iceMaze.bindTags(List.<TagKey<class_1959>>of(AquamiraeBiomeTags.ICE_MAZE, AquamiraeBiomeTags.HAS_BLIZZARD));
        level.setBiome(iceMaze);
        level.setRaining(true);
        try {
            TestGame.tick(20);
            // Twenty frames of a twentieth of a second blend the fog 63% of the way to the
            // blizzard's.
            final var blizzardEnd = ClientConfig.BLIZZARD_FOG_END.get().floatValue();
            assertEquals(clearEnd + (blizzardEnd - clearEnd) * (1 - (float) Math.exp(-1)), RenderSystem.getShaderFogEnd(), 1);
            assertTrue(BlizzardContext.active);
            assertEquals(ClientConfig.BLIZZARD_SPEED_MULTIPLIER.get().floatValue(), game.getClient().levelRenderer.lastRainSpeed());
        } finally {
            level.setBiome(plains);
            level.setRaining(false);
        }
        final var thickest = RenderSystem.getShaderFogEnd();
        TestGame.tick(20);
        assertTrue(RenderSystem.getShaderFogEnd() > thickest);
        FogSmoother.INSTANCE.reset();
    }
}
