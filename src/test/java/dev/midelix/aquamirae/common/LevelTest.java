/*
 * Checks two behaviours of levels. The first is the Maelstrom's rain level as a function of day
 * time, together with the deep frozen ocean's temperature settings. The second is entity queries
 * that return the parts of multipart entities. The test puts the day time back and discards the
 * spawned shellback in finally blocks.
 */
package dev.midelix.aquamirae.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.midelix.aquamirae.TestGame;
import dev.midelix.aquamirae.common.region.AquamiraeRegion;
import dev.midelix.aquamirae.registry.AquamiraeEntityTypes;

import java.util.List;

import net.minecraft.class_238;
import net.minecraft.class_2338;
import net.minecraft.class_3730;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Biomes;

import org.junit.jupiter.api.Test;

class LevelTest {

    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    void theMaelstromSnowsByTheTimeOfDayAndTheDeepFrozenOceanIsFrozen() {
        final var game = TestGame.get();
        // The raw ResourceKey cast lets THE_MAELSTROM be passed to getLevel, which is why the
        // warnings are suppressed.
        final var maelstrom = game.getLevel((ResourceKey) AquamiraeRegion.THE_MAELSTROM);
        final var time = maelstrom.getDayTime();
        try {
            // Full from 23000 through 13000, fading over half a minute at either end.
            for (final var at : new long[][]{{24000 * 3, 2}, {12999, 2}, {13250, 1}, {18000, 0}, {22750, 1}, {23000, 2}}) {
                maelstrom.setDayTime(at[0]);
                assertEquals(at[1] / 2f, maelstrom.getRainLevel(1), "at " + at[0]);
            }
            // The same day time that gives the Maelstrom full rain leaves the overworld dry.
            assertTrue(maelstrom.isRaining() && !game.overworld().isRaining());
            maelstrom.setDayTime(18000);
            assertFalse(maelstrom.isRaining());
        } finally {
            maelstrom.setDayTime(time);
        }

        // The deep frozen ocean has a base temperature of -1, and f_47437_ holds no temperature
        // modifier.
        final Biome deepFrozenOcean = game.registryAccess().registryOrThrow(Registries.BIOME).getOrThrow(Biomes.DEEP_FROZEN_OCEAN);
        assertEquals(-1f, deepFrozenOcean.getBaseTemperature());
        assertEquals(Biome.TemperatureModifier.NONE, deepFrozenOcean.f_47437_.temperatureModifier());
    }

    @Test
    void entityQueriesFindThePartsOfOtherMultipartEntities() {
        final var level = TestGame.get().overworld();
        final var shellback = AquamiraeEntityTypes.SHELLBACK.get().spawn(level, new class_2338(-500, 64, -500), class_3730.field_16471);
        try {
            // The shellback is ticked once before any query is made.
            TestGame.tick(1);
            final var box = new class_238(-510, 54, -510, -490, 74, -490);
            final var found = level.getEntities(null, box, entity -> true);
            // With no excluded entity, the query returns the shellback along with all of its
            // sub-parts.
            assertTrue(found.contains(shellback) && found.containsAll(shellback.getSubParts()));
            // The query's own entity does not find its parts, and the filter applies to parts.
            assertTrue(level.getEntities(shellback, box, entity -> true).stream().noneMatch(shellback.getSubParts()::contains));
            // A filter that matches only the shellback leaves out its parts, which shows that the
            // filter is tested against each part.
            assertEquals(List.of(shellback), level.getEntities(null, box, entity -> entity == shellback));
        } finally {
            shellback.discard();
        }
    }
}
