/*
 * Plays a one-shot ambient sound at a fixed offset from the local player. Its world position is
 * recomputed at construction and on every tick, so the sound follows the player as they move. The
 * Vec3 constructor only unpacks the offset into the three-double form.
 */
package dev.midelix.aquamirae.client.sound;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.AbstractTickableSoundInstance;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.phys.Vec3;

public class RelativeSoundInstance extends AbstractTickableSoundInstance {

    private final double relativeX;
    private final double relativeY;
    private final double relativeZ;

    public RelativeSoundInstance(SoundEvent soundEvent, Vec3 pos, float volume, float pitch) {
        this(soundEvent, pos.x, pos.y, pos.z, volume, pitch);
    }

    public RelativeSoundInstance(SoundEvent sound, double relativeX, double relativeY, double relativeZ, float volume, float pitch) {
        super(sound, SoundSource.AMBIENT, RandomSource.create());
        this.relativeX = relativeX;
        this.relativeY = relativeY;
        this.relativeZ = relativeZ;

        this.volume = volume;
        this.pitch = pitch;

        this.looping = false;
        this.attenuation = Attenuation.LINEAR;

        // The position is set here as well, so it is correct before the first tick.
        this.updatePosition();
    }

    @Override
    public void tick() {
        this.updatePosition();
    }

    // Keeps the sound at a fixed offset from the local player
    private void updatePosition() {
        var player = Minecraft.getInstance().player;
        // With no local player, the coordinates keep whatever values they last had.
        if (player == null) return;
        // For example, a player at (10, 64, −5) with offset (0, 2, 3) puts the sound at (10, 66,
        // −2).
        this.x = player.getX() + this.relativeX;
        this.y = player.getY() + this.relativeY;
        this.z = player.getZ() + this.relativeZ;
    }
}
