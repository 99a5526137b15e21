// Stand-in for Minecraft's GuiGraphics (Mojang and SRG names): draws nothing.
package net.minecraft.client.gui;

import net.minecraft.network.chat.Style;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.FormattedCharSequence;

public class GuiGraphics {

    public void m_280218_(ResourceLocation texture, int x, int y, int u, int v, int width, int height) {
    }

    public void m_280588_(int minX, int minY, int maxX, int maxY) {
    }

    public void m_280618_() {
    }

    public int m_280649_(Font font, FormattedCharSequence text, int x, int y, int color, boolean shadow) {
        return x + font.width(text.text());
    }

    public void m_280304_(Font font, Style style, int mouseX, int mouseY) {
    }

    public void m_280509_(int minX, int minY, int maxX, int maxY, int color) {
    }
}
