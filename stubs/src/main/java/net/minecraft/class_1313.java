// Stand-in for Minecraft's MoverType under its intermediary name (MovementType).
package net.minecraft;

/**
 * Only one constant here; Minecraft's has five.
 */
public enum class_1313 {
    field_6308
}
