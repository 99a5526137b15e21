// Stand-in for Minecraft's Music under its intermediary name (MusicSound): a track the music
// manager plays, with the delay before it and whether it cuts the playing track; the stand-in
// plays no music, so it keeps none of them.
package net.minecraft;

import net.minecraft.core.Holder;
import net.minecraft.sounds.SoundEvent;

public class class_5195 {

    public class_5195(Holder<? extends SoundEvent> event, int minDelay, int maxDelay, boolean replaceCurrentMusic) {
    }
}
