/*
 * Checks the mod's blocks in a running game: oxyhelium buds hanging from stems, the luminescent
 * bubble and lamp, the golden moth jar, the pirate pouch and wisteria niveis. Tests place blocks
 * straight through level() and act as the shared test player through useOn or the player's handle
 * methods. They then read back block properties, effects, entities or particles. After each test,
 * cleanUp sets the random tick speed back to 3 and clears AREA. The lamp test sits by the client's
 * player instead, so it removes its own block in finally.
 */
package dev.midelix.aquamirae.common.block;

import static dev.midelix.aquamirae.TestGame.clear;
import static dev.midelix.aquamirae.TestGame.level;
import static dev.midelix.aquamirae.TestGame.player;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.midelix.aquamirae.TestGame;
import dev.midelix.aquamirae.common.block.OxyheliumBlock.Type;
import dev.midelix.aquamirae.common.entity.GoldenMoth;
import dev.midelix.aquamirae.registry.AquamiraeBlocks;
import dev.midelix.aquamirae.registry.AquamiraeItems;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1303;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_2756;
import net.minecraft.class_3965;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class BlocksTest {
    /**
     * Its bounds take in the fixed block positions used below, from x 400 to 432.
     */
    private static final class_238 AREA = new class_238(390, 50, 390, 440, 80, 440);

    @AfterEach
    void cleanUp() {
        // 3 is the game's default; the regrowth test raises it to 4096, which would speed up
        // random ticks in later tests.
        level().randomTickSpeed = 3;
        clear(AREA);
    }

    /**
     * Every oxyhelium state built here is waterlogged, which is why the support test finds water
     * where a stem or bud broke.
     */
    private static class_2680 oxyhelium(Type type) {
        return AquamiraeBlocks.OXYHELIUM.get().method_9564().method_11657(OxyheliumBlock.TYPE, type).method_11657(OxyheliumBlock.WATERLOGGED, true);
    }

    private static Type type(class_2338 pos) {
        return level().method_8320(pos).method_11654(OxyheliumBlock.TYPE);
    }

    /**
     * Uses the shared player's held item on pos, against the given face, and returns the
     * interaction result that the tests compare.
     */
    private static class_1269 useOn(class_2338 pos, class_2350 face) {
        return player().handleUseItemOn(class_1268.field_5808, new class_3965(pos.method_46558(), face, pos, false));
    }

    /**
     * A stem hanging from stone with a bud of the type under it, at (400, 68, 400).
     */
    private static class_2338 hangingBud(Type type) {
        // The stone is the stem's support; the support test later removes it to break both the
        // stem and the bud.
        level().setBlockAndUpdate(new class_2338(400, 70, 400), Blocks.STONE.defaultBlockState());
        level().setBlockAndUpdate(new class_2338(400, 69, 400), oxyhelium(Type.STEM));
        final var bud = new class_2338(400, 68, 400);
        level().setBlockAndUpdate(bud, oxyhelium(type));
        return bud;
    }

    @Test
    void anEmptyOxyheliumBudRegrowsOnRandomTicks() {
        final var bud = hangingBud(Type.EMPTY_BUD);
        // At 4096, regrowth should come well inside the 300-tick cap, and the loop also stops as
        // soon as the type leaves EMPTY_BUD.
        level().randomTickSpeed = 4096;
        for (int i = 0; i < 300 && type(bud) == Type.EMPTY_BUD; i++) TestGame.tick(1);
        // Either bud type is accepted.
        assertTrue(type(bud) == Type.BUD || type(bud) == Type.RARE_BUD, "regrown: " + type(bud));
        // Regrowth keeps the bud waterlogged and leaves the stem above unchanged.
        assertTrue(level().method_8320(bud).method_11654(OxyheliumBlock.WATERLOGGED));
        assertEquals(Type.STEM, type(new class_2338(400, 69, 400)));
    }

    @Test
    void anOxyheliumBudUsedAttackedOrEnteredGivesWaterBreathingAndEmpties() {
        final var player = player();
        final var bud = hangingBud(Type.BUD);
        player.method_5855(10);
        // Using the bud from below is consumed, empties it and gives 200 ticks of the effect read
        // back.
        assertEquals(class_1269.field_5812, useOn(bud, class_2350.field_11033));
        assertEquals(Type.EMPTY_BUD, type(bud));
        assertEquals(200, player.method_6112(class_1294.field_5923).getDuration());
        // The bud refills the air supply.
        assertEquals(300, player.method_5669());
        // A stem and an empty bud take nothing.
        assertEquals(class_1269.field_5811, useOn(bud, class_2350.field_11033));

        level().setBlockAndUpdate(bud, oxyhelium(Type.BUD));
        // Attacking a refilled bud empties it again and brings the duration to 200 + 200 = 400, so
        // the buds add to it instead of resetting it.
        player.handleBlockAttack(bud);
        assertEquals(Type.EMPTY_BUD, type(bud));
        assertEquals(400, player.method_6112(class_1294.field_5923).getDuration());

        // Past a minute of water breathing, a bud also brings nausea.
        player.method_6092(new class_1293(class_1294.field_5923, 1100, 0));
        // A refilled bud, with nothing present yet of the effect checked next.
        level().setBlockAndUpdate(bud, oxyhelium(Type.BUD));
        assertNull(player.method_6112(class_1294.field_5916));
        // Standing inside the bud's block for one tick sets it off with no use or attack, and the
        // effect it brings is at amplifier 1.
        player.method_5808(400.5, 67.5, 400.5, 0, 0);
        TestGame.tick(1);
        assertEquals(Type.EMPTY_BUD, type(bud));
        assertEquals(1, player.method_6112(class_1294.field_5916).getAmplifier());
    }

    @Test
    void aRareOxyheliumBudGivesExperienceAndABudWithoutSupportBreaks() {
        final var bud = hangingBud(Type.RARE_BUD);
        // A rare bud empties like a normal one, and it also leaves one orb, read back as 8, at the
        // bud's centre, 400.5, 68.5, 400.5.
        useOn(bud, class_2350.field_11033);
        assertEquals(Type.EMPTY_BUD, type(bud));
        final var orbs = level().method_18467(class_1303.class, AREA);
        assertEquals(1, orbs.size());
        assertEquals(8, orbs.get(0).method_5919());
        assertEquals(new class_243(400.5, 68.5, 400.5), orbs.get(0).method_19538());

        // Without the stone, the stem breaks, and the bud under it with it; the water stays.
        level().setBlockAndUpdate(new class_2338(400, 70, 400), Blocks.AIR.defaultBlockState());
        assertTrue(level().method_8320(new class_2338(400, 69, 400)).method_27852(Blocks.WATER));
        assertTrue(level().method_8320(bud).method_27852(Blocks.WATER));
    }

    @Test
    void theLuminescentBubbleIsPlacedInWaterGivesSwimmersDolphinsGraceAndIsPickedUp() {
        final var player = player();
        // At y 64 with no water around, the first use must fail.
        player.method_5808(420.5, 64, 420.5, 0, 0);
        final var bubble = new class_2338(420, 65, 420);
        player.method_6122(class_1268.field_5808, new class_1799(AquamiraeItems.LUMINESCENT_BUBBLE.get()));
        assertEquals(class_1269.field_5814, player.handleUseItem(class_1268.field_5808), "needs water");
        // Water at the player's block and the block above lets the bubble go into the water at y
        // 65, and the one held item is used up.
        level().setBlockAndUpdate(new class_2338(420, 64, 420), Blocks.WATER.defaultBlockState());
        level().setBlockAndUpdate(bubble, Blocks.WATER.defaultBlockState());
        player.handleUseItem(class_1268.field_5808);
        assertTrue(player.method_6047().method_7960());
        final var state = level().method_8320(bubble);
        assertTrue(state.method_27852(AquamiraeBlocks.LUMINESCENT_BUBBLE.get()) && state.method_11654(class_2741.field_12508));

        // After 20 ticks the player, standing in the water beside the bubble, has grace at
        // amplifier 1.
        TestGame.tick(20);
        final var grace = player.method_6112(class_1294.field_5900);
        assertNotNull(grace);
        assertEquals(1, grace.getAmplifier());
        // Renewed while the swimmer stays; a player out of the water gets none.
        TestGame.tick(60);
        assertTrue(player.method_6112(class_1294.field_5900).getDuration() > 40);
        player.removeEffect(class_1294.field_5900);
        // Four blocks away, on a spot with no water, the player gets no grace within 20 ticks.
        player.method_5808(424.5, 64, 420.5, 0, 0);
        TestGame.tick(20);
        assertNull(player.method_6112(class_1294.field_5900));

        // Using the bubble from above takes it back: the block becomes water and the item returns
        // to the inventory.
        assertEquals(class_1269.field_5812, useOn(bubble, class_2350.field_11036));
        assertTrue(level().method_8320(bubble).method_27852(Blocks.WATER));
        assertEquals(1, player.getInventory().countItem(AquamiraeItems.LUMINESCENT_BUBBLE.get()));
    }

    @Test
    void aPlacedGoldenMothJarReleasesAMothSetUpFromItsConfig() {
        level().setBlockAndUpdate(new class_2338(410, 63, 410), Blocks.STONE.defaultBlockState());
        player().method_6122(class_1268.field_5808, new class_1799(AquamiraeItems.GOLDEN_MOTH_JAR.get()));
        // Used on the stone's top face, the jar goes in at y 64, the held item is spent, and
        // exactly one moth appears at 410.5, 64.3, 410.5.
        useOn(new class_2338(410, 63, 410), class_2350.field_11036);
        assertTrue(level().method_8320(new class_2338(410, 64, 410)).method_27852(AquamiraeBlocks.GOLDEN_MOTH_JAR.get()));
        assertTrue(player().method_6047().method_7960());
        final var moths = level().method_18467(GoldenMoth.class, AREA);
        assertEquals(1, moths.size());
        final var moth = moths.get(0);
        assertEquals(0, new class_243(410.5, 64.3, 410.5).method_1022(moth.method_19538()), 1e-9);
        assertTrue(moth.method_17326());
        // Both values read back as 4; the test name ties the moth's setup to the jar's config.
        assertEquals(4, moth.method_6063());
        assertEquals(4, moth.method_6032());
        // It never breeds.
        assertNull(moth.method_5613(level(), moth));
    }

    @Test
    void aPouchIsPlacedFacingThePlayer() {
        level().setBlockAndUpdate(new class_2338(412, 63, 412), Blocks.STONE.defaultBlockState());
        // The player stands three blocks further along z at yaw 180, and the pouch is expected to
        // come out facing that player.
        player().method_5808(412.5, 64, 415.5, 180, 0);
        player().method_6122(class_1268.field_5808, new class_1799(AquamiraeItems.PIRATE_POUCH.get()));
        useOn(new class_2338(412, 63, 412), class_2350.field_11036);
        final var pouch = level().method_8320(new class_2338(412, 64, 412));
        assertTrue(pouch.method_27852(AquamiraeBlocks.PIRATE_POUCH.get()));
        assertEquals(class_2350.field_11035, pouch.method_11654(StashBlock.field_11177));
        assertFalse(pouch.method_11654(class_2741.field_12508));
    }

    @Test
    void wisteriaNiveisGrowsTwoHighOnSnowOrDirtOnly() {
        final var wisteria = AquamiraeItems.WISTERIA_NIVEIS.get();
        level().setBlockAndUpdate(new class_2338(430, 63, 430), Blocks.SNOW_BLOCK.defaultBlockState());
        level().setBlockAndUpdate(new class_2338(432, 63, 430), Blocks.STONE.defaultBlockState());
        // Two items are held, so the count tells the refused try on stone apart from the good one
        // on snow: a single placement leaves 1.
        player().method_6122(class_1268.field_5808, new class_1799(wisteria, 2));
        useOn(new class_2338(432, 63, 430), class_2350.field_11036);
        assertTrue(level().method_8320(new class_2338(432, 64, 430)).method_26215(), "not on stone");
        useOn(new class_2338(430, 63, 430), class_2350.field_11036);
        final var lower = level().method_8320(new class_2338(430, 64, 430));
        final var upper = level().method_8320(new class_2338(430, 65, 430));
        assertEquals(class_2756.field_12607, lower.method_11654(WisteriaNiveisBlock.field_10929));
        assertEquals(class_2756.field_12609, upper.method_11654(WisteriaNiveisBlock.field_10929));
        assertTrue(upper.method_11654(WisteriaNiveisBlock.NATURAL));
        assertEquals(1, player().method_6047().method_7947());
        // canBePlacedOn is also checked directly, against the stone below the refused spot.
        assertFalse(AquamiraeBlocks.WISTERIA_NIVEIS.get().canBePlacedOn((net.minecraft.class_1937) level(), new class_2338(432, 63, 430)));
    }

    @Test
    void theLuminescentLampShinesOnAboutAFifthOfItsDisplayTicks() {
        final var client = TestGame.get().getClient();
        // The lamp goes beside the client's player, whose particle engine is watched, instead of
        // inside AREA.
        final var lamp = client.player.blockPosition().offset(3, 0, 3);
        level().setBlockAndUpdate(lamp, AquamiraeBlocks.LUMINESCENT_LAMP.get().method_9564());
        try {
            int shines = 0;
            for (int i = 0; i < 400; i++) {
                // Particles are compared by identity, so only those that were not there before a
                // tick count as shines.
                final var before = java.util.Collections.newSetFromMap(new java.util.IdentityHashMap<Object, Boolean>());
                before.addAll(client.particleEngine.particles());
                TestGame.tick(1);
                for (final var particle : client.particleEngine.particles()) if (!before.contains(particle)) shines++;
            }
            // Over 400 ticks, about a fifth would be 80 shines; the open range of 40 to 120 leaves
            // room for chance.
            assertTrue(shines > 40 && shines < 120, "shines " + shines);
        } finally {
            level().setBlockAndUpdate(lamp, Blocks.AIR.defaultBlockState());
        }
    }
}
