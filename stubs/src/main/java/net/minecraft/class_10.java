// Stand-in for Minecraft's PathComputationType under its intermediary name (NavigationType): how
// a path crosses a block.
package net.minecraft;

public enum class_10 {
    field_51,
    field_48,
    field_50
}
