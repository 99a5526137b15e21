// Stand-in for the fragmentum library's FragmentumNetworking: registers a mod's clientbound
// payloads and sends one to a player. The payload is written to a packet buffer, and the client
// end of the player's connection reads it back and runs its handler on the client player.
package dev.midelix.fragmentum.api.network;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_2540;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.network.protocol.Packet;
import net.minecraft.server.level.ServerPlayer;

public final class FragmentumNetworking {
    public static final FragmentumNetworking INSTANCE = new FragmentumNetworking();

    private final Map<Class<?>, PacketPayload.Info<?>> clientbound = new HashMap<>();

    private FragmentumNetworking() {
    }

    public PayloadRegistrar registrar(String modId) {
        return new PayloadRegistrar();
    }

    @SuppressWarnings("unchecked")
    public <P extends PacketPayload> void sendTo(ServerPlayer player, P payload) {
        final var info = (PacketPayload.Info<P>) clientbound.get(payload.getClass());
        if (info == null) throw new IllegalStateException("Payload not registered: " + payload.getClass().getName());
        final var buffer = new class_2540();
        info.encoder().accept(payload, buffer);
        player.connection.send(new PayloadPacket<>(info, buffer));
    }

    public final class PayloadRegistrar {

        public void registerClientbound(PacketPayload.Info<?> info) {
            clientbound.put(info.type(), info);
        }
    }

    private record PayloadPacket<P extends PacketPayload>(PacketPayload.Info<P> info, class_2540 buffer) implements Packet<ClientPacketListener> {

        @Override
        public void handle(ClientPacketListener listener) {
            info.handler().accept(listener.getPlayer(), info.decoder().apply(buffer));
        }
    }
}
