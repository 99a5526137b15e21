package dev.midelix.aquamirae.common.entity.ai.navigation;

import dev.midelix.aquamirae.common.entity.Scuttler;

import net.minecraft.class_1308;
import net.minecraft.class_1937;

/**
 * Ground navigation for mobs that walk on water, the scuttler's: water is a path type it accepts
 * and water blocks are firm ground to it.
 */
public class WaterWalkerPathNavigation extends Scuttler.ScuttlerPathNavigation {

    /**
     * Adds nothing to the scuttler's navigation; every path rule comes from that parent class.
     */
    public WaterWalkerPathNavigation(class_1308 mob, class_1937 level) {
        super(mob, level);
    }
}
