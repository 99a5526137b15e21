// Stand-in for Minecraft's BooleanOp under its intermediary name (BooleanBiFunction): how two
// shapes are joined.
package net.minecraft;

public enum class_247 {
    field_16886
}
