// Stand-in for Minecraft's DoubleBlockHalf under its intermediary name: the half of a two-block
// plant.
package net.minecraft;

public enum class_2756 implements class_3542 {
    field_12609,
    field_12607;

    @Override
    public String method_15434() {
        return this == field_12609 ? "upper" : "lower";
    }
}
