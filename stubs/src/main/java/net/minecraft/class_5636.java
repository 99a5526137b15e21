// Stand-in for Minecraft's FogType under its intermediary name (CameraSubmersionType): what the
// camera is in.
package net.minecraft;

public enum class_5636 {
    field_27885,
    field_27886,
    field_27887,
    field_27888
}
