// Stand-in for Minecraft's ClientTooltipComponent (Mojang and SRG names): the client's drawing of
// tooltip data. The factories registered for the data classes (the loaders' tooltip component
// events) make it.
package net.minecraft.client.gui.screens.inventory.tooltip;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.world.inventory.tooltip.TooltipComponent;

public interface ClientTooltipComponent {

    int getHeight();

    int getWidth(Font font);

    default void renderImage(Font font, int x, int y, GuiGraphics graphics) {
    }

    static <T extends TooltipComponent> void register(Class<T> type, Function<? super T, ? extends ClientTooltipComponent> factory) {
        Factories.FACTORIES.put(type, component -> factory.apply(type.cast(component)));
    }

    /**
     * Fails for data no factory was registered for, as the game's does.
     */
    static ClientTooltipComponent create(TooltipComponent component) {
        final var factory = Factories.FACTORIES.get(component.getClass());
        if (factory == null) throw new IllegalArgumentException("Unknown TooltipComponent");
        return factory.apply(component);
    }

    final class Factories {
        private static final Map<Class<?>, Function<TooltipComponent, ClientTooltipComponent>> FACTORIES = new HashMap<>();

        private Factories() {
        }
    }
}
