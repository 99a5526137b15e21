// Stand-in for Minecraft's AbstractTickableSoundInstance (Mojang and SRG names, with the fields
// of its AbstractSoundInstance): a sound whose volume, pitch and position its subclass changes
// each tick, until it stops itself. It implements TickableSoundInstance under its intermediary
// name (class_1117), which its callers use too.
package net.minecraft.client.resources.sounds;

import net.minecraft.class_1117;
import net.minecraft.class_2960;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;

public abstract class AbstractTickableSoundInstance implements class_1117 {
    protected final SoundEvent sound;
    protected final SoundSource source;
    protected final RandomSource random;
    protected float volume = 1f;
    protected float pitch = 1f;
    protected double x;
    protected double y;
    protected double z;
    protected boolean looping;
    protected boolean relative;
    protected Attenuation attenuation = Attenuation.LINEAR;
    private boolean stopped;

    protected AbstractTickableSoundInstance(SoundEvent sound, SoundSource source, RandomSource random) {
        this.sound = sound;
        this.source = source;
        this.random = random;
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

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }

    @Override
    public final boolean isStopped() {
        return stopped;
    }

    protected final void stop() {
        stopped = true;
    }
}
