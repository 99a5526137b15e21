// Stand-in for Minecraft's BiomeSpecialEffects (Mojang and SRG names): the colours, particles and
// ambient sound a biome shows its players, made through a Builder.
package net.minecraft.world.level.biome;

import java.util.Optional;

import net.minecraft.core.Holder;
import net.minecraft.sounds.SoundEvent;

public record BiomeSpecialEffects(int fogColor, int skyColor, int waterColor, int waterFogColor,
                                  Optional<AmbientParticleSettings> ambientParticleSettings,
                                  Optional<Holder<SoundEvent>> ambientLoopSoundEvent) {

    public Builder toBuilder() {
        final var builder = new Builder().fogColor(fogColor).skyColor(skyColor).waterColor(waterColor).waterFogColor(waterFogColor);
        ambientParticleSettings.ifPresent(builder::ambientParticle);
        ambientLoopSoundEvent.ifPresent(builder::ambientLoopSound);
        return builder;
    }

    public static class Builder {
        private int fogColor;
        private int skyColor;
        private int waterColor;
        private int waterFogColor;
        private AmbientParticleSettings ambientParticle;
        private Holder<SoundEvent> ambientLoopSound;

        public Builder fogColor(int color) {
            this.fogColor = color;
            return this;
        }

        public Builder skyColor(int color) {
            this.skyColor = color;
            return this;
        }

        public Builder waterColor(int color) {
            this.waterColor = color;
            return this;
        }

        public Builder waterFogColor(int color) {
            this.waterFogColor = color;
            return this;
        }

        public Builder ambientParticle(AmbientParticleSettings settings) {
            this.ambientParticle = settings;
            return this;
        }

        @SuppressWarnings("unchecked")
        public Builder ambientLoopSound(Holder<? extends SoundEvent> sound) {
            this.ambientLoopSound = (Holder<SoundEvent>) sound;
            return this;
        }

        /**
         * A colour never set is built as 0 here, while the game's builder throws
         * IllegalStateException when the fog, sky, water or water fog colour is missing.
         */
        public BiomeSpecialEffects build() {
            return new BiomeSpecialEffects(fogColor, skyColor, waterColor, waterFogColor, Optional.ofNullable(ambientParticle), Optional.ofNullable(ambientLoopSound));
        }

        public Builder m_48019_(int color) {
            return fogColor(color);
        }

        public Builder m_48040_(int color) {
            return skyColor(color);
        }

        public Builder m_48034_(int color) {
            return waterColor(color);
        }

        public Builder m_48037_(int color) {
            return waterFogColor(color);
        }

        public Builder m_48029_(AmbientParticleSettings settings) {
            return ambientParticle(settings);
        }

        public Builder m_48023_(Holder<? extends SoundEvent> sound) {
            return ambientLoopSound(sound);
        }

        public BiomeSpecialEffects m_48018_() {
            return build();
        }
    }
}
