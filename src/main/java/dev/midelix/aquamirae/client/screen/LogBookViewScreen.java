/*
 * Shows a log book's text as wrapped lines inside a fixed page area over the book texture, offset
 * by a pixel scroll amount. Initialisation centres the page, wraps the content to the text width
 * and derives the largest scroll from the wrapped height. Rendering, hover lookup, wheel, keys and
 * scrollbar dragging all read or write the same scrollAmount, and every write clamps it to 0
 * through maxScroll. Initialisation has to run before rendering or input, because the lines and
 * the page position are only computed there.
 */
package dev.midelix.aquamirae.client.screen;

import dev.midelix.aquamirae.common.item.LogBookItem;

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

/**
 * Reading screen for Log Books. Renders long text word-wrapped using the vanilla written
 * book background ({@code textures/gui/book.png}), with a draggable scrollbar and mouse
 * wheel support.
 *
 * <p>The page layout (and therefore the line list) is rebuilt every time the screen is
 * initialised. Scroll position is clamped accordingly so the view never ends up past the
 * end of the text.</p>
 *
 * <p><b>Behavior:</b></p>
 * <ul>
 *   <li>Mouse wheel scrolls the page.</li>
 *   <li>Arrow keys scroll by one line, Page Up / Page Down by one page.</li>
 *   <li>Click and drag the scrollbar thumb to scroll; clicking the track jumps the thumb
 *   to the cursor.</li>
 *   <li>A click over the scrollbar is consumed before any text interaction is handled.</li>
 * </ul>
 */
public class LogBookViewScreen extends Screen {

    private static final ResourceLocation BOOK_LOCATION = new ResourceLocation("textures/gui/book.png");

    private static final int IMAGE_WIDTH = 192;
    private static final int IMAGE_HEIGHT = 192;
    private static final int TEXT_WIDTH = 114;
    private static final int TEXT_HEIGHT = 144;
    private static final int LINE_HEIGHT = 9;
    private static final int TEXT_MARGIN_X = 36;
    private static final int TEXT_MARGIN_Y = 16;
    private static final int SCROLLBAR_WIDTH = 6;
    /**
     * The scrollbar starts 36 + 114 + 18 = 168 pixels from the image's left edge, so its 6-pixel
     * track ends inside the 192-pixel image.
     */
    private static final int SCROLLBAR_GAP = 18;
    private static final int MIN_THUMB_HEIGHT = 16;

    private final Component content;

    private List<FormattedCharSequence> lines = Collections.emptyList();
    private int leftPos;
    private int topPos;
    /**
     * Pixel offset of the text, kept between 0 and maxScroll by every writer.
     */
    private double scrollAmount;
    private int maxScroll;

    private boolean scrollbarGrabbed;
    /**
     * Distance from the thumb's top to the cursor at grab time, so dragging keeps the thumb under
     * the same point of the cursor.
     */
    private double scrollbarDragOffset;

    public LogBookViewScreen(final ItemStack stack) {

        this(LogBookItem.getTopic(stack), LogBookItem.getContent(stack));
    }

    public LogBookViewScreen(final Component title, final Component content) {

        super(title);
        this.content = content;
    }

    @Override
    protected void m_7856_() {

        // Centres the image; on a 400 by 300 screen leftPos is 104 and topPos is 54.
        leftPos = (f_96543_ - IMAGE_WIDTH) / 2;
        topPos = (f_96544_ - IMAGE_HEIGHT) / 2;

        lines = f_96547_.m_92923_(content, TEXT_WIDTH);
        var contentHeight = lines.size() * LINE_HEIGHT;
        // Twenty wrapped lines take 180 pixels, which gives a maxScroll of 36 in the 144-pixel
        // page; text that fits gives 0.
        maxScroll = Math.max(0, contentHeight - TEXT_HEIGHT);
        // scrollAmount survives re-initialisation, such as a resize, so it is clamped to the new
        // range here.
        scrollAmount = Mth.m_14008_(scrollAmount, 0, maxScroll);
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {

        m_280273_(graphics);
        graphics.m_280218_(BOOK_LOCATION, leftPos, topPos, 0, 0, IMAGE_WIDTH, IMAGE_HEIGHT);
        renderPage(graphics, mouseX, mouseY);
        renderScrollbar(graphics);

        // Called last so the base screen's widgets draw on top of the page.
        super.m_88315_(graphics, mouseX, mouseY, partialTick);
    }

    private void renderPage(GuiGraphics graphics, int mouseX, int mouseY) {

        final var textLeft = leftPos + TEXT_MARGIN_X;
        final var textTop = topPos + TEXT_MARGIN_Y;

        // Clips drawing to the text rectangle so partly visible lines are cut off at the page
        // edges.
        graphics.m_280588_(
                textLeft, textTop,
                textLeft + TEXT_WIDTH, textTop + TEXT_HEIGHT);

        for (int i = 0; i < lines.size(); i++) {
            var lineY = (int) (textTop + i * LINE_HEIGHT - scrollAmount);
            if (lineY + LINE_HEIGHT < textTop || lineY > textTop + TEXT_HEIGHT) continue;
            graphics.m_280649_(f_96547_, lines.get(i), textLeft, lineY, 0, false);
        }

        // Clipping ends before the hover tooltip, so the tooltip is not cut off by the page
        // rectangle.
        graphics.m_280618_();

        var style = getStyleAt(mouseX, mouseY, textLeft, textTop);
        if (style != null) graphics.m_280304_(f_96547_, style, mouseX, mouseY);
    }

    private void renderScrollbar(GuiGraphics graphics) {

        // No scrollbar is drawn when the text fits, and isOverScrollbar ignores that area in the
        // same case.
        if (maxScroll <= 0) return;

        final var scrollbarLeft = leftPos + TEXT_MARGIN_X + TEXT_WIDTH + SCROLLBAR_GAP;
        final var scrollbarRight = scrollbarLeft + SCROLLBAR_WIDTH;
        final var top = topPos + TEXT_MARGIN_Y;
        final var bottom = top + TEXT_HEIGHT;

        graphics.m_280509_(scrollbarLeft, top, scrollbarRight, bottom, 0x33000000);

        final var thumbHeight = getThumbHeight();
        final var thumbY = getThumbY(thumbHeight);

        graphics.m_280509_(scrollbarLeft, thumbY, scrollbarRight, thumbY + thumbHeight, 0xFF8B8B8B);
        // A lighter rectangle one pixel short on the right and bottom leaves a darker edge on
        // those two sides of the thumb.
        graphics.m_280509_(scrollbarLeft, thumbY, scrollbarRight - 1, thumbY + thumbHeight - 1, 0xFFD0D0D0);
    }

    @Nullable
    private Style getStyleAt(int mouseX, int mouseY, int textLeft, int textTop) {

        if (lines.isEmpty()) return null;
        if (mouseX < textLeft || mouseX >= textLeft + TEXT_WIDTH) return null;
        if (mouseY < textTop || mouseY >= textTop + TEXT_HEIGHT) return null;

        final int relativeY = (int) (mouseY - textTop + scrollAmount);
        final int line = relativeY / LINE_HEIGHT;
        if (line < 0 || line >= lines.size()) return null;

        final var sequence = lines.get(line);
        // Looks up the style under the cursor's horizontal offset within that line.
        return f_96547_.m_92865_().m_92338_(sequence, mouseX - textLeft);
    }

    private boolean isOverScrollbar(double mouseX, double mouseY) {

        if (maxScroll <= 0) return false;
        final var left = leftPos + TEXT_MARGIN_X + TEXT_WIDTH + SCROLLBAR_GAP;
        final var right = left + SCROLLBAR_WIDTH;
        final var top = topPos + TEXT_MARGIN_Y;
        final var bottom = top + TEXT_HEIGHT;
        return mouseX >= left && mouseX < right && mouseY >= top && mouseY < bottom;
    }

    private int getThumbHeight() {

        // Thumb size matches the visible share of the text; maxScroll 36 gives 144 * 144 / 180 =
        // 115, and very long text is held at 16.
        return Math.max(MIN_THUMB_HEIGHT, TEXT_HEIGHT * TEXT_HEIGHT / (TEXT_HEIGHT + maxScroll));
    }

    private int getThumbY(int thumbHeight) {

        final var top = topPos + TEXT_MARGIN_Y;
        final var trackHeight = TEXT_HEIGHT - thumbHeight;
        if (trackHeight <= 0 || maxScroll <= 0) return top;
        // Places the thumb in proportion to the scroll; a 115-pixel thumb leaves a 29-pixel track,
        // so scrollAmount 18 puts it at top + 14.
        return top + (int) (trackHeight * (scrollAmount / maxScroll));
    }

    private void setScrollFromThumbY(double thumbY, int thumbHeight) {

        final var top = topPos + TEXT_MARGIN_Y;
        final var trackHeight = TEXT_HEIGHT - thumbHeight;
        if (trackHeight <= 0) {
            scrollAmount = 0;
            return;
        }
        // Inverse of getThumbY; clamping the result also covers a thumb dragged past either end of
        // the track.
        var ratio = (thumbY - top) / trackHeight;
        scrollAmount = Mth.m_14008_(ratio * maxScroll, 0, maxScroll);
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {

        if (button == 0 && isOverScrollbar(mouseX, mouseY)) {
            scrollbarGrabbed = true;
            final var thumbHeight = getThumbHeight();
            final var thumbY = getThumbY(thumbHeight);
            // Grabbing the thumb keeps its position; clicking the track centres the thumb on the
            // cursor and scrolls straight there.
            if (mouseY >= thumbY && mouseY < thumbY + thumbHeight) {
                scrollbarDragOffset = mouseY - thumbY;
            } else {
                scrollbarDragOffset = thumbHeight / 2.0;
                setScrollFromThumbY(mouseY - scrollbarDragOffset, thumbHeight);
            }
            // The scrollbar click is consumed before any text style handling.
            return true;
        }

        var textLeft = leftPos + TEXT_MARGIN_X;
        var textTop = topPos + TEXT_MARGIN_Y;
        var style = getStyleAt((int) mouseX, (int) mouseY, textLeft, textTop);
        // Clicks on styled text go to the screen's component-click handling, and only a handled
        // click stops here.
        if (style != null && m_5561_(style)) return true;

        return super.m_6375_(mouseX, mouseY, button);
    }

    @Override
    public boolean m_7979_(double mouseX, double mouseY, int button, double dragX, double dragY) {

        // While grabbed, any drag moves the thumb, although only a left-button release clears the
        // grab.
        if (scrollbarGrabbed) {
            final var thumbHeight = getThumbHeight();
            setScrollFromThumbY(mouseY - scrollbarDragOffset, thumbHeight);
            return true;
        }
        return super.m_7979_(mouseX, mouseY, button, dragX, dragY);
    }

    @Override
    public boolean m_6348_(double mouseX, double mouseY, int button) {

        if (button == 0) scrollbarGrabbed = false;
        return super.m_6348_(mouseX, mouseY, button);
    }

    @Override
    public boolean m_6050_(double mouseX, double mouseY, double delta) {

        if (maxScroll > 0) {
            // Each wheel step moves three lines, so a delta of 1 scrolls up 27 pixels.
            scrollAmount = Mth.m_14008_(scrollAmount - delta * LINE_HEIGHT * 3, 0, maxScroll);
            return true;
        }
        return super.m_6050_(mouseX, mouseY, delta);
    }

    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {

        // Only scroll keys are consumed and only when the text overflows; every other key goes to
        // the base screen's handling.
        if (maxScroll > 0) {
            if (keyCode == GLFW.GLFW_KEY_UP) {
                scrollAmount = Mth.m_14008_(scrollAmount - LINE_HEIGHT, 0, maxScroll);
                return true;
            } else if (keyCode == GLFW.GLFW_KEY_DOWN) {
                scrollAmount = Mth.m_14008_(scrollAmount + LINE_HEIGHT, 0, maxScroll);
                return true;
            } else if (keyCode == GLFW.GLFW_KEY_PAGE_UP) {
                scrollAmount = Mth.m_14008_(scrollAmount - TEXT_HEIGHT, 0, maxScroll);
                return true;
            } else if (keyCode == GLFW.GLFW_KEY_PAGE_DOWN) {
                scrollAmount = Mth.m_14008_(scrollAmount + TEXT_HEIGHT, 0, maxScroll);
                return true;
            }
        }

        return super.m_7933_(keyCode, scanCode, modifiers);
    }

    @Override
    public boolean m_7043_() {

        // Returning false keeps the game from pausing while the book is open.
        return false;
    }
}
