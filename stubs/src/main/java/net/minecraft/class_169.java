// Stand-in for Minecraft's LootContextParam under its intermediary name (LootContextParameter).
package net.minecraft;

public record class_169<T>(class_2960 name) {
}
