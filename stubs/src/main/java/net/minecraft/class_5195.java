// Stand-in for Minecraft's Music under its intermediary name (MusicSound): a track the music
// manager plays, with the delay before it and whether it cuts the playing track.
package net.minecraft;

import net.minecraft.core.Holder;
import net.minecraft.sounds.SoundEvent;

public class class_5195 {
    private final Holder<? extends SoundEvent> event;
    private final int minDelay;
    private final int maxDelay;
    private final boolean replaceCurrentMusic;

    public class_5195(Holder<? extends SoundEvent> event, int minDelay, int maxDelay, boolean replaceCurrentMusic) {
        this.event = event;
        this.minDelay = minDelay;
        this.maxDelay = maxDelay;
        this.replaceCurrentMusic = replaceCurrentMusic;
    }
}
