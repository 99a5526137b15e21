// Stand-in for Minecraft's ByteBufCodecs (Mojang names, 1.21): stream codecs of plain values.
package net.minecraft.network.codec;

import java.util.function.BiConsumer;
import java.util.function.Function;

import net.minecraft.network.FriendlyByteBuf;

public final class ByteBufCodecs {
    /**
     * Typed on FriendlyByteBuf, where Minecraft's are on plain ByteBuf, so these need a
     * FriendlyByteBuf or a subclass.
     */
    public static final StreamCodec<FriendlyByteBuf, Integer> INT = of(FriendlyByteBuf::readInt, FriendlyByteBuf::writeInt);
    public static final StreamCodec<FriendlyByteBuf, Boolean> BOOL = of(FriendlyByteBuf::readBoolean, FriendlyByteBuf::writeBoolean);
    public static final StreamCodec<FriendlyByteBuf, String> STRING_UTF8 = of(FriendlyByteBuf::readUtf, FriendlyByteBuf::writeUtf);

    private static <V> StreamCodec<FriendlyByteBuf, V> of(Function<FriendlyByteBuf, V> reader, BiConsumer<FriendlyByteBuf, V> writer) {
        return new StreamCodec<>() {
            @Override
            public V decode(FriendlyByteBuf buffer) {
                return reader.apply(buffer);
            }

            @Override
            public void encode(FriendlyByteBuf buffer, V value) {
                writer.accept(buffer, value);
            }
        };
    }
}
