// Stand-in for Minecraft's SoundSource (Mojang and SRG names): the volume slider a sound belongs
// to.
package net.minecraft.sounds;

public enum SoundSource {
    MASTER, MUSIC, RECORDS, WEATHER, BLOCKS, HOSTILE, NEUTRAL, PLAYERS, AMBIENT, VOICE
}
