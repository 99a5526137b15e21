package dev.midelix.aquamirae.api.common;

import net.minecraft.world.inventory.tooltip.TooltipComponent;
import net.minecraft.world.item.ItemStack;

/**
 * An item component that gives the stack's tooltip image.
 */
public interface TooltipImageProvider {

    TooltipComponent getTooltipImage(ItemStack stack);

    /**
     * Images of higher priority are shown first.
     */
    default int priority() {
        // Override with a value above 0 to come before providers that keep this default.
        return 0;
    }
}
