/*
 * Shows a logbook's text as one scrollable page drawn over the vanilla book texture. init centres
 * the page, wraps the content to the text width and derives maxScroll. render draws the texture,
 * then the visible lines clipped to the text box, a hover effect and a scrollbar. The mouse wheel,
 * the arrow and page keys and scrollbar drags all write scrollAmount, clamped to [0, maxScroll].
 * Every draw and hit test reads that value, and clicks on styled text go to the screen's component
 * click handling.
 */
package dev.midelix.aquamirae.client.screen;

import dev.midelix.aquamirae.common.component.LogBookContents;
import dev.midelix.aquamirae.registry.AquamiraeDataComponents;

import java.util.Collections;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.util.Mth;
import net.minecraft.world.item.ItemStack;
import org.lwjgl.glfw.GLFW;

public class LogBookViewScreen extends Screen {

    private static final ResourceLocation BOOK_LOCATION = ResourceLocation.withDefaultNamespace("textures/gui/book.png");

    /**
     * Size of the book texture region, centred on screen; the text box is 114x144 and sits 36,16
     * in from its top-left corner.
     */
    private static final int IMAGE_WIDTH = 192;
    private static final int IMAGE_HEIGHT = 192;
    private static final int TEXT_WIDTH = 114;
    private static final int TEXT_HEIGHT = 144;
    /**
     * Vertical step between wrapped lines, so 144 / 9 = 16 lines are visible at once.
     */
    private static final int LINE_HEIGHT = 9;
    private static final int TEXT_MARGIN_X = 36;
    private static final int TEXT_MARGIN_Y = 16;

    /**
     * The scrollbar track is 6 px wide and sits 18 px right of the text box, and the thumb is
     * never shorter than 16 px.
     */
    private static final int SCROLLBAR_WIDTH = 6;
    private static final int SCROLLBAR_GAP = 18;
    private static final int MIN_THUMB_HEIGHT = 16;

    private final Component content;
    /**
     * Wrapped lines, rebuilt on every init; the list is empty before the first init, so nothing is
     * drawn.
     */
    private List<FormattedCharSequence> lines = Collections.emptyList();
    private int leftPos;
    private int topPos;

    /**
     * Pixel offset of the text from the top of the box, kept within [0, maxScroll]; it is a double
     * so drag positions are not rounded.
     */
    private double scrollAmount;
    /**
     * How far the wrapped text overflows the box; 0 means it fits, and then scrolling and the
     * scrollbar are disabled.
     */
    private int maxScroll;
    private boolean scrollbarGrabbed;
    /**
     * Distance from the thumb top to the grab point, so a drag keeps the thumb at the same spot
     * under the cursor.
     */
    private double scrollbarDragOffset;

    /**
     * Reads the logbook component twice, taking the topic as the screen title and the content as
     * the body; a stack without the component falls back to EMPTY.
     */
    public LogBookViewScreen(ItemStack stack) {
        this(stack.getOrDefault(AquamiraeDataComponents.LOGBOOK_CONTENTS, LogBookContents.EMPTY).topic(),
                stack.getOrDefault(AquamiraeDataComponents.LOGBOOK_CONTENTS, LogBookContents.EMPTY).content());
    }

    public LogBookViewScreen(Component title, Component content) {
        super(title);
        this.content = content;
    }

    @Override
    protected void init() {
        // init runs again on resize, so layout, wrapping and maxScroll are recomputed while
        // scrollAmount is kept but reclamped; for example, 20 lines take 180 px, so maxScroll =
        // 180 - 144 = 36.
        this.leftPos = (this.width - IMAGE_WIDTH) / 2;
        this.topPos = (this.height - IMAGE_HEIGHT) / 2;
        this.lines = this.font.split(this.content, TEXT_WIDTH);
        final var contentHeight = this.lines.size() * LINE_HEIGHT;
        this.maxScroll = Math.max(0, contentHeight - TEXT_HEIGHT);
        this.scrollAmount = Mth.clamp(this.scrollAmount, 0, this.maxScroll);
    }

    @Override
    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        super.render(graphics, mouseX, mouseY, partialTick);
        // The texture is drawn after super.render, and the text and scrollbar are drawn over it.
        graphics.blit(BOOK_LOCATION, this.leftPos, this.topPos, 0, 0, IMAGE_WIDTH, IMAGE_HEIGHT);
        this.renderPage(graphics, mouseX, mouseY);
        this.renderScrollbar(graphics);
    }

    @Override
    public boolean isPauseScreen() {
        // Keeps the game running while the book is open.
        return false;
    }

    private void renderPage(GuiGraphics graphics, int mouseX, int mouseY) {
        final var textX = this.leftPos + TEXT_MARGIN_X;
        final var textY = this.topPos + TEXT_MARGIN_Y;
        // The scissor clips lines that are partly scrolled out; lines wholly outside the box are
        // skipped by the test below.
        graphics.enableScissor(textX, textY, textX + TEXT_WIDTH, textY + TEXT_HEIGHT);
        for (int i = 0; i < this.lines.size(); ++i) {
            // Subtracting scrollAmount moves lines up, and the cast truncates a fractional scroll.
            final var lineY = (int) (textY + i * LINE_HEIGHT - this.scrollAmount);
            if (lineY + LINE_HEIGHT < textY || lineY > textY + TEXT_HEIGHT) continue;
            graphics.drawString(this.font, this.lines.get(i), textX, lineY, 0, false);
        }
        graphics.disableScissor();
        // The hover effect is drawn after disableScissor, so it is not clipped to the text box.
        final var style = this.getStyleAt(mouseX, mouseY, textX, textY);
        if (style != null) {
            graphics.renderComponentHoverEffect(this.font, style, mouseX, mouseY);
        }
    }

    private void renderScrollbar(GuiGraphics graphics) {
        if (this.maxScroll <= 0) return;
        final var textX = this.leftPos + TEXT_MARGIN_X;
        final var textY = this.topPos + TEXT_MARGIN_Y;
        final var trackX = textX + TEXT_WIDTH + SCROLLBAR_GAP;
        // The track is a translucent dark strip the full text height; the thumb is grey with a
        // lighter fill one pixel shorter on the right and bottom, which leaves a darker edge.
        graphics.fill(trackX, textY, trackX + SCROLLBAR_WIDTH, textY + TEXT_HEIGHT, 0x33000000);
        final var thumbHeight = this.getThumbHeight();
        final var thumbY = this.getThumbY(thumbHeight);
        graphics.fill(trackX, thumbY, trackX + SCROLLBAR_WIDTH, thumbY + thumbHeight, 0xFF8B8B8B);
        graphics.fill(trackX, thumbY, trackX + SCROLLBAR_WIDTH - 1, thumbY + thumbHeight - 1, 0xFFD0D0D0);
    }

    @Nullable
    private Style getStyleAt(int mouseX, int mouseY, int textX, int textY) {
        // Maps the mouse to the style of the character under it, returning null outside the text
        // box or below the last line.
        if (this.lines.isEmpty()) return null;
        if (mouseX < textX || mouseX >= textX + TEXT_WIDTH) return null;
        if (mouseY < textY || mouseY >= textY + TEXT_HEIGHT) return null;
        final var relativeY = (int) (mouseY - textY + this.scrollAmount);
        final var line = relativeY / LINE_HEIGHT;
        if (line < 0 || line >= this.lines.size()) return null;
        final var sequence = this.lines.get(line);
        // The offset from the text's left edge is passed as a width, which finds the style at that
        // column.
        return this.font.getSplitter().componentStyleAtWidth(sequence, mouseX - textX);
    }

    private boolean isOverScrollbar(double mouseX, double mouseY) {
        // Matches the track drawn in renderScrollbar exactly, and is false when no scrollbar is
        // shown.
        if (this.maxScroll <= 0) return false;
        final var textX = this.leftPos + TEXT_MARGIN_X;
        final var textY = this.topPos + TEXT_MARGIN_Y;
        final var trackX = textX + TEXT_WIDTH + SCROLLBAR_GAP;
        return mouseX >= trackX && mouseX < trackX + SCROLLBAR_WIDTH
                && mouseY >= textY && mouseY < textY + TEXT_HEIGHT;
    }

    private int getThumbHeight() {
        // The thumb is sized to the visible fraction of the content, using integer division: with
        // maxScroll 36, 144*144/180 = 115; it is floored at 16.
        return Math.max(MIN_THUMB_HEIGHT, TEXT_HEIGHT * TEXT_HEIGHT / (TEXT_HEIGHT + this.maxScroll));
    }

    private int getThumbY(int thumbHeight) {
        final var textY = this.topPos + TEXT_MARGIN_Y;
        // The thumb moves over the track minus its own height, placed at the
        // scrollAmount/maxScroll fraction of it; thumb 115 gives a range of 29, so scroll 18 of 36
        // puts it at textY + 14.
        final var trackRange = TEXT_HEIGHT - thumbHeight;
        if (trackRange <= 0 || this.maxScroll <= 0) return textY;
        return (int) (textY + trackRange * (this.scrollAmount / this.maxScroll));
    }

    /**
     * Inverse of getThumbY: turns a thumb top y into scrollAmount, clamped so dragging past the
     * track pins the scroll at either end.
     */
    private void setScrollFromThumbY(double thumbY, int thumbHeight) {
        final var textY = this.topPos + TEXT_MARGIN_Y;
        final var trackRange = TEXT_HEIGHT - thumbHeight;
        if (trackRange <= 0) {
            this.scrollAmount = 0;
            return;
        }
        final var relative = (thumbY - textY) / trackRange;
        this.scrollAmount = Mth.clamp(relative * this.maxScroll, 0, this.maxScroll);
    }

    @Override
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        // A left click on the track grabs the bar. On the thumb the grab offset is kept; elsewhere
        // on the track the thumb jumps to centre on the cursor.
        if (button == 0 && this.isOverScrollbar(mouseX, mouseY)) {
            this.scrollbarGrabbed = true;
            final var thumbHeight = this.getThumbHeight();
            final var thumbY = this.getThumbY(thumbHeight);
            if (mouseY >= thumbY && mouseY < thumbY + thumbHeight) {
                this.scrollbarDragOffset = mouseY - thumbY;
            } else {
                this.scrollbarDragOffset = thumbHeight / 2.0;
                this.setScrollFromThumbY(mouseY - this.scrollbarDragOffset, thumbHeight);
            }
            return true;
        }
        // Other clicks on styled text go to handleComponentClicked, with the coordinates truncated
        // to int.
        final var textX = this.leftPos + TEXT_MARGIN_X;
        final var textY = this.topPos + TEXT_MARGIN_Y;
        final var style = this.getStyleAt((int) mouseX, (int) mouseY, textX, textY);
        if (style != null && this.handleComponentClicked(style)) {
            return true;
        }
        return super.mouseClicked(mouseX, mouseY, button);
    }

    @Override
    public boolean mouseDragged(double mouseX, double mouseY, int button, double dragX, double dragY) {
        // While grabbed, drags keep scrolling even after the cursor leaves the track.
        if (this.scrollbarGrabbed) {
            final var thumbHeight = this.getThumbHeight();
            this.setScrollFromThumbY(mouseY - this.scrollbarDragOffset, thumbHeight);
            return true;
        }
        return super.mouseDragged(mouseX, mouseY, button, dragX, dragY);
    }

    @Override
    public boolean mouseReleased(double mouseX, double mouseY, int button) {
        // Only a left release ends the grab, matching the button that starts it.
        if (button == 0) this.scrollbarGrabbed = false;
        return super.mouseReleased(mouseX, mouseY, button);
    }

    @Override
    public boolean mouseScrolled(double mouseX, double mouseY, double scrollX, double scrollY) {
        if (this.maxScroll > 0) {
            // Each wheel notch scrolls three lines (27 px), and positive scrollY moves toward the
            // top.
            this.scrollAmount = Mth.clamp(this.scrollAmount - scrollY * LINE_HEIGHT * 3, 0, this.maxScroll);
            return true;
        }
        return super.mouseScrolled(mouseX, mouseY, scrollX, scrollY);
    }

    @Override
    public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
        // Keys scroll only when there is overflow: the arrows move one line (9 px) and the page
        // keys move one box height (144 px); everything else goes to super.
        if (this.maxScroll > 0) {
            if (keyCode == GLFW.GLFW_KEY_UP) {
                this.scrollAmount = Mth.clamp(this.scrollAmount - LINE_HEIGHT, 0, this.maxScroll);
                return true;
            }
            if (keyCode == GLFW.GLFW_KEY_DOWN) {
                this.scrollAmount = Mth.clamp(this.scrollAmount + LINE_HEIGHT, 0, this.maxScroll);
                return true;
            }
            if (keyCode == GLFW.GLFW_KEY_PAGE_UP) {
                this.scrollAmount = Mth.clamp(this.scrollAmount - TEXT_HEIGHT, 0, this.maxScroll);
                return true;
            }
            if (keyCode == GLFW.GLFW_KEY_PAGE_DOWN) {
                this.scrollAmount = Mth.clamp(this.scrollAmount + TEXT_HEIGHT, 0, this.maxScroll);
                return true;
            }
        }
        return super.keyPressed(keyCode, scanCode, modifiers);
    }
}
