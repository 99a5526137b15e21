// Stand-in for Minecraft's AbstractContainerMenu under its intermediary name (ScreenHandler): what
// a player has open on the server, by its id.
package net.minecraft;

public abstract class class_1703 {
    public final int field_7763;

    protected class_1703(int containerId) {
        this.field_7763 = containerId;
    }

    /**
     * The player closed the menu.
     */
    public void method_7595(class_1657 player) {
    }
}
