package dev.midelix.aquamirae.common.region;

import net.minecraft.class_243;

/**
 * The maelstrom dimension: where a player with no saved maelstrom position arrives, above the
 * water, falling slowly.
 */
public final class TheMaelstrom {
    /**
     * The 0.5 offsets put the point at the centre of the block at x 0, z 0, not on its corner.
     */
    public static final class_243 ENTRY_POINT = new class_243(0.5, 80.0, 0.5);
}
