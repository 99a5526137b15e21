// Stand-in for Minecraft's SimpleWaterloggedBlock under its intermediary name (Waterloggable): a
// block that can hold water.
package net.minecraft;

/**
 * This interface is empty here; Minecraft's gives default water placing and pickup.
 */
public interface class_3737 {
}
