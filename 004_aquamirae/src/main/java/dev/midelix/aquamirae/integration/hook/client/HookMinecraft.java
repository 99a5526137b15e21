/*
 * Client hooks that reset fog smoothing on level change, advance camera shake each run tick, and
 * offer music tracks to a consumer for the menu, gameplay and boss cases. Each supply method
 * either passes a track to the consumer or returns without calling it, so the caller keeps its own
 * choice.
 */
package dev.midelix.aquamirae.integration.hook.client;

import dev.midelix.aquamirae.AquamiraeHelper;
import dev.midelix.aquamirae.client.CameraShake;
import dev.midelix.aquamirae.client.FogSmoother;
import dev.midelix.aquamirae.config.early.EarlyConfig;
import dev.midelix.aquamirae.registry.AquamiraeMusic;
import dev.midelix.aquamirae.registry.AquamiraeSounds;

import java.util.Objects;
import java.util.function.Consumer;

import net.minecraft.class_1143;
import net.minecraft.class_2588;
import net.minecraft.class_310;
import net.minecraft.class_345;
import net.minecraft.class_5195;

public final class HookMinecraft {

    public static void onSetLevel(class_310 minecraft) {
        FogSmoother.INSTANCE.reset();
    }

    public static void onRunTick(class_310 minecraft) {
        // The timer value is scaled by 1/20 before it reaches the shake, so 10 becomes 0.5.
        CameraShake.tick(minecraft.method_60646().method_60636() / 20.0F);
    }

    public static void supplyMenuMusic(class_310 minecraft, class_5195 current, Consumer<class_5195> consumer) {
        if (!EarlyConfig.THEMED_MAIN_MENU.get()) return;
        // Only the one stock menu track is replaced, and only while the themed-menu setting is on
        // and the title theme's holder check passes.
        if (!Objects.equals(current, class_1143.field_5585)) return;
        if (!AquamiraeSounds.MUSIC_TITLE_SCREEN_THEME.holder().method_40227()) return;
        consumer.accept(AquamiraeMusic.TITLE_SCREEN_THEME.get());
    }

    public static void supplyGameplayMusic(class_310 minecraft, Consumer<class_5195> consumer) {
        // Both a level and a player are required. Inside the ice maze, the level's method_8419
        // flag picks the blizzard theme over the maze theme.
        if (minecraft.field_1687 == null || minecraft.field_1724 == null) return;
        if (!AquamiraeHelper.isInIceMaze(minecraft.field_1724)) return;
        consumer.accept(minecraft.field_1687.method_8419()
                ? AquamiraeMusic.BLIZZARD_THEME.get()
                : AquamiraeMusic.ICE_MAZE_THEME.get());
    }

    public static void supplyBossMusic(class_310 minecraft, Consumer<class_5195> consumer) {
        // Every active boss bar is scanned, so the consumer is called once for each bar that has
        // the Cornelia key.
        for (class_345 event : minecraft.field_1705.method_1740().field_2060.values()) {
            if (event.method_5414().method_10851() instanceof class_2588 contents) {
                if (contents.method_11022().equals(CORNELIA_BOSS_BAR_KEY)) {
                    consumer.accept(AquamiraeMusic.FORSAKEN_DROWNAGE.get());
                }
            }
        }
    }

    private static final String CORNELIA_BOSS_BAR_KEY = "entity.aquamirae.captain_cornelia";
}
