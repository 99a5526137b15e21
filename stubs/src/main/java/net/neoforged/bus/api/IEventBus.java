// Stand-in for NeoForge's IEventBus: listeners added for an event type, called when such an event
// is posted.
package net.neoforged.bus.api;

import java.util.function.Consumer;

public interface IEventBus {

    <T extends Event> void addListener(Consumer<T> listener);

    <T extends Event> T post(T event);
}
