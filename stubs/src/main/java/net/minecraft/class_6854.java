// Stand-in for Minecraft's FogShape under its intermediary name: field_36350 is the sphere,
// field_36351 the cylinder. An enum, so the Mojang-named com.mojang.blaze3d FogShape would be a
// type of its own.
package net.minecraft;

public enum class_6854 {
    field_36350,
    field_36351
}
