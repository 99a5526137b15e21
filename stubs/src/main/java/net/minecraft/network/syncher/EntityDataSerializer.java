// Stand-in for Minecraft's EntityDataSerializer (Mojang and SRG names): how a synched value is
// copied; the stand-in's client reads the server's entities, so nothing is written to a buffer.
package net.minecraft.network.syncher;

public interface EntityDataSerializer<T> {

    default T copy(T value) {
        return value;
    }
}
