package dev.midelix.aquamirae.client.screen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import dev.midelix.aquamirae.TestGame;
import dev.midelix.aquamirae.common.component.LogBookContents;
import dev.midelix.aquamirae.network.ClientboundLogBookOpenPayload;
import dev.midelix.aquamirae.registry.AquamiraeDataComponents;
import dev.midelix.aquamirae.registry.AquamiraeItems;
import dev.midelix.fragmentum.api.network.FragmentumNetworking;

import java.util.stream.Collectors;
import java.util.stream.IntStream;

import net.minecraft.class_1799;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class LogBookScrollTest {
    /**
     * The text area's top on the stand-in's 480x270 screen: (270 - 192) / 2 + 16.
     */
    private static final int TEXT_TOP = 55;
    /**
     * The scrollbar's x on the 480-wide screen: (480 - 192) / 2 is 144, plus 36 + 114 + 18 + 2,
     * giving 314.
     */
    private static final int SCROLLBAR_X = (480 - 192) / 2 + 36 + 114 + 18 + 2;

    /**
     * The line shown at the top of the text area.
     */
    private static String topLine(LogBookViewScreen screen) {
        final var graphics = new GuiGraphics();
        screen.render(graphics, 0, 0, 1);
        // Takes the first text drawn on the text area's top row. If nothing is drawn there,
        // orElseThrow fails the test.
        return graphics.drawnText().stream().filter(text -> text.y() == TEXT_TOP).findFirst().orElseThrow().text();
    }

    @AfterEach
    void close() {
        // Closes the screen after each test, so the next one starts with no screen open.
        TestGame.get().getClient().setScreen(null);
    }

    @Test
    void theBookScrollsByWheelKeysAndDrag() {
        // 60 words, two to a wrapped line: 30 lines, 126 px more than the 144 px area shows.
        final var words = IntStream.range(0, 60).mapToObj(i -> "word%02d".formatted(i)).collect(Collectors.joining(" "));
        final var stack = new class_1799(AquamiraeItems.LOGBOOK.get());
        stack.set(AquamiraeDataComponents.LOGBOOK_CONTENTS, new LogBookContents(Component.empty(), Component.literal(words)));
        FragmentumNetworking.INSTANCE.sendTo(TestGame.get().getPlayer(), new ClientboundLogBookOpenPayload(stack));
        // Opening the book takes one tick, so the screen is checked only after it.
        TestGame.tick(1);
        final var screen = assertInstanceOf(LogBookViewScreen.class, TestGame.get().getClient().screen);
        assertEquals("word00 word01", topLine(screen));

        // A wheel notch down scrolls three lines, the arrow key one more.
        screen.mouseScrolled(200, 100, -1);
        assertEquals("word06 word07", topLine(screen));
        screen.keyPressed(GLFW.GLFW_KEY_DOWN, 0, 0);
        assertEquals("word08 word09", topLine(screen));
        // Page down stops at the end: 126 px is 14 lines.
        screen.keyPressed(GLFW.GLFW_KEY_PAGE_DOWN, 0, 0);
        assertEquals("word28 word29", topLine(screen));

        // Clicking the top of the scrollbar track jumps there, dragging to its bottom scrolls
        // back to the end.
        screen.mouseClicked(SCROLLBAR_X, TEXT_TOP, 0);
        assertEquals("word00 word01", topLine(screen));
        // The drag covers the whole 144 px track, so the scroll lands on the last position.
        screen.mouseDragged(SCROLLBAR_X, TEXT_TOP + 144, 0, 0, 144);
        screen.mouseReleased(SCROLLBAR_X, TEXT_TOP + 144, 0);
        assertEquals("word28 word29", topLine(screen));
    }
}
