// Stand-in for Minecraft's Enchantment (Mojang names, 1.21): an enchantment, a data pack entry;
// the stand-in's data packs define none.
package net.minecraft.world.item.enchantment;

public record Enchantment(String description) {
}
