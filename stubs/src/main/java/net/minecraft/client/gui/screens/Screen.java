// Stand-in for Minecraft's Screen (Mojang and SRG names): a screen of the client. It draws
// nothing; it keeps its size and font, and takes input events.
package net.minecraft.client.gui.screens;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;

public class Screen {
    private final Component title;
    protected Minecraft minecraft;
    public int width;
    public int height;
    protected Font font;
    public int f_96543_;
    public int f_96544_;
    protected Font f_96547_;

    protected Screen(Component title) {
        this.title = title;
    }

    public Component getTitle() {
        return title;
    }

    public final void init(Minecraft minecraft, int width, int height) {
        this.minecraft = minecraft;
        this.width = f_96543_ = width;
        this.height = f_96544_ = height;
        this.font = f_96547_ = new Font();
        init();
    }

    protected void init() {
        m_7856_();
    }

    protected void m_7856_() {
    }

    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        m_88315_(graphics, mouseX, mouseY, partialTick);
    }

    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
    }

    public void m_280273_(GuiGraphics graphics) {
    }

    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        return m_6375_(mouseX, mouseY, button);
    }

    public boolean m_6375_(double mouseX, double mouseY, int button) {
        return false;
    }

    public boolean mouseDragged(double mouseX, double mouseY, int button, double dragX, double dragY) {
        return m_7979_(mouseX, mouseY, button, dragX, dragY);
    }

    public boolean m_7979_(double mouseX, double mouseY, int button, double dragX, double dragY) {
        return false;
    }

    public boolean mouseReleased(double mouseX, double mouseY, int button) {
        return m_6348_(mouseX, mouseY, button);
    }

    public boolean m_6348_(double mouseX, double mouseY, int button) {
        return false;
    }

    public boolean mouseScrolled(double mouseX, double mouseY, double delta) {
        return m_6050_(mouseX, mouseY, delta);
    }

    public boolean m_6050_(double mouseX, double mouseY, double delta) {
        return false;
    }

    /**
     * No key does anything here: Escape never closes the screen and Tab never moves focus, unlike
     * in the game's Screen.
     */
    public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
        return m_7933_(keyCode, scanCode, modifiers);
    }

    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        return false;
    }

    public boolean m_7043_() {
        return true;
    }

    /**
     * The game's Screen acts on the style's click event, such as running a command or opening a
     * link, and reports it handled; here every style gives false.
     */
    public boolean m_5561_(Style style) {
        return false;
    }
}
