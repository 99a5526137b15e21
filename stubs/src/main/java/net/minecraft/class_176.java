// Stand-in for Minecraft's LootContextParamSet under its intermediary name (LootContextType).
package net.minecraft;

public record class_176(String name) {
}
