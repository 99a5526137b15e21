// Stand-in for Minecraft's ClientTooltipComponent under its intermediary name (TooltipComponent).
package net.minecraft;

import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipComponent;

public interface class_5684 extends ClientTooltipComponent {
}
