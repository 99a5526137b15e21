// The stand-in launcher's part: NeoForge's mod event bus (see Listeners).
package launch;

import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.IEventBus;

public final class NeoEventBus extends Listeners<Event> implements IEventBus {
}
