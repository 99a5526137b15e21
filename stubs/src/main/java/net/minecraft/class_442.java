// Stand-in for Minecraft's TitleScreen under its intermediary name: the panorama behind the game's
// logo (the menu buttons are left out).
package net.minecraft;

import net.minecraft.client.gui.components.LogoRenderer;
import net.minecraft.network.chat.Component;

public class class_442 extends class_437 {
    private static final class_751 CUBE_MAP = new class_751(new class_2960("textures/gui/title/background/panorama"));

    private final class_766 panorama = new class_766(CUBE_MAP);
    private final LogoRenderer logoRenderer = new LogoRenderer();

    public class_442() {
        super(Component.translatable("narrator.screen.title"));
    }

    @Override
    public void method_25394(class_332 graphics, int mouseX, int mouseY, float partialTick) {
        // Minecraft's title screen also draws the splash text and its buttons; this stub draws
        // neither.
        this.panorama.method_3317(partialTick, 1F);
        this.logoRenderer.renderLogo(graphics, field_22789, 1F);
    }
}
