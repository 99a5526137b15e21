// Stand-in for Minecraft's SoundManager (Mojang and SRG names): plays nothing aloud; it prints
// each sound it is asked to play and keeps the list, which is what the player would hear.
package net.minecraft.client.sounds;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.resources.sounds.SoundInstance;

public class SoundManager {
    private final List<SoundInstance> played = new ArrayList<>();

    public void play(SoundInstance sound) {
        played.add(sound);
        System.out.printf("[sound] %s (volume %.2f, pitch %.2f)%n", sound.getLocation(), sound.getVolume(), sound.getPitch());
    }

    public List<SoundInstance> getPlayed() {
        return played;
    }

    public void m_120367_(SoundInstance sound) {
        play(sound);
    }
}
