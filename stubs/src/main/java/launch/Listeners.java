// The stand-in launcher's part: calls an event listener that was added as a plain Consumer,
// skipping it when the event is not of the type it takes (the cast in the listener's lambda
// fails before the listener's own code runs, so the stack trace ends in this class).
package launch;

import java.util.function.Consumer;

final class Listeners {

    private Listeners() {
    }

    @SuppressWarnings("unchecked")
    static <E> void call(Consumer<? super E> listener, E event) {
        try {
            ((Consumer<E>) listener).accept(event);
        } catch (ClassCastException e) {
            final var trace = e.getStackTrace();
            if (trace.length == 0 || !trace[0].getClassName().equals(Listeners.class.getName())) throw e;
        }
    }
}
