package dev.midelix.aquamirae.registry;

import com.google.common.base.Suppliers;

import dev.midelix.fragmentum.api.registry.Deferred;

import java.util.function.Supplier;

import net.minecraft.class_3414;
import net.minecraft.class_5195;

/**
 * The mod's music tracks. The title theme is timed like the game's menu music, the region themes
 * like its in-game music, and the boss theme like its dragon fight (no delay, cutting in at once).
 */
public final class AquamiraeMusic {
    /**
     * Delays are in ticks: 20 to 600 is 1 to 30 seconds, and 12000 to 24000 is 10 to 20 minutes.
     */
    public static final Supplier<class_5195> TITLE_SCREEN_THEME = music(AquamiraeSounds.MUSIC_TITLE_SCREEN_THEME, 20, 600, true);
    public static final Supplier<class_5195> ICE_MAZE_THEME = music(AquamiraeSounds.MUSIC_ICE_MAZE_THEME, 12000, 24000, false);
    public static final Supplier<class_5195> BLIZZARD_THEME = music(AquamiraeSounds.MUSIC_BLIZZARD_THEME, 12000, 24000, false);
    public static final Supplier<class_5195> FORSAKEN_DROWNAGE = music(AquamiraeSounds.MUSIC_FORSAKEN_DROWNAGE, 0, 0, true);

    private static Supplier<class_5195> music(Deferred<class_3414> sound, int minDelay, int maxDelay, boolean replaceCurrentMusic) {
        // Memoized, so each track is built once, on first use, after its sound's holder is
        // available.
        return Suppliers.memoize(() -> new class_5195(sound.holder(), minDelay, maxDelay, replaceCurrentMusic));
    }
}
