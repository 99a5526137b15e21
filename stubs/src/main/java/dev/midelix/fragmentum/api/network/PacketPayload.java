// Stand-in for the fragmentum library's PacketPayload: a clientbound message with its Info (how
// to write and read it on a packet buffer, and its client handler). Written from the payload
// records of the mod.
package dev.midelix.fragmentum.api.network;

import java.util.function.BiConsumer;
import java.util.function.Function;

import net.minecraft.class_1657;
import net.minecraft.class_2540;

public interface PacketPayload {

    Info<? extends PacketPayload> info();

    record Info<P extends PacketPayload>(
            Class<P> type,
            BiConsumer<P, class_2540> encoder,
            Function<class_2540, P> decoder,
            BiConsumer<class_1657, P> handler) {
    }
}
