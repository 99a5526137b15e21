/*
 * Exercises the mod's items inside the running test game. Each test positions the shared player,
 * gives it a stack, triggers use through the same handlers the server calls, advances ticks and
 * then checks the level, cooldowns, attributes, tooltips or chat. The player and level are shared
 * by all tests, so entities and blocks are placed mostly inside AREA, and cleanUp clears it after
 * each test. Tests that change config or the client inventory restore it in finally blocks. Timing
 * checks step one tick short of an expected moment and then past it, so the exact tick an effect
 * lands is pinned down.
 */
package dev.midelix.aquamirae.common.item;

import static dev.midelix.aquamirae.TestGame.clear;
import static dev.midelix.aquamirae.TestGame.drop;
import static dev.midelix.aquamirae.TestGame.fill;
import static dev.midelix.aquamirae.TestGame.lastMessage;
import static dev.midelix.aquamirae.TestGame.level;
import static dev.midelix.aquamirae.TestGame.player;
import static dev.midelix.aquamirae.TestGame.spawn;
import static dev.midelix.aquamirae.TestGame.tooltip;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.midelix.aquamirae.TestGame;
import dev.midelix.aquamirae.api.client.helper.BossHealthOverlayHelper;
import dev.midelix.aquamirae.registry.AquamiraeMusic;
import dev.midelix.aquamirae.registry.AquamiraeDataComponents;
import dev.midelix.aquamirae.registry.AquamiraeEntityTypes;
import dev.midelix.aquamirae.registry.AquamiraeItems;

import dev.midelix.aquamirae.common.entity.CaptainCorneliaBoss;
import dev.midelix.aquamirae.common.entity.DataDrivenMonster;
import dev.midelix.aquamirae.common.entity.projectile.TerribleChakram;
import dev.midelix.aquamirae.config.CommonConfig;
import dev.midelix.aquamirae.config.defs.ConfigRef;

import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1294;
import net.minecraft.class_1304;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.crafting.SmithingRecipeInput;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2588;
import net.minecraft.class_3965;
import net.minecraft.core.GlobalPos;
import net.minecraft.world.level.Level;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class ItemsTest {
    /**
     * The box spans x and z from 280 to 330 and y from 40 to 80, so it holds the 300/64/300 player
     * spot, the filled water and stone, and every mob or projectile these tests look up.
     */
    private static final class_238 AREA = new class_238(280, 40, 280, 330, 80, 330);

    @AfterEach
    void cleanUp() {
        // Runs after every test, so a boss, chakram or spawned mob left by one test cannot change
        // the entity counts asserted by the next.
        clear(AREA);
    }

    /**
     * The player uses the stack in its main hand, as the server does with the use-item packet.
     */
    private static class_1269 use(class_1799 stack) {
        // The stack is put in the hand first, so the handler acts on this exact instance and tests
        // can read its count afterwards.
        player().method_6122(class_1268.field_5808, stack);
        return player().handleUseItem(class_1268.field_5808);
    }

    @Test
    void theShellHornSummonsCaptainCorneliaFromWaterAfterItsDelay() {
        final var player = player();
        // The player stands about ten blocks from the water column, which is close enough to
        // receive the boss bar later in the test.
        player.method_5808(300.5, 64, 300.5, 0, 0);
        // Water where she rises (4 below the surface) and on the surface around it.
        fill(310, 58, 296, 310, 58, 296, Blocks.WATER);
        // These two fills form a plus of surface water at y 62 around x 310, z 296, four blocks
        // above the single water block at y 58.
        fill(309, 62, 296, 311, 62, 296, Blocks.WATER);
        fill(310, 62, 295, 310, 62, 297, Blocks.WATER);
        // EVERYWHERE lifts the default restriction on where the horn can be used, so it works at
        // this spot in the test world.
        CommonConfig.SHELL_HORN_USAGE_MODE.set(ShellHornItem.UsageMode.EVERYWHERE);
        try {
            final var horn = new class_1799(AquamiraeItems.SHELL_HORN.get());
            use(horn);
            assertTrue(horn.method_7960(), "used up");
            // The 200-tick cooldown also decides when the horn can next be used in this test; see
            // the 100-tick wait further down.
            assertEquals(200, player.method_7357().ticksLeft(AquamiraeItems.SHELL_HORN.get()));
            // A second horn used while the cooldown runs is refused with this result and is not
            // consumed.
            assertEquals(class_1269.field_5811, use(new class_1799(AquamiraeItems.SHELL_HORN.get())), "cooling down");
            // At 99 ticks nothing has risen yet, and after 2 more she has, so the summon lands on
            // tick 100 or 101 after use.
            TestGame.tick(99);
            assertTrue(level().method_18467(CaptainCorneliaBoss.class, AREA).isEmpty());
            TestGame.tick(2);
            final var cornelia = level().method_18467(CaptainCorneliaBoss.class, AREA);
            assertEquals(1, cornelia.size());
            // Her position is the center of the water block at 310, 58, 296, so she spawns in the
            // deep block and not on the surface.
            assertEquals(new class_243(310.5, 58.5, 296.5), cornelia.get(0).method_19538());
            assertEquals("Captain Cornelia rises from the depths!", lastMessage());
            // Dev, near her, is shown her boss bar, which brings her music.
            TestGame.tick(1);
            // The boss bar and the music are client-side, so the extra tick above lets the client
            // receive them before they are read here.
            final var client = TestGame.get().getClient();
            assertEquals(List.of("entity.aquamirae.captain_cornelia"), BossHealthOverlayHelper.events(client.field_1705.method_1740()).stream()
                    .map(bar -> ((class_2588) bar.method_5414().method_10851()).method_11022()).toList());
            assertSame(AquamiraeMusic.FORSAKEN_DROWNAGE.get(), client.method_1544());

            // Outside the ice maze, where the horn is bound by default, nothing comes; the horn
            // is kept.
            CommonConfig.SHELL_HORN_USAGE_MODE.set(CommonConfig.SHELL_HORN_USAGE_MODE.getDefault());
            // Ticks used so far are 99 + 2 + 1 + 100 = 202, which is past the 200-tick cooldown,
            // so this next use is not refused for cooldown.
            TestGame.tick(100);
            final var kept = new class_1799(AquamiraeItems.SHELL_HORN.get());
            use(kept);
            // Under the default mode the horn is not consumed here, unlike the first use, which
            // emptied its stack.
            assertEquals(1, kept.method_7947());
            // Waiting longer than the summon delay shows that no second boss comes, not just that
            // one has not come yet.
            TestGame.tick(101);
            assertEquals(1, level().method_18467(CaptainCorneliaBoss.class, AREA).size());
            assertEquals("Nothing happened...", lastMessage());
            // Gone, she takes her bar with her.
            level().method_18467(CaptainCorneliaBoss.class, AREA).get(0).method_31472();
            TestGame.tick(1);
            assertTrue(BossHealthOverlayHelper.events(client.field_1705.method_1740()).isEmpty());
        } finally {
            // Restoring the default in finally keeps a failed assertion from leaving EVERYWHERE
            // set for later tests.
            CommonConfig.SHELL_HORN_USAGE_MODE.set(CommonConfig.SHELL_HORN_USAGE_MODE.getDefault());
        }
    }

    @Test
    void theTerribleChakramIsThrownWithACooldownByStackSizeAndItsConfiguredStats() {
        final var player = player();
        player.method_5808(300.5, 64, 300.5, 0, 0);
        final var item = AquamiraeItems.TERRIBLE_CHAKRAM.get();
        // The item definitions are read from the data pack as the server's start reads them.
        ConfigRef.refreshAll(level().method_30349());
        assertEquals(250, item.method_7841());
        // The chakram's damage modifier sits in this slot; the other slot checked below has none.
        final var damage = item.method_7844(class_1304.field_6173).get((net.minecraft.class_1320) Attributes.ATTACK_DAMAGE.value());
        final Object modifier = damage.iterator().next();
        // With the player's base attack damage of 1, this 5 gives the 6 asserted in the armor and
        // weapon test.
        assertEquals(5, ((AttributeModifier) modifier).getAmount());
        assertTrue(item.method_7844(class_1304.field_6169).isEmpty());

        use(new class_1799(item));
        final var thrown = level().method_18467(TerribleChakram.class, AREA);
        assertEquals(1, thrown.size());
        assertSame(player, thrown.get(0).method_24921());
        // One chakram gives a 50-tick cooldown.
        assertEquals(50, player.method_7357().ticksLeft(item));
        TestGame.tick(50);
        // After the first cooldown has run out, a stack of two gives 25 ticks, half the
        // single-item 50, so the cooldown is divided by the stack size.
        use(new class_1799(item, 2));
        assertEquals(25, player.method_7357().ticksLeft(item));
    }

    @Test
    void wornArmorProtectsByItsItemConfigAndAHeldWeaponAddsItsDamageAndSpeed() {
        final var player = player();
        final var armor = player.getAttribute(Attributes.ARMOR.value());
        final var pieces = List.of(AquamiraeItems.TERRIBLE_HELMET, AquamiraeItems.TERRIBLE_CHESTPLATE, AquamiraeItems.TERRIBLE_LEGGINGS, AquamiraeItems.TERRIBLE_BOOTS);
        // Each piece goes into the slot its own armor type names, so the list does not need slots
        // written out.
        for (final var piece : pieces) player.setItemSlot(piece.get().getType().getSlot(), new class_1799(piece.get()));
        TestGame.tick(1);
        // All four pieces together give 15 armor; attributes are read after a tick so the
        // equipment change has been applied.
        assertEquals(15, armor.getValue());
        assertEquals(325, AquamiraeItems.TERRIBLE_HELMET.get().getMaxDamage());
        // Emptying the same slots must bring armor back to 0, showing the bonus comes from the
        // items and not from the player.
        for (final var piece : pieces) player.setItemSlot(piece.get().getType().getSlot(), class_1799.field_8037);
        TestGame.tick(1);
        assertEquals(0, armor.getValue());

        player.method_6122(class_1268.field_5808, new class_1799(AquamiraeItems.TERRIBLE_CHAKRAM.get()));
        TestGame.tick(1);
        // Base damage 1 plus the chakram's 5 gives 6.
        assertEquals(6, player.getAttributeValue(Attributes.ATTACK_DAMAGE.value()));
        for (final var sword : List.of(AquamiraeItems.TERRIBLE_BLADE.get(), AquamiraeItems.DREADWAKE.get())) {
            player.method_6122(class_1268.field_5808, new class_1799(sword));
            TestGame.tick(1);
            // Both swords give 8, which is the base 1 plus 7 from the sword.
            assertEquals(8, player.getAttributeValue(Attributes.ATTACK_DAMAGE.value()));
            // 1.6 is the base attack speed of 4 shown below minus 2.4 from the sword; the
            // tolerance absorbs floating-point error.
            assertEquals(1.6, player.getAttributeValue(Attributes.ATTACK_SPEED.value()), 1e-6);
        }
        player.method_6122(class_1268.field_5808, class_1799.field_8037);
        TestGame.tick(1);
        // With an empty hand only the player's base values remain: damage 1 and speed 4.
        assertEquals(1, player.getAttributeValue(Attributes.ATTACK_DAMAGE.value()));
        assertEquals(4, player.getAttributeValue(Attributes.ATTACK_SPEED.value()));
    }

    @Test
    void aSpawnEggUsedOnABlockSpawnsItsMob() {
        final var ground = new class_2338(300, 60, 300);
        // A single stone block gives a known top face for the egg to be used on.
        fill(300, 60, 300, 300, 60, 300, Blocks.STONE);
        final var eggs = new class_1799(AquamiraeItems.MAW_SPAWN_EGG.get(), 2);
        player().method_6122(class_1268.field_5808, eggs);
        // The hit is on the top face at the block's center, so the mob is placed above the stone,
        // not beside it.
        player().handleUseItemOn(class_1268.field_5808, new class_3965(ground.method_46558(), class_2350.field_11036, ground, false));
        final var spawned = level().method_18467(DataDrivenMonster.class, AREA);
        assertEquals(1, spawned.size());
        assertSame(AquamiraeEntityTypes.MAW.get(), spawned.get(0).getType());
        // The stone's top is y 60 + 1 = 61, the height the mob stands at.
        assertEquals(61, spawned.get(0).method_23318());
        // One of the two eggs is consumed.
        assertEquals(1, eggs.method_7947());
    }

    @Test
    void seaFoodListsItsEffectsAndHandsBackItsRemainder() {
        // The lines are the name, the description, a blank separator and the effect with its
        // 30-second duration.
        assertEquals(List.of("Jellyfish Jelly", "Calms every poison.", "", "Poison Immunity (0:30)"), tooltip(new class_1799(AquamiraeItems.JELLYFISH_JELLY.get())));
        assertTrue(AquamiraeItems.JELLYFISH_JELLY.get().method_7886(new class_1799(AquamiraeItems.JELLYFISH_JELLY.get())));
        assertEquals(List.of("Spinefish", "A small spiny fish."), tooltip(new class_1799(AquamiraeItems.SPINEFISH.get())));

        // Eating one of two skewers gives its effect and puts the stick in the inventory...
        final var player = player();
        // Food is set below full so the skewer can be eaten and its food gain measured.
        player.method_7344().method_7580(10);
        final var skewers = new class_1799(AquamiraeItems.ESCA_SKEWER.get(), 2);
        use(skewers);
        // At 31 ticks the stack is still 2 and at 32 it is 1, so eating takes 32 ticks.
        TestGame.tick(31);
        assertEquals(2, skewers.method_7947());
        TestGame.tick(1);
        assertEquals(1, skewers.method_7947());
        // The skewer adds 6 food, from 10 to 16.
        assertEquals(16, player.method_7344().method_7586());
        assertNotNull(player.method_6112(class_1294.field_5924));
        // With one skewer left in the hand, the stick goes to the inventory instead.
        assertEquals(1, player.getInventory().countItem(Items.STICK));
        // ...and eating the last leaves the stick in the hand.
        use(skewers);
        TestGame.tick(32);
        assertTrue(player.method_6047().method_31574(Items.STICK));
    }

    @Test
    void sharpBonesAreEatenQuicklyAndHurt() {
        final var player = player();
        final var health = player.method_6032();
        use(new class_1799(AquamiraeItems.SHARP_BONES.get()));
        // Health stays the same for 23 ticks and drops on the 24th, so the bones take 24 ticks to
        // eat.
        TestGame.tick(23);
        assertEquals(health, player.method_6032());
        TestGame.tick(1);
        // Eating costs exactly one health point; the tolerance absorbs float rounding.
        assertEquals(health - 1, player.method_6032(), 1e-4);
        assertTrue(player.method_6047().method_7960());
    }

    @Test
    void dreadwakeIsNamedByItsAwakening() {
        final var blade = new class_1799(AquamiraeItems.DREADWAKE.get());
        assertEquals("Dreadwake", tooltip(blade).get(0));
        // 700 charges give the middle name.
        blade.set(AquamiraeDataComponents.ABYSSAL_CHARGES, 700);
        assertEquals("Waking Dreadwake", tooltip(blade).get(0));
        // 1000 charges give the final name.
        blade.set(AquamiraeDataComponents.ABYSSAL_CHARGES, 1000);
        assertEquals("Awakened Dreadwake", tooltip(blade).get(0));
    }

    @Test
    void anEchoCompassInTheInventoryTracksTheNearestEcho() {
        final var client = TestGame.get().getClient();
        final var inventory = client.player.getInventory();
        inventory.add(new class_1799(AquamiraeItems.ECHO_COMPASS.get()));
        final var compass = inventory.items.stream().filter(stack -> stack.is(AquamiraeItems.ECHO_COMPASS.get())).findFirst().orElseThrow();
        try {
            // An echo item is dropped on the ground as the target the compass must find.
            final var echo = drop(new class_1799(AquamiraeItems.SHIP_GRAVEYARD_ECHO.get()), 20.5, 64, -7.5);
            TestGame.tick(20);
            // The drop at 20.5, 64, -7.5 rounds down to block 20, 64, -8; 20 ticks give the
            // compass time to update.
            assertEquals(GlobalPos.of(Level.OVERWORLD, new class_2338(20, 64, -8)), EchoCompassItem.getTargetPosition(compass, client.level));
            assertTrue(compass.getItem().isFoil(compass));

            // A scuttler that stole the echo is tracked in its place.
            echo.method_31472();
            final var scuttler = spawn(AquamiraeEntityTypes.SCUTTLER.get(), -30, 64, 12);
            scuttler.setStolenItem(new class_1799(AquamiraeItems.SHIP_GRAVEYARD_ECHO.get()));
            TestGame.tick(20);
            // With the echo gone, the target moves to the scuttler holding a stolen echo.
            assertEquals(new class_2338(-30, 64, 12), EchoCompassItem.getTargetPosition(compass, client.level).pos());

            // With no echo around, the compass tracks nothing and stops glinting.
            scuttler.method_31472();
            TestGame.tick(20);
            assertNull(compass.get(AquamiraeDataComponents.ECHO_TRACKER));
            assertFalse(compass.getItem().isFoil(compass));
        } finally {
            // A count of 0 empties the compass stack, so it does not stay in the client inventory
            // for later tests.
            compass.setCount(0);
        }
    }

    @Test
    void aRuneOfTheStormAtTheSmithingTableRunesAWeaponOrAnArmorPieceOnce() {
        final var recipes = TestGame.get().getRecipeManager();
        final var rune = new class_1799(AquamiraeItems.RUNE_OF_THE_STORM.get());
        final var sword = new class_1799(AquamiraeItems.TERRIBLE_BLADE.get());
        // The template slot is left empty; the rune goes in the addition slot and the sword in the
        // base slot.
        final var input = new SmithingRecipeInput(class_1799.field_8037, sword, rune);
        final var recipe = recipes.getRecipeFor(RecipeType.SMITHING, input, level()).orElseThrow();
        final var runed = recipe.assemble(input, level().method_30349());
        assertTrue(runed.has(AquamiraeDataComponents.RUNE_OF_THE_STORM_DAMAGE) && runed.is(sword.getItem()));
        assertFalse(sword.has(AquamiraeDataComponents.RUNE_OF_THE_STORM_DAMAGE));
        // The recipe has no fixed result; the item is built by assemble from the base stack.
        assertTrue(recipe.getResultItem(level().method_30349()).isEmpty());
        final var boots = new SmithingRecipeInput(class_1799.field_8037, new class_1799(AquamiraeItems.TERRIBLE_BOOTS.get()), rune);
        assertTrue(recipe.assemble(boots, level().method_30349()).has(AquamiraeDataComponents.RUNE_OF_THE_STORM_PROTECTION));

        // A runed piece, a filled template slot, another base or another addition match nothing.
        for (final var other : List.of(new SmithingRecipeInput(class_1799.field_8037, runed, rune),
                new SmithingRecipeInput(new class_1799(AquamiraeItems.TERRIBLE_UPGRADE_SMITHING_TEMPLATE.get()), sword, rune),
                new SmithingRecipeInput(class_1799.field_8037, new class_1799(Items.EMERALD), rune),
                new SmithingRecipeInput(class_1799.field_8037, sword, new class_1799(Items.EMERALD))))
            assertTrue(recipes.getRecipeFor(RecipeType.SMITHING, other, level()).isEmpty(), other.toString());
    }

    @Test
    void smithingTemplatesCarryTheirLineUnderTheUpgrade() {
        // The template tooltip lists its upgrade, its use and what it applies to and is used on.
        assertEquals(List.of("Smithing Template", "Terrible Upgrade", "", "Used at a smithing table.", "Armor", "Terrible Armor Pieces"),
                tooltip(new class_1799(AquamiraeItems.TERRIBLE_UPGRADE_SMITHING_TEMPLATE.get())));
    }

    @Test
    void openingAPouchRollsItsLootIntoTheInventory() {
        final var player = player();
        final var pouches = new class_1799(AquamiraeItems.PIRATE_POUCH.get(), 2);
        use(pouches);
        assertEquals(1, pouches.method_7947());
        // Opening one pouch uses one item from the stack and sets a 10-tick cooldown.
        assertEquals(10, player.method_7357().ticksLeft(AquamiraeItems.PIRATE_POUCH.get()));
        final var loot = player.getInventory().items.stream().filter(stack -> !stack.isEmpty()).toList();
        assertFalse(loot.isEmpty());
        for (final var stack : loot)
            assertTrue(stack.is(Items.EMERALD) || stack.is(AquamiraeItems.SPINEFISH.get()) || stack.is(AquamiraeItems.FROZEN_KEY.get()), stack.toString());
        // The items rolled add up to at least 2, whichever mix of the three allowed items comes
        // out.
        assertTrue(loot.stream().mapToInt(stack -> stack.getCount()).sum() >= 2);
        // The loot table id is read from the item, not from the stack's data.
        assertEquals("aquamirae:stashes/pirate_pouch", AquamiraeItems.PIRATE_POUCH.get().getLootTableId(pouches).toString());
    }
}
