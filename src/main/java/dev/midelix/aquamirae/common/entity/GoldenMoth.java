package dev.midelix.aquamirae.common.entity;

import dev.midelix.aquamirae.config.defs.EntityDefs;

import net.minecraft.class_1299;
import net.minecraft.class_1937;

/**
 * The moth kept in a golden moth jar; its attributes and immunities come from its entity config.
 */
public class GoldenMoth extends DataDrivenAnimal {

    /**
     * Every per-type setting comes from EntityDefs.GOLDEN_MOTH. The constructor adds nothing else.
     */
    public GoldenMoth(class_1299<? extends GoldenMoth> type, class_1937 level) {
        super(type, level, EntityDefs.GOLDEN_MOTH);
    }
}
