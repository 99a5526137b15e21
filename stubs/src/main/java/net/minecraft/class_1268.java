// Stand-in for Minecraft's InteractionHand under its intermediary name (Hand).
package net.minecraft;

public enum class_1268 {
    field_5808,
    field_5810
}
