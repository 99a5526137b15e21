// Stand-in for Minecraft's BlockPathTypes under its intermediary name (PathNodeType): what a mob
// finds at a position when it plans a path there, with the default penalty of each.
package net.minecraft;

public enum class_7 {
    field_22(-1.0F),
    field_7(0.0F),
    field_12(0.0F),
    field_18(8.0F);

    private final float malus;

    class_7(float malus) {
        this.malus = malus;
    }

    public float getMalus() {
        return malus;
    }
}
