// Stand-in for Minecraft's ComponentSerialization (Mojang names): a text component saved as its
// plain string.
package net.minecraft.network.chat;

import com.mojang.serialization.Codec;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;

public final class ComponentSerialization {
    /**
     * Unlike Minecraft, only the plain string survives; translation and style are lost.
     */
    public static final Codec<Component> CODEC = Codec.STRING.xmap(Component::literal, Component::getString);
    public static final StreamCodec<RegistryFriendlyByteBuf, Component> STREAM_CODEC = new StreamCodec<>() {
        @Override
        public Component decode(RegistryFriendlyByteBuf buffer) {
            return Component.literal(ByteBufCodecs.STRING_UTF8.decode(buffer));
        }

        @Override
        public void encode(RegistryFriendlyByteBuf buffer, Component value) {
            ByteBufCodecs.STRING_UTF8.encode(buffer, value.getString());
        }
    };
}
