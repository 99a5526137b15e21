// The stand-in launcher's part: Forge's mod event bus. A listener added as a Consumer of some
// event type is called for posted events of that type; the type is learned from the listener's
// first call, which fails with a ClassCastException inside the listener's own lambda when the
// event is of another type.
package launch;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;

public final class ForgeEventBus implements IEventBus {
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
