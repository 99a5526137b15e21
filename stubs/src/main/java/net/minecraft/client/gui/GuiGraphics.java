// Stand-in for Minecraft's GuiGraphics (Mojang and SRG names): draws nothing; it keeps the text
// and the texture parts drawn with it, and where, which is what the player would see.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.world.item.ItemStack;

public class GuiGraphics {
    private final List<DrawnText> drawnText = new ArrayList<>();
    private final List<Blit> blits = new ArrayList<>();
    private final List<Blit> items = new ArrayList<>();
    private final PoseStack pose = new PoseStack();

    public PoseStack pose() {
        return pose;
    }

    public int drawString(Font font, Component text, int x, int y, int color) {
        drawnText.add(new DrawnText(text.getString(), x, y));
        return x + font.width(text);
    }

    public void blit(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        blits.add(new Blit(texture, x, y, u, v));
    }

    /**
     * An item's icon, kept as what was drawn: the item's id, at the corner given.
     */
    public void renderItem(ItemStack stack, int x, int y) {
        items.add(new Blit(BuiltInRegistries.ITEM.getKey(stack.getItem()), x, y, 0, 0));
    }

    /**
     * Nothing is clipped here, so text and blits outside this area are still kept; the game cuts
     * them off.
     */
    public void enableScissor(int minX, int minY, int maxX, int maxY) {
    }

    public void disableScissor() {
    }

    public void m_280218_(ResourceLocation texture, int x, int y, int u, int v, int width, int height) {
    }

    public void m_280588_(int minX, int minY, int maxX, int maxY) {
    }

    public void m_280618_() {
    }

    public int m_280649_(Font font, FormattedCharSequence text, int x, int y, int color, boolean shadow) {
        drawnText.add(new DrawnText(text.text(), x, y));
        return x + font.width(text.text());
    }

    public void m_280304_(Font font, Style style, int mouseX, int mouseY) {
    }

    public void m_280509_(int minX, int minY, int maxX, int maxY, int color) {
    }

    public List<DrawnText> drawnText() {
        return drawnText;
    }

    public record DrawnText(String text, int x, int y) {
    }

    public List<Blit> blits() {
        return blits;
    }

    public List<Blit> items() {
        return items;
    }

    /**
     * The part of a texture drawn, and where: its corner at u, v.
     */
    public record Blit(ResourceLocation texture, int x, int y, float u, float v) {
    }
}
