// Stand-in for Minecraft's ArmorTrim (Mojang names, 1.21): the trim on an armor piece.
package net.minecraft.world.item.armortrim;

import net.minecraft.core.Holder;

public record ArmorTrim(Holder<TrimMaterial> material, Holder<TrimPattern> pattern, boolean showInTooltip) {
}
