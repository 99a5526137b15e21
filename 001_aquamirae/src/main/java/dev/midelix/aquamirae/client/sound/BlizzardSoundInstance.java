/*
 * Plays a looping-or-not weather ambience around a player, fading it in while the player passes
 * m_6084_, the level passes m_46471_ and the holder from m_204166_ at the player's m_20183_
 * matches AquamiraeRegion.ICE_MAZE, and fading it out and stopping it once any of those fails.
 */
package dev.midelix.aquamirae.client.sound;

import dev.midelix.aquamirae.common.region.AquamiraeRegion;
import dev.midelix.aquamirae.registry.AquamiraeSounds;

import net.minecraft.client.resources.sounds.AbstractTickableSoundInstance;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.player.Player;

public final class BlizzardSoundInstance extends AbstractTickableSoundInstance {

    private final Player player;

    public BlizzardSoundInstance(Player player) {
        super(AquamiraeSounds.AMBIENT_BLIZZARD, SoundSource.WEATHER, RandomSource.m_216327_());
        this.player = player;
        this.f_119573_ = 0.2F;
        this.f_119578_ = true;
    }

    @Override
    public void m_7788_() {
        if (canContinue()) {
            // Steps of 0.025 take the volume from its 0.2 start to the 1.0 cap in about 32 ticks,
            // and from 1.0 down to 0.0 in about 40.
            f_119573_ = Math.min(1.0F, f_119573_ + 0.025F);
        } else {
            f_119573_ = Math.max(0.0F, f_119573_ - 0.025F);
            // m_119609_ is reached only once the volume hits 0, so a sound whose conditions return
            // mid-fade ramps back up from where it was.
            if (f_119573_ <= 0.0F)
                m_119609_();
        }
    }

    private boolean canContinue() {
        final var level = player.m_9236_();
        return player.m_6084_()
                && level.m_46471_()
                && level.m_204166_(player.m_20183_()).m_203656_(AquamiraeRegion.ICE_MAZE);
    }
}
