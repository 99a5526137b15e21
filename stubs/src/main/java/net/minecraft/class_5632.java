// Stand-in for Minecraft's TooltipComponent under its intermediary name (TooltipData).
package net.minecraft;

public interface class_5632 {
}
