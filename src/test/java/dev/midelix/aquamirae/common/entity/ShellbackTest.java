/*
 * Checks the shellback and the ways a player handles it. Saddles go on and shears take them off.
 * Clicking rides it: the first rider tames it, and the front seat's rider steers. Chests go on its
 * four parts, and all of them open onto one shared inventory. Parts with a chest block hits. The
 * parts are found by id while the shellback is in the level. Death drops its goods. Saves keep its
 * state. It walks on water and regenerates. The helpers hold and interact act for the player's
 * main hand. Each test builds in AREA, which cleanUp clears.
 */
package dev.midelix.aquamirae.common.entity;

import static dev.midelix.aquamirae.TestGame.clear;
import static dev.midelix.aquamirae.TestGame.fill;
import static dev.midelix.aquamirae.TestGame.itemsAround;
import static dev.midelix.aquamirae.TestGame.joinPlayer;
import static dev.midelix.aquamirae.TestGame.level;
import static dev.midelix.aquamirae.TestGame.player;
import static dev.midelix.aquamirae.TestGame.soundsDuring;
import static dev.midelix.aquamirae.TestGame.spawn;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.midelix.aquamirae.TestGame;
import dev.midelix.aquamirae.api.server.helper.ServerLevelHelper;
import dev.midelix.aquamirae.common.entity.ai.navigation.WaterWalkerPathNavigation;
import dev.midelix.aquamirae.common.entity.inventory.ShellbackInventory;
import dev.midelix.aquamirae.registry.AquamiraeEntityTypes;

import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1299;
import net.minecraft.class_1707;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_238;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_3419;
import net.minecraft.class_3610;
import net.minecraft.class_3730;
import net.minecraft.class_5134;
import net.minecraft.class_7;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class ShellbackTest {
    private static final class_238 AREA = new class_238(80, 50, 80, 120, 80, 120);

    @AfterEach
    void cleanUp() {
        clear(AREA);
    }

    private static void hold(class_1799 stack) {
        // Puts the stack in the player's main hand, replacing whatever was there.
        player().method_6122(class_1268.field_5808, stack);
    }

    private static int interact(net.minecraft.class_1297 target) {
        // Clicks the target by its entity id with the main hand, and turns the result into 1 when
        // it reports the click as handled and 0 otherwise, so results can be compared as numbers.
        final var result = player().handleInteract(target.method_5628(), class_1268.field_5808);
        return result.method_23665() ? 1 : 0;
    }

    @Test
    void playerSaddlesShearsRidesAndSteersIt() {
        final var player = player();
        // The player stands 2 blocks away, within reach for the clicks that follow.
        player.method_5814(100, 64, 98);
        final var shellback = spawn(AquamiraeEntityTypes.SHELLBACK.get(), 100, 64, 100);
        // The spawn setup applies the configured attributes and fills health.
        assertEquals(60, shellback.method_6063());
        assertEquals(60, shellback.method_6032());
        assertEquals(6, shellback.method_26825(class_5134.field_23724));

        hold(new class_1799(class_1802.field_8175, 3));
        // The first click with saddles in hand plays only the saddle sound and counts as handled;
        // the next click adds a second saddle, leaving 1 of the 3 in hand.
        assertEquals(List.of("minecraft:entity.horse.saddle"), soundsDuring(() -> assertEquals(1, interact(shellback))));
        interact(shellback);
        assertEquals(2, shellback.getSaddleCount());
        assertEquals(1, player.method_6047().method_7947());
        // At two saddles a saddle is not taken: the click rides instead, and the first rider of
        // an untamed shellback tames it.
        assertFalse(shellback.method_6181());
        // This click rides instead: the saddle count and the saddles in hand stay as they were.
        interact(shellback);
        assertEquals(2, shellback.getSaddleCount());
        assertEquals(1, player.method_6047().method_7947());
        assertSame(shellback, player.method_5854());
        assertTrue(shellback.method_6181());
        assertEquals(player.method_5667(), shellback.method_6139());
        assertTrue(shellback.method_17326());
        // Dismounts so that the next click with shears acts on it rather than on riding.
        player.method_5848();

        hold(new class_1799(class_1802.field_8868));
        assertEquals(List.of("minecraft:entity.sheep.shear"), soundsDuring(() -> interact(shellback)));
        assertEquals(1, shellback.getSaddleCount());
        // The shears lose one point of durability and drop one saddle within a block.
        assertEquals(1, player.method_6047().method_7919());
        assertEquals(1, itemsAround(shellback, 1).stream().filter(stack -> stack.method_31574(class_1802.field_8175)).count());

        // Any other item (here none) rides it; the player in its first seat steers.
        hold(class_1799.field_8037);
        interact(shellback);
        assertSame(shellback, player.method_5854());
        assertSame(player, shellback.method_5642());
        // A second rider takes the other seat; a third finds none.
        final var second = joinPlayer(100, 64, 98);
        second.handleInteract(shellback.method_5628(), class_1268.field_5808);
        assertSame(shellback, second.method_5854());
        final var third = joinPlayer(100, 64, 98);
        third.handleInteract(shellback.method_5628(), class_1268.field_5808);
        assertNull(third.method_5854());
        // The second rider leaves so only the steering player is aboard for the movement checks.
        second.method_5848();

        // Forward input moves it along its heading at its movement speed; the rider sits on it.
        final var speed = shellback.method_26825(class_5134.field_23719);
        player.field_6250 = 1;
        TestGame.tick(1);
        // With yaw 0 the heading is +z, so one tick moves it from z 100 to 100 plus its speed; the
        // rider sits at its y plus its passenger offset plus the rider's own offset.
        assertEquals(100 + speed, shellback.method_23321(), 1e-6);
        assertEquals(shellback.method_23318() + shellback.method_5621() + player.method_5678(), player.method_23318(), 1e-6);
        // Strafing while moving turns it.
        player.field_6212 = 1;
        TestGame.tick(1);
        assertTrue(shellback.method_36454() < 0, "yaw " + shellback.method_36454());
        // Without a saddle the rider's input does nothing.
        player.field_6212 = 0;
        // Velocity is zeroed as well as the saddles, so leftover motion cannot move it and any
        // movement would come from input.
        shellback.setSaddleCount(0);
        shellback.method_18799(net.minecraft.class_243.field_1353);
        final var z = shellback.method_23321();
        final var x = shellback.method_23317();
        TestGame.tick(1);
        assertEquals(z, shellback.method_23321(), 1e-6);
        assertEquals(x, shellback.method_23317(), 1e-6);
    }

    @Test
    void chestsGoOnItsPartsAndOpenOntoOneInventory() {
        final var player = player();
        player.method_5814(100, 64, 96);
        final var shellback = spawn(AquamiraeEntityTypes.SHELLBACK.get(), 100, 64, 100);
        // Parts 0 and 3 are used as the front and back chest spots.
        final var front = shellback.getSubParts().get(0);
        final var back = shellback.getSubParts().get(3);

        hold(new class_1799(class_1802.field_8106, 2));
        assertEquals(List.of("minecraft:item.armor.equip_iron"), soundsDuring(() -> interact(front)));
        assertTrue(shellback.hasChest(0));
        interact(back);
        assertTrue(shellback.hasChest(3));
        // Each click placed one chest, so both chests are used up.
        assertEquals(0, player.method_6047().method_7947());

        // Opening a chest shows a three-row chest menu over that chest's 27 slots of the one
        // inventory, and its stroll waits while it is open.
        assertEquals(List.of("minecraft:block.chest.open"), soundsDuring(() -> interact(back)));
        final var menu = assertInstanceOf(class_1707.class, player.field_7512);
        assertEquals(3, menu.method_17388());
        assertEquals(27, menu.method_7629().method_5439());
        assertTrue(shellback.isInventoryOpen());
        menu.method_7629().method_5447(5, new class_1799(class_1802.field_8687, 7));
        // Menu slot 5 of the back chest is slot 3 × CHEST_SIZE + 5 of the shared inventory, the
        // part index picking the 27-slot block: 86 with 27 slots per chest.
        assertEquals(7, shellback.getInventory().m_8020_(3 * ShellbackInventory.CHEST_SIZE + 5).m_41613_());
        // Closing the menu plays the close sound and lets it move again.
        assertEquals(List.of("minecraft:block.chest.close"), soundsDuring(player::method_7346));
        assertFalse(shellback.isInventoryOpen());

        // Shears take the chest off: its contents and the chest drop.
        hold(new class_1799(class_1802.field_8868));
        interact(back);
        assertFalse(shellback.hasChest(3));
        // Taking the chest off empties its slots, and their contents drop with the chest itself.
        assertTrue(shellback.getInventory().m_8020_(3 * ShellbackInventory.CHEST_SIZE + 5).m_41619_());
        final var dropped = itemsAround(shellback, 2);
        assertEquals(1, dropped.stream().filter(stack -> stack.method_31574(class_1802.field_8687) && stack.method_7947() == 7).count());
        assertEquals(1, dropped.stream().filter(stack -> stack.method_31574(class_1802.field_8106)).count());
        // A part without a chest hands the click to the shellback itself: shears do nothing
        // there, an empty hand rides.
        hold(class_1799.field_8037);
        interact(back);
        assertSame(shellback, player.method_5854());
    }

    @Test
    void partsHoldingAChestAbsorbHits() {
        final var player = player();
        player.method_5814(100, 64, 97);
        final var shellback = spawn(AquamiraeEntityTypes.SHELLBACK.get(), 100, 64, 100);
        // Only part 1 gets a chest; part 2 is its neighbor without one.
        shellback.setChest(1, true);
        final var withChest = shellback.getSubParts().get(1);
        final var withoutChest = shellback.getSubParts().get(2);

        assertEquals(List.of("minecraft:item.shield.block"), soundsDuring(() -> player.handleAttack(withChest.method_5628())));
        // The hit on the chest part plays the shield sound and costs no health.
        assertEquals(60, shellback.method_6032());
        player.handleAttack(withoutChest.method_5628());
        assertTrue(shellback.method_6032() < 60);
        // A part matches its own shellback but not a sibling part.
        assertTrue(withChest.method_5779(shellback) && !withChest.method_5779(withoutChest));
    }

    @Test
    void itsPartsAreFoundByIdWhileItIsInTheLevel() {
        final var shellback = spawn(AquamiraeEntityTypes.SHELLBACK.get(), 100, 64, 100);
        // One tick lets the parts be placed at the body's sides before their positions are
        // checked.
        TestGame.tick(1);
        final var parts = ServerLevelHelper.getSubParts(level());
        for (int i = 0; i < 4; i++) {
            final var part = shellback.getSubParts().get(i);
            // The four parts take the ids right after the body's: id + 1 to id + 4.
            assertEquals(shellback.method_5628() + 1 + i, part.method_5628());
            assertSame(part, parts.get(part.method_5628()));
            assertSame(part, level().method_31424(part.method_5628()));
            // Parts are placed at the body's sides every tick.
            assertEquals(1.1, Math.abs(part.method_23317() - 100), 0.2);
        }
        final var id = shellback.getSubParts().get(0).method_5628();
        // Discarding the shellback removes its parts from both id lookups.
        shellback.method_31472();
        assertNull(parts.get(id));
        assertNull(level().method_31424(id));
    }

    @Test
    void deathDropsChestsContentsAndSaddles() {
        final var shellback = spawn(AquamiraeEntityTypes.SHELLBACK.get(), 100, 64, 100);
        shellback.setSaddleCount(2);
        shellback.setChest(2, true);
        // Slot 2 × CHEST_SIZE is the first slot of chest 2, which has its chest flag set.
        shellback.getInventory().m_6836_(2 * ShellbackInventory.CHEST_SIZE, new class_1799(class_1802.field_8687, 3));
        final var cursed = new class_1799(class_1802.field_8868);
        final var enchantment = new class_2487();
        enchantment.putString("id", "minecraft:vanishing_curse");
        final var enchantments = new net.minecraft.nbt.ListTag();
        enchantments.add(enchantment);
        cursed.getOrCreateTag().put("Enchantments", enchantments);
        // The cursed shears sit in the next slot of the same chest.
        shellback.getInventory().m_6836_(2 * ShellbackInventory.CHEST_SIZE + 1, cursed);
        // A chest flag is what drops a chest's contents: slots of chest 0 stay.
        shellback.getInventory().m_6836_(0, new class_1799(class_1802.field_8106));

        // 1000 damage from a player kills it outright.
        shellback.method_5643(level().damageSources().playerAttack(player()), 1000);
        final var dropped = itemsAround(shellback, 2);
        assertEquals(1, dropped.stream().filter(stack -> stack.method_31574(class_1802.field_8687)).count());
        // A curse of vanishing item is gone rather than dropped.
        assertEquals(0, dropped.stream().filter(stack -> stack.method_31574(class_1802.field_8868)).count());
        assertEquals(1, dropped.stream().filter(stack -> stack.method_31574(class_1802.field_8106)).count());
        // Both saddles drop as separate items.
        assertEquals(2, dropped.stream().filter(stack -> stack.method_31574(class_1802.field_8175)).count());
        // The body is removed once its death ticks have passed.
        TestGame.tick(20);
        assertTrue(shellback.method_31481());
    }

    @Test
    void saveAndLoadKeepSaddlesChestsAndSlots() {
        final var shellback = spawn(AquamiraeEntityTypes.SHELLBACK.get(), 100, 64, 100);
        shellback.setSaddleCount(2);
        shellback.setChest(1, true);
        shellback.setChest(3, true);
        // Slot 30 lies in chest 1 and slot 107 is the last slot of chest 3, both chests marked as
        // present, out of 108 slots in all.
        shellback.getInventory().m_6836_(30, new class_1799(class_1802.field_8687, 5));
        shellback.getInventory().m_6836_(107, new class_1799(class_1802.field_8106));
        // Health is set below the maximum of 60 so the save shows it keeps both values.
        shellback.method_6033(50);
        final var tag = new class_2487();
        assertTrue(shellback.method_5662(tag));

        final var loaded = (Shellback) class_1299.method_5892(tag, level()).orElseThrow();
        assertEquals(shellback.method_5667(), loaded.method_5667());
        assertEquals(60, loaded.method_6063());
        assertEquals(50, loaded.method_6032());
        assertEquals(2, loaded.getSaddleCount());
        assertTrue(!loaded.hasChest(0) && loaded.hasChest(1) && !loaded.hasChest(2) && loaded.hasChest(3));
        assertEquals(5, loaded.getInventory().m_8020_(30).m_41613_());
        assertTrue(loaded.getInventory().m_8020_(107).m_150930_(class_1802.field_8106));

        // The saddle count is clamped and slots past the 108 are dropped; loading clears first.
        tag.putInt("SaddleCount", 5);
        final var slot = new CompoundTag();
        slot.putByte(ShellbackInventory.TAG_SLOT, (byte) 120);
        new class_1799(class_1802.field_8687).save(slot);
        tag.getList(ShellbackInventory.TAG_INVENTORY, net.minecraft.nbt.Tag.TAG_COMPOUND).add(slot);
        // Shears placed in slot 0 before loading must be gone afterwards, since loading empties
        // the inventory first.
        loaded.getInventory().m_6836_(0, new class_1799(class_1802.field_8868));
        loaded.method_5651(tag);
        assertEquals(Shellback.MAX_SADDLES, loaded.getSaddleCount());
        assertTrue(loaded.getInventory().m_8020_(0).m_41619_());
        // Only slots 30 and 107 from the tag hold items after loading; slot 120 was not placed.
        assertEquals(2, java.util.stream.IntStream.range(0, ShellbackInventory.TOTAL_SIZE)
                .filter(i -> !loaded.getInventory().m_8020_(i).m_41619_()).count());
    }

    @Test
    void itWalksOnWaterAndRegenerates() {
        fill(90, 60, 90, 110, 62, 110, Blocks.WATER);
        // y 60.2 is inside the water from y 60 to 62.
        final var shellback = spawn(AquamiraeEntityTypes.SHELLBACK.get(), 100, 60.2, 100);
        assertTrue(shellback.method_26319(class_3610.WATER));
        // Under water it is lifted...
        TestGame.tick(1);
        assertTrue(shellback.method_18798().field_1351 > 0);
        // ...and on the top water block it stands.
        shellback.method_5814(100, 62.6, 100);
        shellback.method_18799(net.minecraft.class_243.field_1353);
        TestGame.tick(1);
        assertTrue(shellback.method_24828());

        // Water is ground to its navigation, and costs it nothing to cross.
        final var navigation = assertInstanceOf(WaterWalkerPathNavigation.class, shellback.method_5942());
        assertEquals(0, shellback.getPathfindingMalus(class_7.field_18));
        assertTrue(navigation.method_6333(new class_2338(105, 62, 105)));
        // Its navigation builds a path to a point on the water, which the moth's navigation fails
        // to do below.
        assertTrue(navigation.method_6337(105.5, 62, 105.5, 1.0));
        final var moth = AquamiraeEntityTypes.GOLDEN_MOTH.get().spawn(level(), new class_2338(95, 63, 95), class_3730.field_16471);
        assertFalse(moth.method_5942().method_6337(105.5, 62, 105.5, 1.0));

        // It heals one health every 20 ticks.
        shellback.method_6033(40);
        // Health rises from 40 to 41 after exactly 20 ticks.
        TestGame.tick(20);
        assertEquals(41, shellback.method_6032());
        // The call that takes a sound source leaves it with exactly one saddle, up from none.
        shellback.method_6576(class_3419.field_15254);
        assertEquals(1, shellback.getSaddleCount());
    }

    @Test
    void creativePlayersKeepTheirItems() {
        final var player = player();
        // In creative mode, the saddle and chest are placed without using up the held stacks.
        player.setGameMode(GameType.CREATIVE);
        final var shellback = spawn(AquamiraeEntityTypes.SHELLBACK.get(), 100, 64, 100);
        hold(new class_1799(class_1802.field_8175));
        interact(shellback);
        hold(new class_1799(class_1802.field_8106));
        interact(shellback.getSubParts().get(0));
        assertEquals(1, shellback.getSaddleCount());
        assertTrue(shellback.hasChest(0));
        assertEquals(1, player.method_6047().method_7947());
    }
}
