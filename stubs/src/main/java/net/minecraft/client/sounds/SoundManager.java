// Stand-in for Minecraft's SoundManager (Mojang and SRG names): plays nothing aloud; it prints
// each sound it is asked to play and keeps the list, which is what the player would hear. Sounds
// that tick themselves are ticked with the client until they stop.
package net.minecraft.client.sounds;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.client.resources.sounds.TickableSoundInstance;

public class SoundManager {
    private final List<SoundInstance> played = new ArrayList<>();
    private final List<TickableSoundInstance> ticking = new ArrayList<>();

    public void play(SoundInstance sound) {
        played.add(sound);
        if (sound instanceof TickableSoundInstance tickable) ticking.add(tickable);
        System.out.printf("[sound] %s (volume %.2f, pitch %.2f)%n", sound.getLocation(), sound.getVolume(), sound.getPitch());
    }

    public List<SoundInstance> getPlayed() {
        return played;
    }

    /**
     * True while the sound plays: a ticking sound until it stops itself.
     */
    public boolean isActive(SoundInstance sound) {
        // A sound played once is never active here; Minecraft's counts it while it plays.
        return ticking.contains(sound);
    }

    public void tick() {
        for (final var sound : List.copyOf(ticking)) {
            sound.tick();
            if (sound.isStopped()) {
                ticking.remove(sound);
                System.out.printf("[sound] %s stopped%n", sound.getLocation());
            }
        }
    }

    public void m_120367_(SoundInstance sound) {
        play(sound);
    }
}
