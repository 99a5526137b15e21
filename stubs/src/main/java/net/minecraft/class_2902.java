// Stand-in for Minecraft's Heightmap under its intermediary name: only its kinds, which spawn
// placements name.
package net.minecraft;

public class class_2902 {

    public enum class_2903 {
        field_13194,
        field_13203,
        field_13197
    }
}
