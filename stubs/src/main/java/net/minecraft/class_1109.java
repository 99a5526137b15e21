// Stand-in for Minecraft's SimpleSoundInstance under its intermediary name
// (PositionedSoundInstance).
package net.minecraft;

import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.sounds.SoundEvent;

public class class_1109 extends SimpleSoundInstance {

    /**
     * Unlike the game's constructors, this one takes no sound category, random source or position.
     */
    public class_1109(SoundEvent sound, float volume, float pitch) {
        super(sound, volume, pitch);
    }

    public static class_1109 method_4758(SoundEvent sound, float pitch) {
        return forUI(sound, pitch);
    }

    public static class_1109 method_24877(SoundEvent sound, float pitch, float volume) {
        return forUI(sound, pitch, volume);
    }
}
