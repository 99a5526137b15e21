// Stand-in for Minecraft's SoundManager under its intermediary name.
package net.minecraft;

import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.client.sounds.SoundManager;

public class class_1144 extends SoundManager {

    public void method_4873(SoundInstance sound) {
        play(sound);
    }
}
