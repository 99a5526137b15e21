// Stand-in for Minecraft's TickableSoundInstance (Mojang and SRG names): a sound that updates
// itself each tick while it plays, until it stops.
package net.minecraft.client.resources.sounds;

public interface TickableSoundInstance extends SoundInstance {

    boolean isStopped();

    void tick();
}
