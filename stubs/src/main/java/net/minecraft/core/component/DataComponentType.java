// Stand-in for Minecraft's DataComponentType (Mojang names, 1.21): a kind of data an item stack
// carries, with the codec that saves it.
package net.minecraft.core.component;

import com.mojang.serialization.Codec;

import net.minecraft.class_9331;

public class DataComponentType<T> {
    private final Codec<T> codec;

    protected DataComponentType(Codec<T> codec) {
        this.codec = codec;
    }

    public Codec<T> codec() {
        return codec;
    }

    public static class Builder<T> {
        private Codec<T> codec;

        public Builder<T> persistent(Codec<T> codec) {
            this.codec = codec;
            return this;
        }

        public class_9331<T> build() {
            return new class_9331<>(codec);
        }
    }
}
