// Stand-in for Minecraft's TypedDataComponent (Mojang names, 1.21): one component of a stack with
// its type.
package net.minecraft.core.component;

public record TypedDataComponent<T>(DataComponentType<T> type, T value) {
}
