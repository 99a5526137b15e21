// Stand-in for Minecraft's DyedItemColor (Mojang names, 1.21): the colour a stack is dyed.
package net.minecraft.world.item.component;

public record DyedItemColor(int rgb, boolean showInTooltip) {
}
