// Stand-in for Minecraft's DataComponentMap (Mojang names, 1.21): the components a stack carries.
package net.minecraft.core.component;

public interface DataComponentMap extends Iterable<TypedDataComponent<?>> {
}
