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

    /**
     * The fluid's source state (falling or not, the stand-in's water is one state).
     */
    public class_3610 method_15729(boolean falling) {
        return this == WATER ? class_3610.WATER : class_3610.EMPTY;
    }

    /**
     * The ticks between two spreads of the fluid.
     */
    public int method_15789(class_4538 level) {
        // Here this is 5 even for the empty fluid, while Minecraft's empty fluid gives 0.
        return 5;
    }

    @Override
    public String toString() {
        return name;
    }
}
