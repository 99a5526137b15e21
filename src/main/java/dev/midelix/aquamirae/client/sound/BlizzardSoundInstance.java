/*
 * Loops the blizzard ambience around one player. Its volume fades up while it rains and the player
 * is in the ice maze, fades down otherwise, and the sound stops once it is silent.
 */
package dev.midelix.aquamirae.client.sound;

import dev.midelix.aquamirae.AquamiraeHelper;
import dev.midelix.aquamirae.registry.AquamiraeSounds;

import net.minecraft.client.resources.sounds.AbstractTickableSoundInstance;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.player.Player;

public final class BlizzardSoundInstance extends AbstractTickableSoundInstance {

    private final Player player;

    public BlizzardSoundInstance(Player player) {
        super(AquamiraeSounds.AMBIENT_BLIZZARD, SoundSource.WEATHER, RandomSource.create());
        this.player = player;
        // Volume starts at 0.2 and moves 0.025 per tick. It reaches full volume after about 32
        // ticks, and from full it fades to silence in about 40 ticks.
        this.volume = 0.2F;
        this.looping = true;
        this.relative = true;
    }

    @Override
    public void tick() {
        // Fade in while the blizzard conditions hold, fade out and stop otherwise
        if (this.canContinue()) {
            this.volume = Math.min(1.0F, this.volume + 0.025F);
        } else {
            this.volume = Math.max(0.0F, this.volume - 0.025F);
            // Volume is clamped at zero, so stop() runs on the first tick that reaches silence.
            if (this.volume <= 0.0F) this.stop();
        }
    }

    private boolean canContinue() {
        return this.player.level().isRaining()
                && AquamiraeHelper.isInIceMaze(this.player);
    }
}
