// Stand-in for Minecraft's SimpleSoundInstance (Mojang and SRG names): a sound played once, for
// the interface (not placed in the world) or at a position.
package net.minecraft.client.resources.sounds;

import net.minecraft.class_1109;
import net.minecraft.class_2960;
import net.minecraft.sounds.SoundEvent;

public class SimpleSoundInstance implements SoundInstance {
    private final SoundEvent sound;
    private final float volume;
    private final float pitch;

    protected SimpleSoundInstance(SoundEvent sound, float volume, float pitch) {
        this.sound = sound;
        this.volume = volume;
        this.pitch = pitch;
    }

    public static class_1109 forUI(SoundEvent sound, float pitch) {
        return forUI(sound, pitch, 0.25f);
    }

    public static class_1109 forUI(SoundEvent sound, float pitch, float volume) {
        return new class_1109(sound, volume, pitch);
    }

    public static class_1109 m_119766_(SoundEvent sound, float pitch, float volume) {
        return forUI(sound, pitch, volume);
    }

    @Override
    public class_2960 getLocation() {
        return sound.getLocation();
    }

    @Override
    public float getVolume() {
        return volume;
    }

    @Override
    public float getPitch() {
        return pitch;
    }
}
