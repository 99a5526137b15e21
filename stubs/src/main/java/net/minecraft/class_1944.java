// Stand-in for Minecraft's LightLayer under its intermediary name (LightType): field_9284 is the
// sky's light, field_9282 the blocks'.
package net.minecraft;

public enum class_1944 {
    field_9284,
    field_9282
}
