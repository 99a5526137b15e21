// Stand-in for Minecraft's BlockEntity under its intermediary name: the data a block keeps at its
// position (a container's items, a lectern's book), made when the block is placed.
package net.minecraft;

public class class_2586 {

    /**
     * Drops pos and state; Minecraft's block entity keeps both.
     */
    public class_2586(class_2338 pos, class_2680 state) {
    }
}
