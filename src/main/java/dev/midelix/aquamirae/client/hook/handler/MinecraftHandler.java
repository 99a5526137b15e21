/*
 * Client hooks: reset fog smoothing when the level is set, advance camera shake on each run tick,
 * and pick music. Each inject method hands a replacement class_5195 to its callback only when its
 * conditions hold; otherwise it returns without calling it.
 */
package dev.midelix.aquamirae.client.hook.handler;

import dev.midelix.aquamirae.AquamiraeHelper;
import dev.midelix.aquamirae.api.client.helper.BossHealthOverlayHelper;
import dev.midelix.aquamirae.client.CameraShake;
import dev.midelix.aquamirae.client.FogSmoother;
import dev.midelix.aquamirae.config.early.EarlyConfig;
import dev.midelix.aquamirae.registry.AquamiraeMusic;

import java.util.Objects;
import java.util.function.Consumer;

import net.minecraft.class_1143;
import net.minecraft.class_2588;
import net.minecraft.class_310;
import net.minecraft.class_345;
import net.minecraft.class_5195;

public final class MinecraftHandler {

    public static void onSetLevel(class_310 minecraft) {
        FogSmoother.INSTANCE.reset();
    }

    public static void onRunTick(class_310 minecraft) {
        // The method_1534 value is divided by 20F before reaching CameraShake.tick, so a value of
        // 10 becomes 0.5.
        CameraShake.tick(minecraft.method_1534() / 20F);
    }

    public static void injectMenuMusic(class_310 minecraft, class_5195 music, Consumer<class_5195> callback) {
        if (!EarlyConfig.THEMED_MAIN_MENU.get()) return;
        // Objects.equals lets a null music pass without throwing; only field_5585 is replaced, and
        // only while the THEMED_MAIN_MENU early config is on.
        if (!Objects.equals(music, class_1143.field_5585)) return;
        callback.accept(AquamiraeMusic.TITLE_SCREEN_THEME.get());
    }

    public static void injectGameplayMusic(class_310 minecraft, Consumer<class_5195> callback) {
        // Either field may be null, and both are checked before isInIceMaze and method_8419 use
        // them.
        if (minecraft.field_1687 == null || minecraft.field_1724 == null) return;
        if (!AquamiraeHelper.isInIceMaze(minecraft.field_1724)) return;
        // BLIZZARD_THEME is chosen when method_8419 on the level is true, and ICE_MAZE_THEME
        // otherwise.
        callback.accept(minecraft.field_1687.method_8419()
                ? AquamiraeMusic.BLIZZARD_THEME.get()
                : AquamiraeMusic.ICE_MAZE_THEME.get());
    }

    public static void injectBossMusic(class_310 minecraft, Consumer<class_5195> callback) {
        // The loop never breaks, so with two Cornelia bars showing, the callback receives
        // FORSAKEN_DROWNAGE twice; bars whose name is not a class_2588 are skipped.
        for (class_345 event : BossHealthOverlayHelper.events(minecraft.field_1705.method_1740())) {
            if (!(event.method_5414().method_10851() instanceof class_2588 contents)) continue;
            if (!contents.method_11022().equals("entity.aquamirae.captain_cornelia")) continue;
            callback.accept(AquamiraeMusic.FORSAKEN_DROWNAGE.get());
        }
    }
}
