// Stand-in for Forge's IEventBus: listeners added for an event type, called when such an event
// is posted.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {

    <T extends Event> void addListener(Consumer<T> listener);

    <T extends Event> T post(T event);
}
