/*
 * Checks two changes to item entities and a lectern interaction. The first test drops item
 * entities with TestGame.drop, then compares method_5640 at squared distances and the vertical
 * velocity after 20 ticks. The second places an echo and then a logbook on a lectern at (300, 64,
 * 300), uses the lectern as the test player and checks which screen the client opens. Both tests
 * undo what they placed in finally blocks.
 */
package dev.midelix.aquamirae.common;

import static dev.midelix.aquamirae.TestGame.drop;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.midelix.aquamirae.TestGame;
import dev.midelix.aquamirae.client.screen.LogBookViewScreen;
import dev.midelix.aquamirae.common.component.LogBookContents;
import dev.midelix.aquamirae.registry.AquamiraeDataComponents;
import dev.midelix.aquamirae.registry.AquamiraeItems;

import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_3722;
import net.minecraft.class_3965;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.util.Unit;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.Test;

class CommonMixinsTest {

    @Test
    void echoesAreSeenFartherAndNoGravityItemsFloat() {
        final var echo = drop(new class_1799(AquamiraeItems.SHIP_GRAVEYARD_ECHO.get()), 400, 70, 400);
        final var book = new class_1799(AquamiraeItems.LOGBOOK.get());
        // plain is dropped before NO_GRAVITY is set on book and floating is dropped after, and the
        // assertions below expect only floating to carry it.
        final var plain = drop(book, 400, 70, 400);
        book.method_57379(AquamiraeDataComponents.NO_GRAVITY, Unit.INSTANCE);
        final var floating = drop(book, 400, 70, 400);
        try {
            // An item is drawn within 16 blocks; an echo's squared distance counts a fifth, so it is
            // drawn within 35.8.
            assertTrue(plain.method_5640(15 * 15) && !plain.method_5640(17 * 17));
            // 35.8 is 16 * sqrt(5): with a fifth of the squared distance counted, 35 * 35 / 5 =
            // 245 is under 256, while 36 * 36 / 5 = 259.2 is over.
            assertTrue(echo.method_5640(35 * 35) && !echo.method_5640(36 * 36));

            assertTrue(floating.method_5740() && !plain.method_5740());
            // Both items get the same upward velocity of 1 before ticking.
            floating.method_18799(new class_243(0, 1, 0));
            plain.method_18799(new class_243(0, 1, 0));
            TestGame.tick(20);
            // The floating item's y velocity shrinks by 0.95 each tick, to about 0.358 after 20
            // ticks, while plain's stays exactly 1.
            assertEquals(Math.pow(0.95, 20), floating.method_18798().field_1351, 1e-6);
            assertEquals(1, plain.method_18798().field_1351);
        } finally {
            echo.discard();
            plain.discard();
            floating.discard();
        }
    }

    /**
     * The book's tooltip shows its topic, and the screen a lectern opens shows its topic and
     * entries.
     */
    @Test
    void aLecternHoldingTheLogBookOpensItForThePlayer() {
        final var game = TestGame.get();
        final var level = game.overworld();
        final var pos = new class_2338(300, 64, 300);
        level.setBlockAndUpdate(pos, Blocks.LECTERN.defaultBlockState());
        final var hit = new class_3965(new class_243(300.5, 65, 300.5), class_2350.field_11036, pos, false);
        // The screen is cleared first, so the null check below reflects only this interaction.
        game.getClient().setScreen(null);
        try {
            final var echo = new class_1799(AquamiraeItems.SHIP_GRAVEYARD_ECHO.get());
            ((class_3722) level.method_8321(pos)).method_17513(echo);
            game.getPlayer().handleUseItemOn(class_1268.field_5808, hit);
            TestGame.tick(1);
            // An echo on the lectern opens nothing, so the client screen is still null one tick
            // later.
            assertNull(game.getClient().screen);

            final var book = new class_1799(AquamiraeItems.LOGBOOK.get());
            book.method_57379(AquamiraeDataComponents.LOGBOOK_CONTENTS, new LogBookContents(Component.literal("Day one"), Component.literal("The ice holds.")));
            // The tooltip lists the item name followed by the first component of the contents.
            assertEquals(List.of("Logbook", "Day one"), TestGame.tooltip(book));
            ((class_3722) level.method_8321(pos)).method_17513(book);
            // With the logbook, method_23665 on the result is true, and one tick later the client
            // shows a LogBookViewScreen titled with that first component.
            assertTrue(game.getPlayer().handleUseItemOn(class_1268.field_5808, hit).method_23665());
            TestGame.tick(1);
            final var screen = assertInstanceOf(LogBookViewScreen.class, game.getClient().screen);
            assertEquals("Day one", screen.getTitle().getString());
            final var graphics = new GuiGraphics();
            // Rendering at mouse (0, 0) fills graphics with the drawn text, where the second
            // component must appear.
            screen.render(graphics, 0, 0, 1);
            assertTrue(graphics.drawnText().stream().anyMatch(text -> text.text().equals("The ice holds.")));
        } finally {
            game.getClient().setScreen(null);
            level.setBlockAndUpdate(pos, Blocks.AIR.defaultBlockState());
        }
        // After the block is set to air, no class_3722 block entity is left at the position.
        assertFalse(level.method_8321(pos) instanceof class_3722);
    }
}
