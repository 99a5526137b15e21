// Stand-in for Minecraft's TooltipFlag (Mojang names): whether advanced tooltips are shown.
package net.minecraft.world.item;

public interface TooltipFlag {

    boolean isAdvanced();
}
