// Stand-in for Minecraft's GuiGraphics under its intermediary name (DrawContext).
package net.minecraft;

import net.minecraft.client.gui.GuiGraphics;

public class class_332 extends GuiGraphics {

    public void method_25290(class_2960 texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        blit(texture, x, y, u, v, width, height, textureWidth, textureHeight);
    }

    /**
     * The form with a z level; the stand-in draws flat.
     */
    public void method_25291(class_2960 texture, int x, int y, int z, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        blit(texture, x, y, u, v, width, height, textureWidth, textureHeight);
    }

    /**
     * The tint of what is drawn next; nothing is drawn, so it is not kept.
     */
    public void method_51422(float red, float green, float blue, float alpha) {
    }
}
