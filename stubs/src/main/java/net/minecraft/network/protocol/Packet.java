// Stand-in for Minecraft's Packet (Mojang and SRG names): a message handled by the listener at
// the other end of a connection.
package net.minecraft.network.protocol;

public interface Packet<T> {

    void handle(T listener);
}
