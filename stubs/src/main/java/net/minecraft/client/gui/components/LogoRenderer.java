// Stand-in for Minecraft's LogoRenderer (Mojang names): the game's logo with its edition banner
// under it.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;

public class LogoRenderer {
    public static final ResourceLocation MINECRAFT_LOGO = new ResourceLocation("textures/gui/title/minecraft.png");
    public static final ResourceLocation MINECRAFT_EDITION = new ResourceLocation("textures/gui/title/edition.png");

    public void renderLogo(GuiGraphics graphics, int screenWidth, float transparency) {
        renderLogo(graphics, screenWidth, transparency, 30);
    }

    /**
     * The transparency is ignored in this stub, while the game draws both textures with it as
     * their alpha.
     */
    public void renderLogo(GuiGraphics graphics, int screenWidth, float transparency, int height) {
        final int x = screenWidth / 2 - 128;
        graphics.blit(MINECRAFT_LOGO, x, height, 0F, 0F, 256, 44, 256, 64);
        graphics.blit(MINECRAFT_EDITION, x + 88, height + 37, 0F, 0F, 98, 14, 128, 16);
    }
}
