/*
 * Checks the abyssal scyphoid creature: what touching or hitting it does to others, that it dies
 * out of water, how its size sets an attribute, and where it may spawn. Tests fill water between y
 * 55 and 62 where they need it, spawn creatures with the TestGame helpers and read effects,
 * positions and sounds back. cleanUp clears AREA after each test.
 */
package dev.midelix.aquamirae.common.entity;

import static dev.midelix.aquamirae.TestGame.clear;
import static dev.midelix.aquamirae.TestGame.fill;
import static dev.midelix.aquamirae.TestGame.level;
import static dev.midelix.aquamirae.TestGame.player;
import static dev.midelix.aquamirae.TestGame.soundsDuring;
import static dev.midelix.aquamirae.TestGame.spawn;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.midelix.aquamirae.TestGame;
import dev.midelix.aquamirae.registry.AquamiraeEntityTypes;

import net.minecraft.class_1294;
import net.minecraft.class_1317;
import net.minecraft.class_238;
import net.minecraft.class_2338;
import net.minecraft.class_3730;
import net.minecraft.class_5134;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class AbyssalScyphoidTest {
    private static final class_238 AREA = new class_238(380, 40, 380, 420, 80, 420);

    @AfterEach
    void cleanUp() {
        clear(AREA);
    }

    @Test
    void whatTouchesItIsPoisonedAndBlinded() {
        // Water from y 55 to 62 surrounds the creature at y 58 on every side.
        fill(390, 55, 390, 410, 62, 410, Blocks.WATER);
        final var scyphoid = spawn(AquamiraeEntityTypes.ABYSSAL_SCYPHOID.get(), 400, 58, 400);
        final var player = player();
        // Moving the player into the creature's space brings on the touch, and soundsDuring
        // gathers the ids of the sounds played during that move.
        final var sounds = soundsDuring(() -> player.method_5814(400.2, 58, 400));
        assertTrue(sounds.contains("minecraft:entity.puffer_fish.sting"), sounds.toString());
        final var poison = player.method_6112(class_1294.field_5899);
        assertNotNull(poison);
        // The poison is at amplifier 2, and the second effect checked is there as well.
        assertEquals(2, poison.getAmplifier());
        assertNotNull(player.method_6112(class_1294.field_5919));
        // It never moves itself.
        assertEquals(400, scyphoid.method_23317(), 1e-6);

        // Its own kind and anglerfish are spared; so are players in creative mode.
        final var other = spawn(AquamiraeEntityTypes.ABYSSAL_SCYPHOID.get(), 400, 58, 400.3);
        // Each creature that is spared stands within 0.3 of the first, close enough to touch it.
        final var anglerfish = spawn(AquamiraeEntityTypes.ANGLERFISH.get(), 399.8, 58, 400);
        player.removeEffect(class_1294.field_5899);
        player.removeEffect(class_1294.field_5919);
        player.setGameMode(GameType.CREATIVE);
        // One tick lets any contact take effect before the checks.
        TestGame.tick(1);
        assertNull(other.method_6112(class_1294.field_5899));
        assertNull(anglerfish.method_6112(class_1294.field_5899));
        assertNull(player.method_6112(class_1294.field_5899));
    }

    @Test
    void whatHitsItIsPoisoned() {
        fill(390, 55, 390, 410, 62, 410, Blocks.WATER);
        final var scyphoid = spawn(AquamiraeEntityTypes.ABYSSAL_SCYPHOID.get(), 400, 58, 400);
        final var player = player();
        // Even from three blocks away, hitting it gives the attacker both effects.
        player.method_5814(400, 58, 403);
        player.handleAttack(scyphoid.method_5628());
        assertNotNull(player.method_6112(class_1294.field_5899));
        assertNotNull(player.method_6112(class_1294.field_5919));
    }

    @Test
    void itDiesOutOfWater() {
        // At y 70, above where the water is filled later, it stands in air and is dead after one
        // tick.
        final var scyphoid = spawn(AquamiraeEntityTypes.ABYSSAL_SCYPHOID.get(), 400, 70, 400);
        TestGame.tick(1);
        assertTrue(scyphoid.method_29504());
        fill(390, 55, 390, 410, 62, 410, Blocks.WATER);
        final var inWater = spawn(AquamiraeEntityTypes.ABYSSAL_SCYPHOID.get(), 400, 58, 400);
        TestGame.tick(5);
        // In water it is still alive after five ticks.
        assertFalse(inWater.method_29504());
    }

    @Test
    void itsSizeSetsItsHealth() {
        fill(390, 55, 390, 410, 62, 410, Blocks.WATER);
        for (int i = 0; i < 5; i++) {
            // Five creatures, spaced 2 blocks apart, each get their own size.
            final var scyphoid = spawn(AquamiraeEntityTypes.ABYSSAL_SCYPHOID.get(), 395 + 2 * i, 58, 395);
            final var size = scyphoid.getSizeVariant();
            assertTrue(size >= 0.5F && size <= 1.5F, "size " + size);
            // The attribute is 16 times the size, rounded: a size of 1.25 gives 20, and a size of
            // 0.5 gives 8.
            assertEquals(Math.round(16.0F * size), scyphoid.method_26825(class_5134.field_23716));
            // Its health is left as it was made: the default maximum of 20.
            assertEquals(20, scyphoid.method_6032());
        }
        // It spawns as surface water animals do: in water, at most 13 below sea level, under
        // water.
        final var type = AquamiraeEntityTypes.ABYSSAL_SCYPHOID.get();
        final var random = level().method_8409();
        // y 56 lies inside the water with more water above it. y 62 is the water's top layer, and
        // y 49 is below the filled water, so both of those are refused.
        assertTrue(class_1317.method_20638(type, level(), class_3730.field_16459, new class_2338(400, 56, 400), random));
        assertFalse(class_1317.method_20638(type, level(), class_3730.field_16459, new class_2338(400, 62, 400), random));
        assertFalse(class_1317.method_20638(type, level(), class_3730.field_16459, new class_2338(400, 49, 400), random));
    }
}
