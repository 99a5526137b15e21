// The stand-in launcher's part: the listeners of a mod event bus (ForgeEventBus, NeoEventBus). A
// listener added as a Consumer of some event type is called for posted events of that type; the
// type is learned from the listener's first call, skipped when the event is not of the type it
// takes (the cast in the listener's lambda fails before the listener's own code runs, so the
// stack trace ends in this class).
package launch;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

class Listeners<E> {
    private final List<Consumer<? super E>> listeners = new ArrayList<>();

    @SuppressWarnings("unchecked")
    public <T extends E> void addListener(Consumer<T> listener) {
        listeners.add((Consumer<? super E>) listener);
    }

    public <T extends E> T post(T event) {
        // Calls every listener; real buses choose listeners by their event type.
        for (final var listener : listeners) call(listener, event);
        return event;
    }

    @SuppressWarnings("unchecked")
    private static <E> void call(Consumer<? super E> listener, E event) {
        try {
            ((Consumer<E>) listener).accept(event);
        } catch (ClassCastException e) {
            final var trace = e.getStackTrace();
            if (trace.length == 0 || !trace[0].getClassName().equals(Listeners.class.getName())) throw e;
        }
    }
}
