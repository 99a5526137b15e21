/*
 * Ambient sound whose position is recomputed at construction and on every tick as the local
 * player's coordinates plus a fixed offset, so it keeps the same place relative to the listener
 * while they move. The Vec3 constructor only unpacks the vector into the double-based one, which
 * also sets volume, pitch and linear attenuation.
 */
package dev.midelix.aquamirae.client.sound;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.resources.sounds.AbstractTickableSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.phys.Vec3;

public class RelativeSoundInstance extends AbstractTickableSoundInstance {

    private final double relativeX;
    private final double relativeY;
    private final double relativeZ;

    public RelativeSoundInstance(SoundEvent soundEvent, Vec3 pos, float volume, float pitch) {
        this(soundEvent, pos.f_82479_, pos.f_82480_, pos.f_82481_, volume, pitch);
    }

    public RelativeSoundInstance(SoundEvent sound, double relativeX, double relativeY, double relativeZ, float volume, float pitch) {
        super(sound, SoundSource.AMBIENT, RandomSource.m_216327_());
        this.relativeX = relativeX;
        this.relativeY = relativeY;
        this.relativeZ = relativeZ;
        this.f_119573_ = volume;
        this.f_119574_ = pitch;
        this.f_119578_ = false;
        this.f_119580_ = SoundInstance.Attenuation.LINEAR;
        // Called here so a position exists before the first tick; without a local player this
        // class leaves the position fields unset.
        updatePosition();
    }

    @Override
    public void m_7788_() {
        updatePosition();
    }

    // Keeps the sound at a fixed offset from the local player.
    private void updatePosition() {
        LocalPlayer player = Minecraft.m_91087_().f_91074_;
        if (player == null) {
            // A null player leaves the previously computed position in place instead of failing.
            return;
        }
        this.f_119575_ = player.m_20185_() + relativeX;
        this.f_119576_ = player.m_20186_() + relativeY;
        this.f_119577_ = player.m_20189_() + relativeZ;
    }
}
