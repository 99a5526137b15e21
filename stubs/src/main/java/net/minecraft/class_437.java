// Stand-in for Minecraft's Screen under its intermediary name. Its size and its drawing
// (method_25394, render) are routed from the Mojang names the host calls.
package net.minecraft;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class class_437 extends Screen {
    private static final class_2960 BACKGROUND_LOCATION = new class_2960("textures/gui/options_background.png");

    public int field_22789;
    public int field_22790;

    protected class_437(Component title) {
        super(title);
    }

    @Override
    protected void init() {
        field_22789 = width;
        field_22790 = height;
        super.init();
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        method_25394((class_332) graphics, mouseX, mouseY, partialTick);
    }

    public void method_25394(class_332 graphics, int mouseX, int mouseY, float partialTick) {
    }

    /**
     * The dirt background, darkened to a quarter.
     */
    public void method_25434(class_332 graphics) {
        graphics.method_51422(0.25F, 0.25F, 0.25F, 1F);
        graphics.method_25291(BACKGROUND_LOCATION, 0, 0, 0, 0F, 0F, field_22789, field_22790, 32, 32);
        graphics.method_51422(1F, 1F, 1F, 1F);
    }
}
