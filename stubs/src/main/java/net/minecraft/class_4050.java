// Stand-in for Minecraft's Pose under its intermediary name (EntityPose).
package net.minecraft;

public enum class_4050 {
    field_18076
}
