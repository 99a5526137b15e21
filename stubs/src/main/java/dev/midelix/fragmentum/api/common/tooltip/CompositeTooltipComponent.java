// Stand-in for the fragmentum library's CompositeTooltipComponent: two tooltip images shown one
// after the other.
package dev.midelix.fragmentum.api.common.tooltip;

import net.minecraft.class_5632;
import net.minecraft.world.inventory.tooltip.TooltipComponent;

public record CompositeTooltipComponent(class_5632 first, class_5632 second) implements TooltipComponent {
    public static final Companion Companion = new Companion();

    public static final class Companion {

        /**
         * Both, or the second alone when there is no first.
         */
        public class_5632 of(class_5632 first, class_5632 second) {
            return first == null ? second : new CompositeTooltipComponent(first, second);
        }
    }
}
