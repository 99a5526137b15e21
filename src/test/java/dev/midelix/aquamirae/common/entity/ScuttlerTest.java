/*
 * Checks the scuttler. It walks to a nearby item and takes one stack, drops it and turns on its
 * back when an entity hits it, and turns upright at the next hit. It eats jellyfish jelly to grow.
 * A big enough scuttler becomes a shellback wherever there is room. Its size, posture and held
 * item survive saving. It spawns only on its own ground, with a random size that scales its health
 * and speed. Each test builds in AREA, which cleanUp clears.
 */
package dev.midelix.aquamirae.common.entity;

import static dev.midelix.aquamirae.TestGame.clear;
import static dev.midelix.aquamirae.TestGame.drop;
import static dev.midelix.aquamirae.TestGame.fill;
import static dev.midelix.aquamirae.TestGame.itemsAround;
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
import dev.midelix.aquamirae.registry.AquamiraeItems;

import net.minecraft.class_1299;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_238;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_5134;
import net.minecraft.world.level.NaturalSpawner;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class ScuttlerTest {
    private static final class_238 AREA = new class_238(180, 50, 180, 220, 80, 220);

    @AfterEach
    void cleanUp() {
        clear(AREA);
    }

    @Test
    void itStealsAnItemAndDropsItAndTurnsOverWhenHit() {
        // A stone floor at y 63 gives it ground to walk on to the item.
        fill(190, 63, 190, 210, 63, 210, Blocks.STONE);
        player().method_5814(200, 64, 193);
        final var scuttler = spawn(AquamiraeEntityTypes.SCUTTLER.get(), 200, 64, 200);
        // It walks to an item lying near it and takes it up, one stack at most.
        final var item = drop(new class_1799(class_1802.field_8687, 4), 204.5, 64, 200.5);
        // Waits at most 40 ticks for the theft, so a scuttler that never takes the item fails the
        // assertion instead of hanging.
        for (int i = 0; i < 40 && scuttler.getStolenItem().method_7960(); i++) TestGame.tick(1);
        assertEquals(4, scuttler.getStolenItem().method_7947());
        assertTrue(item.method_31481());
        // A second item dropped right on top of it is still there 2 ticks later, because it
        // already holds a stack.
        final var other = drop(new class_1799(class_1802.field_8106), scuttler.method_23317(), 64, scuttler.method_23321());
        TestGame.tick(2);
        assertFalse(other.method_31481());

        // A hit from an entity drops the item and turns it on its back...
        player().handleAttack(scuttler.method_5628());
        assertTrue(scuttler.getStolenItem().method_7960());
        assertTrue(scuttler.isBeetled());
        assertFalse(scuttler.canMove());
        // Exactly one stack of the stolen item lies within a block of it.
        assertEquals(1, itemsAround(scuttler, 1).stream().filter(stack -> stack.method_31574(class_1802.field_8687)).count());
        // ...where it takes nothing up and, once it stops sliding, goes nowhere...
        TestGame.tick(10);
        final var position = scuttler.method_19538();
        TestGame.tick(20);
        assertTrue(scuttler.getStolenItem().method_7960());
        assertEquals(position.field_1352, scuttler.method_23317(), 0.01);
        assertEquals(position.field_1350, scuttler.method_23321(), 0.01);
        // ...and the next hit turns it back.
        player().handleAttack(scuttler.method_5628());
        assertFalse(scuttler.isBeetled());
        // Damage without an entity leaves it as it is.
        scuttler.method_5643(level().damageSources().dryOut(), 1);
        assertFalse(scuttler.isBeetled());
    }

    @Test
    void itEatsJellyfishJellyAndGrows() {
        final var scuttler = spawn(AquamiraeEntityTypes.SCUTTLER.get(), 200, 64, 200);
        final var size = scuttler.getSizeVariant();
        scuttler.setStolenItem(new class_1799(AquamiraeItems.JELLYFISH_JELLY.get()));
        // Sixty ticks after receiving the jelly it has not yet eaten it.
        TestGame.tick(60);
        assertEquals(size, scuttler.getSizeVariant());
        // The meal lands within the next 39 ticks: the eat sound plays, size grows by 0.25 and the
        // jelly is used up.
        final var sounds = soundsDuring(() -> TestGame.tick(39));
        assertTrue(sounds.contains("minecraft:entity.generic.eat"), sounds.toString());
        assertEquals(size + 0.25F, scuttler.getSizeVariant(), 1e-6);
        assertTrue(scuttler.getStolenItem().method_7960());

        // At 3.5, as meals of 0.25 from 1.0 reach it, it eats no more: it becomes a shellback,
        // and the jelly it held drops uneaten.
        scuttler.setSizeVariant(3.5F);
        scuttler.setStolenItem(new class_1799(AquamiraeItems.JELLYFISH_JELLY.get()));
        TestGame.tick(120);
        // Size stays at 3.5 and the scuttler is removed as it turns into a shellback, leaving the
        // jelly on the ground.
        assertEquals(3.5F, scuttler.getSizeVariant());
        assertTrue(scuttler.method_31481());
        assertEquals(1, itemsAround(scuttler, 1).stream().filter(stack -> stack.method_31574(AquamiraeItems.JELLYFISH_JELLY.get())).count());
    }

    @Test
    void aBigEnoughScuttlerBecomesAShellbackWhereThereIsRoom() {
        final var scuttler = spawn(AquamiraeEntityTypes.SCUTTLER.get(), 200, 64, 200);
        scuttler.setStolenItem(new class_1799(class_1802.field_8687));
        // At 3.6 it is already big enough, so only room decides whether it changes.
        scuttler.setSizeVariant(3.6F);
        // A block inside where the shellback would stand keeps it a scuttler.
        fill(201, 65, 200, 201, 65, 200, Blocks.STONE);
        TestGame.tick(20);
        assertFalse(scuttler.method_31481());

        fill(201, 65, 200, 201, 65, 200, Blocks.AIR);
        // With the block gone, the change happens within 10 ticks.
        for (int i = 0; i < 10 && !scuttler.method_31481(); i++) TestGame.tick(1);
        assertTrue(scuttler.method_31481());
        // Looks for shellbacks in the scuttler's box grown by 1, where the new one should stand.
        final var shellbacks = level().method_18467(Shellback.class, scuttler.method_5829().method_1014(1));
        assertEquals(1, shellbacks.size());
        final var shellback = shellbacks.get(0);
        assertEquals(scuttler.method_23317(), shellback.method_23317(), 1e-6);
        // The shellback is set up as a spawned one: its configured health.
        assertEquals(60, shellback.method_6063());
        // The item it held is dropped beside the new shellback.
        assertEquals(1, itemsAround(shellback, 1).stream().filter(stack -> stack.method_31574(class_1802.field_8687)).count());
    }

    @Test
    void itsSizeAndPostureAreSaved() {
        final var scuttler = spawn(AquamiraeEntityTypes.SCUTTLER.get(), 200, 64, 200);
        scuttler.setSizeVariant(2.75F);
        scuttler.setBeetled(true);
        scuttler.setStolenItem(new class_1799(class_1802.field_8106));
        final var tag = new class_2487();
        // The tag is filled by the save, then a new entity is loaded from it.
        assertTrue(scuttler.method_5662(tag));
        final var loaded = (Scuttler) class_1299.method_5892(tag, level()).orElseThrow();
        assertEquals(2.75F, loaded.getSizeVariant());
        assertTrue(loaded.isBeetled());
        assertTrue(loaded.getStolenItem().method_31574(class_1802.field_8106));
        // Its spawn bonuses are kept with its attributes.
        assertEquals(scuttler.method_6063(), loaded.method_6063(), 1e-4);
        assertEquals(scuttler.method_26825(class_5134.field_23719), loaded.method_26825(class_5134.field_23719), 1e-9);
        // A tag without them loads as a new scuttler: size 1 and upright.
        final var fresh = AquamiraeEntityTypes.SCUTTLER.get().method_5883(level());
        // An empty tag loads the defaults.
        fresh.method_5651(new class_2487());
        assertEquals(1.0F, fresh.getSizeVariant());
        assertFalse(fresh.isBeetled());
    }

    @Test
    void itSpawnsOnItsGroundWithARandomSizeAndBonuses() {
        fill(190, 63, 190, 195, 63, 195, Blocks.STONE);
        fill(205, 63, 205, 210, 63, 210, Blocks.SNOW_BLOCK);
        // A stone floor is not its ground, so no spawn happens there.
        assertNull(NaturalSpawner.spawnMob(level(), AquamiraeEntityTypes.SCUTTLER.get(), new class_2338(192, 64, 192)));
        for (int i = 0; i < 5; i++) {
            // Five spawns on snow at x 205 to 209 give several random rolls of size.
            final var scuttler = NaturalSpawner.spawnMob(level(), AquamiraeEntityTypes.SCUTTLER.get(), new class_2338(205 + i, 64, 207));
            assertNotNull(scuttler);
            final var size = scuttler.getSizeVariant();
            assertTrue(size >= 0.5F && size <= 1.5F, "size " + size);
            // Bigger scuttlers have more health and less speed: size 0.5..1.5 maps to -1..1,
            // which scales speed by 1 - 0.25v and health by 1 + 0.5v.
            final var v = (size - 0.5F) * 2.0F - 1.0F;
            final var health = scuttler.method_5996(class_5134.field_23716);
            final var speed = scuttler.method_5996(class_5134.field_23719);
            // The base health itself comes from a configured range of 12 to 16.
            assertTrue(health.method_6201() >= 12 && health.method_6201() <= 16, "configured health " + health.method_6201());
            assertEquals(health.method_6201() * (1 + 0.5 * v), health.method_6194(), 1e-4);
            assertEquals(speed.method_6201() * (1 - 0.25 * v), speed.method_6194(), 1e-4);
            // After the size bonuses are applied, health is filled to the new maximum.
            assertEquals(scuttler.method_6063(), scuttler.method_6032());
        }
    }
}
