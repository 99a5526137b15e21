// Stand-in for Minecraft's ReceivingLevelScreen under its intermediary name
// (DownloadingTerrainScreen): shown while the level the player goes to loads.
package net.minecraft;

import net.minecraft.network.chat.Component;

public class class_434 extends class_437 {

    public class_434() {
        super(Component.translatable("multiplayer.downloadTerrain"));
    }

    @Override
    public void method_25394(class_332 graphics, int mouseX, int mouseY, float partialTick) {
        this.method_25434(graphics);
        graphics.drawString(font, getTitle(), field_22789 / 2, field_22790 / 2 - 50, 0xFFFFFF);
    }
}
