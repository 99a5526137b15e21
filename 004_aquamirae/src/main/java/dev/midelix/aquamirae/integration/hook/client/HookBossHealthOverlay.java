/*
 * Draws an extra boss bar texture, but only for bars whose name contents match the Captain
 * Cornelia key; bars with any other name are left alone.
 */
package dev.midelix.aquamirae.integration.hook.client;

import dev.midelix.aquamirae.Aquamirae;

import net.minecraft.class_2588;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_345;

public final class HookBossHealthOverlay {

    public static void drawBar(class_345 event, class_332 graphics, int x, int y) {
        if (event.method_5414().method_10851() instanceof class_2588 contents) {
            if (!contents.method_11022().equals(CORNELIA_BOSS_BAR_KEY)) return;
            // The 256x64 texture is drawn 37 pixels left of and 20 pixels above the bar position.
            graphics.method_25290(TEXTURE, x - 37, y - 20, 0, 0, 256, 64, 256, 64);
        }
    }

    private static final class_2960 TEXTURE = Aquamirae.id("textures/gui/overlay/captain_cornelia_bossbar.png");
    private static final String CORNELIA_BOSS_BAR_KEY = "entity.aquamirae.captain_cornelia";
}
