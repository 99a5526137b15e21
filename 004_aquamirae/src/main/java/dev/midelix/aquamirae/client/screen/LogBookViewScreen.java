/*
 * Shows a scrollable text page drawn over a fixed 192×192 book texture. It takes a title and body
 * directly, or reads them from an item stack's log book contents with LogBookContents.EMPTY as the
 * default. method_25426 centres the image, breaks the body into the line list for a 114-pixel
 * column, and sets maxScroll to how far those lines overflow the 144-pixel text area. scrollAmount
 * is the pixel offset shared by the mouse wheel, the arrow and page keys and a draggable
 * scrollbar, each clamping it to [0, maxScroll]. Drawing and the hover and click style lookups all
 * subtract that offset.
 */
package dev.midelix.aquamirae.client.screen;

import dev.midelix.aquamirae.common.component.LogBookContents;
import dev.midelix.aquamirae.registry.AquamiraeDataComponents;

import java.util.Collections;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_3532;
import net.minecraft.class_437;
import net.minecraft.class_5481;

import org.lwjgl.glfw.GLFW;

public class LogBookViewScreen extends class_437 {

    private static final class_2960 BOOK_LOCATION = class_2960.method_60656("textures/gui/book.png");
    private static final int IMAGE_WIDTH = 192;
    private static final int IMAGE_HEIGHT = 192;
    private static final int TEXT_WIDTH = 114;
    private static final int TEXT_HEIGHT = 144;
    /**
     * Pixel pitch of one text line. It is also the step for one arrow key press, and one wheel
     * notch scrolls three of these.
     */
    private static final int LINE_HEIGHT = 9;
    /**
     * Offsets of the text column's top-left corner inside the book image.
     */
    private static final int TEXT_MARGIN_X = 36;
    private static final int TEXT_MARGIN_Y = 16;
    private static final int SCROLLBAR_WIDTH = 6;
    /**
     * Space between the right edge of the text column and the track, so the track spans x 168 to
     * 174 of the 192-pixel image.
     */
    private static final int SCROLLBAR_GAP = 18;
    private static final int MIN_THUMB_HEIGHT = 16;
    private final class_2561 content;
    /**
     * Empty until method_25426 runs, so drawing before layout shows no text and hit tests return
     * null.
     */
    private List<class_5481> lines = Collections.emptyList();
    private int leftPos;
    private int topPos;
    /**
     * Pixels scrolled down from the top, kept as a double so thumb dragging can give fractional
     * positions.
     */
    private double scrollAmount;
    /**
     * Zero when all lines fit; that turns off the scrollbar, wheel and key scrolling.
     */
    private int maxScroll;
    private boolean scrollbarGrabbed;
    /**
     * Distance from the thumb's top to the cursor at grab time, so the thumb follows the cursor
     * without jumping.
     */
    private double scrollbarDragOffset;

    public LogBookViewScreen(class_1799 stack) {
        // Reads the component twice, each time with the EMPTY default: its topic becomes the title
        // and its content becomes the body.
        this(
                stack.method_57825(AquamiraeDataComponents.LOGBOOK_CONTENTS, LogBookContents.EMPTY).topic(),
                stack.method_57825(AquamiraeDataComponents.LOGBOOK_CONTENTS, LogBookContents.EMPTY).content());
    }

    public LogBookViewScreen(class_2561 title, class_2561 content) {
        super(title);
        this.content = content;
    }

    @Override
    protected void method_25426() {
        // Integer centring, e.g. a width of 427 gives (427 - 192) / 2 = 117.
        this.leftPos = (this.field_22789 - IMAGE_WIDTH) / 2;
        this.topPos = (this.field_22790 - IMAGE_HEIGHT) / 2;
        this.lines = this.field_22793.method_1728(this.content, TEXT_WIDTH);
        var contentHeight = this.lines.size() * LINE_HEIGHT;
        // E.g. 20 lines are 180 px tall, giving maxScroll 36; 16 or fewer lines fit in 144 px and
        // give 0.
        this.maxScroll = Math.max(0, contentHeight - TEXT_HEIGHT);
        // Re-clamps any earlier offset so it stays valid if layout runs again with a smaller
        // maxScroll.
        this.scrollAmount = class_3532.method_15350(this.scrollAmount, 0, this.maxScroll);
    }

    @Override
    public void method_25394(class_332 graphics, int mouseX, int mouseY, float partialTick) {
        super.method_25394(graphics, mouseX, mouseY, partialTick);
        // The book is drawn first so the page text and scrollbar sit on top of it.
        graphics.method_25302(BOOK_LOCATION, this.leftPos, this.topPos, 0, 0, IMAGE_WIDTH, IMAGE_HEIGHT);
        this.renderPage(graphics, mouseX, mouseY);
        this.renderScrollbar(graphics);
    }

    private void renderPage(class_332 graphics, int mouseX, int mouseY) {
        var textX = this.leftPos + TEXT_MARGIN_X;
        var textY = this.topPos + TEXT_MARGIN_Y;

        // Bounds drawing to the text rectangle until method_44380 below, so lines that straddle
        // the top or bottom edge are cut at it.
        graphics.method_44379(
                textX,
                textY,
                textX + TEXT_WIDTH,
                textY + TEXT_HEIGHT);
        for (var i = 0; i < this.lines.size(); i++) {
            var lineY = (int) (textY + i * LINE_HEIGHT - this.scrollAmount);
            // Skips only lines wholly outside the area; partly visible ones are still drawn and
            // cut by the bound.
            if (lineY + LINE_HEIGHT < textY || lineY > textY + TEXT_HEIGHT) continue;
            graphics.method_51430(this.field_22793, this.lines.get(i), textX, lineY, 0, false);
        }

        graphics.method_44380();
        // The style lookup runs after the bound is closed, so what is drawn for the hovered style
        // is not cut at the text edges.
        var style = this.getStyleAt(mouseX, mouseY, textX, textY);
        if (style != null) {
            graphics.method_51441(this.field_22793, style, mouseX, mouseY);
        }
    }

    private void renderScrollbar(class_332 graphics) {
        // No track or thumb when the content fits.
        if (this.maxScroll <= 0) return;
        var textX = this.leftPos + TEXT_MARGIN_X;
        var textY = this.topPos + TEXT_MARGIN_Y;
        var trackX = textX + TEXT_WIDTH + SCROLLBAR_GAP;
        // Track
        graphics.method_25294(trackX, textY, trackX + SCROLLBAR_WIDTH, textY + TEXT_HEIGHT, 0x33000000);
        // Thumb
        var thumbHeight = this.getThumbHeight();
        var thumbY = this.getThumbY(thumbHeight);
        // The thumb is two fills: a darker full rectangle, then a lighter one a pixel shorter and
        // narrower, which leaves a dark right and bottom edge. The masks force full alpha.
        graphics.method_25294(trackX, thumbY, trackX + SCROLLBAR_WIDTH, thumbY + thumbHeight, 0xFF8B8B8B & 0x00FFFFFF | 0xFF000000);
        graphics.method_25294(trackX, thumbY, trackX + SCROLLBAR_WIDTH - 1, thumbY + thumbHeight - 1, 0xFFD0D0D0 & 0x00FFFFFF | 0xFF000000);
    }

    @Nullable
    private class_2583 getStyleAt(int mouseX, int mouseY, int textX, int textY) {
        if (this.lines.isEmpty()) return null;
        if (mouseX < textX || mouseX >= textX + TEXT_WIDTH) return null;
        if (mouseY < textY || mouseY >= textY + TEXT_HEIGHT) return null;
        var relativeY = (int) (mouseY - textY + this.scrollAmount);
        var line = relativeY / LINE_HEIGHT;
        if (line < 0 || line >= this.lines.size()) return null;
        var sequence = this.lines.get(line);
        // The x distance into the column picks the style within that line.
        return this.field_22793.method_27527().method_30876(sequence, mouseX - textX);
    }

    private boolean isOverScrollbar(double mouseX, double mouseY) {
        // Matches the track rectangle drawn in renderScrollbar and is false whenever the track is
        // hidden.
        if (this.maxScroll <= 0) return false;
        var textX = this.leftPos + TEXT_MARGIN_X;
        var textY = this.topPos + TEXT_MARGIN_Y;
        var trackX = textX + TEXT_WIDTH + SCROLLBAR_GAP;
        return mouseX >= trackX && mouseX < trackX + SCROLLBAR_WIDTH
                && mouseY >= textY && mouseY < textY + TEXT_HEIGHT;
    }

    private int getThumbHeight() {
        // Thumb size follows the visible fraction: maxScroll 36 gives 144 × 144 / 180 = 115.
        // maxScroll 2000 gives 9, which is raised to 16.
        return Math.max(MIN_THUMB_HEIGHT, TEXT_HEIGHT * TEXT_HEIGHT / (TEXT_HEIGHT + this.maxScroll));
    }

    private int getThumbY(int thumbHeight) {
        var textY = this.topPos + TEXT_MARGIN_Y;
        var trackRange = TEXT_HEIGHT - thumbHeight;
        if (trackRange <= 0 || this.maxScroll <= 0) return textY;
        // E.g. a 115-px thumb has 29 px of travel, so scrollAmount 18 of 36 puts its top at textY
        // + 14.
        return textY + (int) (trackRange * (this.scrollAmount / this.maxScroll));
    }

    /**
     * Inverse of getThumbY: converts a thumb top back into a scroll fraction. Clamping pins the
     * offset at 0 or maxScroll when the thumb is dragged past the track ends.
     */
    private void setScrollFromThumbY(double thumbY, int thumbHeight) {
        var textY = this.topPos + TEXT_MARGIN_Y;
        var trackRange = TEXT_HEIGHT - thumbHeight;
        if (trackRange <= 0) {
            this.scrollAmount = 0;
            return;
        }
        var relative = (thumbY - textY) / (double) trackRange;
        this.scrollAmount = class_3532.method_15350(relative * this.maxScroll, 0, this.maxScroll);
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        // A left click on the track starts a drag. On the thumb, the grab point is kept. Elsewhere
        // the thumb is centred on the cursor and the page jumps there at once.
        if (button == 0 && this.isOverScrollbar(mouseX, mouseY)) {
            this.scrollbarGrabbed = true;
            var thumbHeight = this.getThumbHeight();
            var thumbY = this.getThumbY(thumbHeight);
            if (mouseY >= thumbY && mouseY < thumbY + thumbHeight)
                this.scrollbarDragOffset = mouseY - thumbY;
            else {
                this.scrollbarDragOffset = thumbHeight / 2.0;
                this.setScrollFromThumbY(mouseY - this.scrollbarDragOffset, thumbHeight);
            }
            return true;
        }
        var textX = this.leftPos + TEXT_MARGIN_X;
        var textY = this.topPos + TEXT_MARGIN_Y;
        // Otherwise a click on page text passes that spot's style to method_25430, and the click
        // is consumed if that returns true.
        var style = this.getStyleAt((int) mouseX, (int) mouseY, textX, textY);
        if (style != null && this.method_25430(style)) return true;
        return super.method_25402(mouseX, mouseY, button);
    }

    @Override
    public boolean method_25403(double mouseX, double mouseY, int button, double dragX, double dragY) {
        // While grabbed, every drag sets the thumb top to the cursor minus the grab offset,
        // whatever button the drag reports.
        if (this.scrollbarGrabbed) {
            var thumbHeight = this.getThumbHeight();
            this.setScrollFromThumbY(mouseY - this.scrollbarDragOffset, thumbHeight);
            return true;
        }
        return super.method_25403(mouseX, mouseY, button, dragX, dragY);
    }

    @Override
    public boolean method_25406(double mouseX, double mouseY, int button) {
        // Only a left release ends the grab, matching the left-only grab in method_25402.
        if (button == 0) this.scrollbarGrabbed = false;
        return super.method_25406(mouseX, mouseY, button);
    }

    @Override
    public boolean method_25401(double mouseX, double mouseY, double scrollX, double scrollY) {
        if (this.maxScroll > 0) {
            // Each unit of wheel movement is 27 px, and a positive scrollY moves toward the top.
            // Wheel input is consumed only when there is something to scroll.
            this.scrollAmount = class_3532.method_15350(
                    this.scrollAmount - scrollY * LINE_HEIGHT * 3,
                    0,
                    this.maxScroll);
            return true;
        }
        return super.method_25401(mouseX, mouseY, scrollX, scrollY);
    }

    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        // Up and Down move one line (9 px) and Page Up and Page Down move one full text area (144
        // px), all clamped. Other keys, or any key when nothing scrolls, go to the superclass.
        if (this.maxScroll > 0) {
            if (keyCode == GLFW.GLFW_KEY_UP) {
                this.scrollAmount = class_3532.method_15350(
                        this.scrollAmount - LINE_HEIGHT,
                        0,
                        this.maxScroll);
                return true;
            }
            if (keyCode == GLFW.GLFW_KEY_DOWN) {
                this.scrollAmount = class_3532.method_15350(
                        this.scrollAmount + LINE_HEIGHT,
                        0,
                        this.maxScroll);
                return true;
            }
            if (keyCode == GLFW.GLFW_KEY_PAGE_UP) {
                this.scrollAmount = class_3532.method_15350(
                        this.scrollAmount - TEXT_HEIGHT,
                        0,
                        this.maxScroll);
                return true;
            }
            if (keyCode == GLFW.GLFW_KEY_PAGE_DOWN) {
                this.scrollAmount = class_3532.method_15350(
                        this.scrollAmount + TEXT_HEIGHT,
                        0,
                        this.maxScroll);
                return true;
            }
        }
        return super.method_25404(keyCode, scanCode, modifiers);
    }

    @Override
    public boolean method_25421() {
        return false;
    }
}
