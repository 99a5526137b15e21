// Stand-in for Minecraft's TooltipComponent (Mojang and SRG names): data for an item's tooltip
// image. It extends its intermediary twin, so the mod's Mojang-named images pass where the
// intermediary-named hooks hand them on.
package net.minecraft.world.inventory.tooltip;

import net.minecraft.class_5632;

public interface TooltipComponent extends class_5632 {
}
