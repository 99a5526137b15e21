// The stand-in launcher's part: Forge's mod event bus (see Listeners).
package launch;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;

public final class ForgeEventBus extends Listeners<Event> implements IEventBus {
}
