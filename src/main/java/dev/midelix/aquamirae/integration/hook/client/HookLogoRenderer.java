/*
 * Draws the 108x24 title logo from its own texture, 10 pixels right of the given position, using
 * the caller's texture offsets.
 */
package dev.midelix.aquamirae.integration.hook.client;

import dev.midelix.aquamirae.Aquamirae;

import net.minecraft.class_2960;
import net.minecraft.class_332;

public final class HookLogoRenderer {

    public static void renderLogo(class_332 graphics, int x, int y, float uOffset, float vOffset) {
        graphics.method_25290(LOGO, x + 10, y, uOffset, vOffset, 108, 24, 108, 24);
    }

    private static final class_2960 LOGO = Aquamirae.id("textures/gui/title/logo.png");
}
