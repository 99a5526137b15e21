// Stand-in for Minecraft's FluidState under its intermediary name: the fluid at a position. The
// stand-in world's only fluid is water, the one fluid of the water tag.
package net.minecraft;

public class class_3610 {
    public static final class_3610 EMPTY = new class_3610(class_3611.EMPTY);
    public static final class_3610 WATER = new class_3610(class_3611.WATER);

    private final class_3611 fluid;

    private class_3610(class_3611 fluid) {
        this.fluid = fluid;
    }

    public class_3611 method_15772() {
        return fluid;
    }

    public boolean method_15769() {
        return fluid == class_3611.EMPTY;
    }

    public boolean method_15767(class_6862<class_3611> tag) {
        return fluid == class_3611.WATER && tag.equals(class_3486.field_15517);
    }
}
