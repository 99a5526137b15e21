// Stand-in for Minecraft's Fluid under its intermediary name. The stand-in world has one fluid,
// water, which the water blocks hold.
package net.minecraft;

public class class_3611 {
    public static final class_3611 EMPTY = new class_3611("empty");
    public static final class_3611 WATER = new class_3611("water");

    private final String name;

    private class_3611(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
