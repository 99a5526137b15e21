// Stand-in for Minecraft's SoundSource under its intermediary name (SoundCategory); an enum of its
// own, converted by source.
package net.minecraft;

import net.minecraft.sounds.SoundSource;

public enum class_3419 {
    field_15250(SoundSource.MASTER), field_15253(SoundSource.MUSIC), field_15247(SoundSource.RECORDS),
    field_15252(SoundSource.WEATHER), field_15245(SoundSource.BLOCKS), field_15251(SoundSource.HOSTILE),
    field_15254(SoundSource.NEUTRAL), field_15248(SoundSource.PLAYERS), field_15256(SoundSource.AMBIENT),
    field_15246(SoundSource.VOICE);

    private final SoundSource source;

    class_3419(SoundSource source) {
        this.source = source;
    }

    public SoundSource source() {
        return source;
    }

    /**
     * Here an unwrapped source, null included, throws IllegalArgumentException; Minecraft's
     * SoundCategory is SoundSource itself.
     */
    public static class_3419 of(SoundSource source) {
        for (final var value : values())
            if (value.source == source) return value;
        throw new IllegalArgumentException(String.valueOf(source));
    }
}
