// Stand-in for Minecraft's ClientboundSoundPacket (Mojang and SRG names): a sound played in the
// world, for the client to play.
package net.minecraft.network.protocol.game;

import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.network.protocol.Packet;
import net.minecraft.sounds.SoundEvent;

public record ClientboundSoundPacket(SoundEvent sound, float volume, float pitch) implements Packet<ClientPacketListener> {

    @Override
    public void handle(ClientPacketListener listener) {
        listener.handleSoundEvent(this);
    }
}
