/*
 * Places the mod's placed features into the shared test overworld and checks which blocks they
 * leave. place looks a feature up by key in the placed-feature registry and runs it at an origin,
 * using the level's chunk generator and random. found reads the level's placedBlocks map and keeps
 * only entries in the test corner (x ≥ X and z ≥ Z) whose state passes a predicate. Every test
 * uses the one overworld from TestGame, so clear runs after each test. It puts the biome back to
 * plains and writes air over every recorded block in the corner.
 */
package dev.midelix.aquamirae.common.region;

import static dev.midelix.aquamirae.TestGame.biome;
import static dev.midelix.aquamirae.TestGame.fill;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.midelix.aquamirae.Aquamirae;
import dev.midelix.aquamirae.TestGame;
import dev.midelix.aquamirae.common.block.OxyheliumBlock;
import dev.midelix.aquamirae.registry.AquamiraeBlocks;
import dev.midelix.aquamirae.registry.references.AquamiraePlacedFeatures;

import java.util.List;
import java.util.function.Predicate;

import net.minecraft.class_2338;
import net.minecraft.class_2621;
import net.minecraft.class_2680;
import net.minecraft.class_2756;
import net.minecraft.class_2741;
import net.minecraft.class_3922;
import net.minecraft.class_5321;
import net.minecraft.class_6796;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class FeaturesTest {
    /**
     * found and clear only look at entries with x ≥ X and z ≥ Z. Blocks set elsewhere in the
     * shared level are neither counted nor cleared. 1024 is a multiple of 16, so X and Z start a
     * chunk.
     */
    private static final int X = 1024;
    private static final int Z = 1024;

    /**
     * Returns what the feature's place call reports. getOrThrow fails the test if the key is not
     * in the registry. The raw ResourceKey cast is what lets the class_5321 key reach the registry
     * lookup.
     */
    private static boolean place(class_5321<class_6796> key, int x, int y, int z) {
        final var level = TestGame.get().overworld();
        final var feature = level.registryAccess().registryOrThrow(Registries.PLACED_FEATURE).getOrThrow((ResourceKey) key);
        return feature.place(level, level.getChunkSource().getGenerator(), level.getRandom(), new class_2338(x, y, z));
    }

    /**
     * Returns positions only. Callers that need block properties read the state again from the
     * level.
     */
    private static List<class_2338> found(Predicate<class_2680> test) {
        return TestGame.get().overworld().placedBlocks().entrySet().stream()
                .filter(entry -> entry.getKey().getX() >= X && entry.getKey().getZ() >= Z && test.test(entry.getValue()))
                .map(entry -> (class_2338) entry.getKey()).toList();
    }

    @AfterEach
    void clear() {
        final var level = TestGame.get().overworld();
        level.setBiome(biome("plains"));
        // The list is built in full before the loop writes air. Flag 2 sends each change to
        // clients without neighbour updates.
        for (final var pos : found(state -> true)) level.setBlock(pos, Blocks.AIR.defaultBlockState(), 2);
    }

    @Test
    void theIceMazeSurfaceFreezesItsWaterRaisesWallsAndGrowsOxyheliumUnderTheIce() {
        final var level = TestGame.get().overworld();
        // The water spans X..X+15 and Z..Z+15, exactly one chunk, from y 50 to 62. The surface
        // features therefore find a water top at y 62 in every column.
        fill(X, 50, Z, X + 15, 62, Z + 15, Blocks.WATER);
        // Outside the ice maze nothing changes.
        assertTrue(place(AquamiraePlacedFeatures.SURFACE_CRACKED_ICE, X + 3, 62, Z + 3));
        // place still reports success in plains, so the check is made on the blocks rather than on
        // the return value.
        assertTrue(found(state -> state.method_27852(Blocks.ICE)).isEmpty());

        level.setBiome(biome("frozen_ocean"));
        // The return value is not checked here. The ice assertions below carry the test.
        place(AquamiraePlacedFeatures.SURFACE_CRACKED_ICE, X + 3, 62, Z + 3);
        final var ice = found(state -> state.method_27852(Blocks.ICE));
        // The whole chunk of the origin is worked, at the water's surface, where the masks allow.
        assertTrue(ice.size() > 0 && ice.size() < 256, "ice " + ice.size());
        assertTrue(ice.stream().allMatch(pos -> pos.getY() == 62 && pos.getX() < X + 16 && pos.getZ() < Z + 16));

        // The origin is the middle of the same chunk, under the ice just laid.
        assertTrue(place(AquamiraePlacedFeatures.OXYHELIUM, X + 8, 62, Z + 8));
        final var oxyhelium = found(state -> state.method_27852(AquamiraeBlocks.OXYHELIUM.get()));
        assertFalse(oxyhelium.isEmpty());
        for (final var pos : oxyhelium) {
            // Each oxyhelium block must hold the WATERLOGGED flag and sit under ice or under more
            // oxyhelium. Columns therefore hang down from the ice.
            assertTrue(level.getBlockState(pos).method_11654(OxyheliumBlock.WATERLOGGED));
            final var above = level.getBlockState(pos.above());
            assertTrue(above.method_27852(Blocks.ICE) || above.method_27852(AquamiraeBlocks.OXYHELIUM.get()));
        }
        // Each column ends in a bud.
        assertTrue(oxyhelium.stream().filter(pos -> !level.getBlockState(pos.below()).method_27852(AquamiraeBlocks.OXYHELIUM.get()))
                .allMatch(pos -> level.getBlockState(pos).method_11654(OxyheliumBlock.TYPE) == OxyheliumBlock.Type.BUD));

        // The return value is ignored. The wall and snow lists taken just after must not be empty.
        place(AquamiraePlacedFeatures.SURFACE_ICE_WALLS, X, 62, Z);
        final var walls = found(state -> state.method_27852(Blocks.PACKED_ICE) || state.method_27852(Blocks.BLUE_ICE));
        final var snow = found(state -> state.method_27852(Blocks.SNOW_BLOCK));
        assertFalse(walls.isEmpty());
        // Every wall is capped with snow.
        for (final var pos : walls) {
            // Climbs from each wall block until a snow block is reached. That cap must be one of
            // the snow blocks found in the test corner.
            var top = pos;
            while (!level.getBlockState(top).method_27852(Blocks.SNOW_BLOCK)) top = top.above();
            assertTrue(snow.contains(top));
        }
    }

    @Test
    void aCampAndWisteriaStandOnTheirGround() {
        final var level = TestGame.get().overworld();
        // An 11 × 11 snow floor at y 62, centred on X+45, Z+45.
        fill(X + 40, 62, Z + 40, X + 50, 62, Z + 50, Blocks.SNOW_BLOCK);
        // The origin is well above the ground. The campfire is then expected at y 63, one block
        // over the snow.
        assertTrue(place(AquamiraePlacedFeatures.SURFACE_CAMP, X + 45, 100, Z + 45));
        final var campfire = level.getBlockState(new class_2338(X + 45, 63, Z + 45));
        assertTrue(campfire.method_27852(Blocks.CAMPFIRE) && campfire.method_11654(class_3922.field_17352));
        // Exactly six spruce slabs are expected in the corner.
        assertEquals(6, found(state -> state.method_27852(Blocks.SPRUCE_SLAB)).size());
        // One to three barrels are tried at random spots, and spots by the campfire are skipped:
        // the camp is placed again until a barrel stands.
        var barrels = found(state -> state.method_27852(Blocks.BARREL));
        // At most ten more placements. The loop stops as soon as any barrel is found.
        for (int i = 0; i < 10 && barrels.isEmpty(); i++) {
            place(AquamiraePlacedFeatures.SURFACE_CAMP, X + 45, 100, Z + 45);
            barrels = found(state -> state.method_27852(Blocks.BARREL));
        }
        assertFalse(barrels.isEmpty());
        for (final var barrel : barrels) {
            // Every barrel must carry the stashes/pirate_pouch loot table.
            assertEquals(Aquamirae.id("stashes/pirate_pouch"), ((class_2621) level.method_8321(barrel)).getLootTable());
            final var above = level.getBlockState(barrel.above());
            // Above each barrel there must be either air or a pirate pouch.
            assertTrue(above.isAir() || above.method_27852(AquamiraeBlocks.PIRATE_POUCH.get()));
        }
        // Without snow ground there is no camp.
        assertFalse(place(AquamiraePlacedFeatures.SURFACE_CAMP, X + 80, 100, Z + 80));

        // A 13 × 13 dirt floor at y 62, centred on X+66, Z+66.
        fill(X + 60, 62, Z + 60, X + 72, 62, Z + 72, Blocks.DIRT);
        assertTrue(place(AquamiraePlacedFeatures.SURFACE_WISTERIA_NIVEIS, X + 66, 63, Z + 66));
        final var wisteria = found(state -> state.method_27852(AquamiraeBlocks.WISTERIA_NIVEIS.get()));
        for (final var pos : wisteria) {
            final var half = level.getBlockState(pos).method_11654(class_2741.field_12533);
            // Blocks at y 63 must have one value of the half property, and every higher block the
            // other.
            assertEquals(pos.getY() == 63 ? class_2756.field_12607 : class_2756.field_12609, half);
        }
        // Each plant takes two blocks, so the count must be even and at least 2.
        assertTrue(wisteria.size() >= 2 && wisteria.size() % 2 == 0);
    }
}
