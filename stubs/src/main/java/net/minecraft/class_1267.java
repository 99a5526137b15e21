// Stand-in for Minecraft's Difficulty under its intermediary name.
package net.minecraft;

public enum class_1267 {
    field_5801,
    field_5805,
    field_5802,
    field_5807
}
