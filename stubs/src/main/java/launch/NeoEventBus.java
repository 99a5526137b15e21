// The stand-in launcher's part: NeoForge's mod event bus. A listener added as a Consumer of some
// event type is called for posted events of that type (see Listeners).
package launch;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.IEventBus;

public final class NeoEventBus implements IEventBus {
    private final List<Consumer<Event>> listeners = new ArrayList<>();

    @Override
    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(Consumer<T> listener) {
        listeners.add((Consumer<Event>) listener);
    }

    @Override
    public <T extends Event> T post(T event) {
        for (final var listener : listeners) Listeners.call(listener, event);
        return event;
    }
}
