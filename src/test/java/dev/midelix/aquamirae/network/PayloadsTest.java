package dev.midelix.aquamirae.network;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.midelix.aquamirae.TestGame;
import dev.midelix.aquamirae.client.event.ShipbreakerClientState;
import dev.midelix.aquamirae.client.screen.LogBookViewScreen;
import dev.midelix.aquamirae.common.item.LogBookItem;
import dev.midelix.aquamirae.registry.AquamiraeItems;
import dev.midelix.fragmentum.api.network.FragmentumNetworking;
import dev.midelix.fragmentum.api.network.PacketPayload;

import java.util.List;
import java.util.UUID;

import net.minecraft.class_1799;
import net.minecraft.class_243;
import net.minecraft.class_1937;

import org.junit.jupiter.api.Test;

class PayloadsTest {

    private static void send(PacketPayload payload) {
        FragmentumNetworking.INSTANCE.sendTo(TestGame.get().getPlayer(), payload);
        TestGame.tick(1);
    }

    @Test
    void logBookOpensWithTheBooksTopicAndContent() {
        final var stack = new class_1799(AquamiraeItems.LOGBOOK.get());
        stack.getOrCreateTag().putString(LogBookItem.TAG_TOPIC, "logbook.aquamirae.topic");
        stack.getOrCreateTag().putString(LogBookItem.TAG_CONTENT, "logbook.aquamirae.content");
        send(new ClientboundLogBookOpenPayload(stack));
        final var screen = assertInstanceOf(LogBookViewScreen.class, TestGame.get().getClient().screen);
        assertEquals("logbook.aquamirae.topic", screen.getTitle().getString());
    }

    @Test
    void travelPlaysThePortalSound() {
        final var played = TestGame.get().getClient().getSoundManager().getPlayed();
        send(new ClientboundTravelPayload(class_1937.field_25179, class_1937.field_25179));
        assertEquals("minecraft:block.portal.travel", played.get(played.size() - 1).getLocation().toString());
    }

    @Test
    void shipbreakerAddAndRemoveReachTheClientState() {
        final var id = UUID.randomUUID();
        send(new ClientboundShipbreakerAddPayload(id, 2.5, List.of(new class_243(0, 70, 0), new class_243(1, 70, 0), new class_243(2.5, 71, 0))));
        final var body = ShipbreakerClientState.getBodies().get(id);
        assertEquals(3, body.path.size());
        // Points cross the wire as floats.
        assertEquals(new class_243(2.5, 71, 0), body.path.get(2));
        send(new ClientboundShipbreakerRemovePayload(id));
        assertTrue(!ShipbreakerClientState.getBodies().containsKey(id));
    }

    @Test
    void unregisteredPayloadsAreRefused() {
        TestGame.get();
        record Unknown() implements PacketPayload {
            @Override
            public Info<Unknown> info() {
                return null;
            }
        }
        assertThrows(IllegalStateException.class, () -> FragmentumNetworking.INSTANCE.sendTo(TestGame.get().getPlayer(), new Unknown()));
    }
}
