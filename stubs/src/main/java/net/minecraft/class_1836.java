// Stand-in for Minecraft's TooltipFlag under its intermediary name (TooltipType).
package net.minecraft;

import net.minecraft.world.item.TooltipFlag;

public interface class_1836 extends TooltipFlag {
}
