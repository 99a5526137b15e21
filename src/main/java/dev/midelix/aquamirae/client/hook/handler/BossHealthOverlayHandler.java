/*
 * Draws a Captain Cornelia frame over a boss bar only when the bar's name is a class_2588 whose
 * key equals CORNELIA_BOSS_BAR_KEY; every other bar is left as it is.
 */
package dev.midelix.aquamirae.client.hook.handler;

import dev.midelix.aquamirae.Aquamirae;

import net.minecraft.class_2588;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_345;

public final class BossHealthOverlayHandler {
    private static final class_2960 TEXTURE = Aquamirae.id("textures/gui/overlay/captain_cornelia_bossbar.png");
    private static final String CORNELIA_BOSS_BAR_KEY = "entity.aquamirae.captain_cornelia";

    public static void customizeOverlay(class_345 event, class_332 graphics, int x, int y) {
        if (!(event.method_5414().method_10851() instanceof class_2588 contents)) return;
        if (!contents.method_11022().equals(CORNELIA_BOSS_BAR_KEY)) return;
        // The 256x64 texture is drawn whole at an offset, so a bar at (100, 12) is framed from
        // (63, -8) to (319, 56).
        graphics.method_25290(TEXTURE, x - 37, y - 20, 0, 0, 256, 64, 256, 64);
    }
}
