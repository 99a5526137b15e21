// Stand-in for Minecraft's SoundInstance (Mojang and SRG names): one playing of a sound.
package net.minecraft.client.resources.sounds;

import net.minecraft.class_2960;

public interface SoundInstance {

    class_2960 getLocation();

    float getVolume();

    float getPitch();

    enum Attenuation {
        NONE,
        LINEAR
    }
}
