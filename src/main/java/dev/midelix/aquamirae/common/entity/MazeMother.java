package dev.midelix.aquamirae.common.entity;

import dev.midelix.aquamirae.config.defs.EntityDefs;

import net.minecraft.class_1299;
import net.minecraft.class_1937;

/**
 * The maze mother, which may come with a naturally spawned anglerfish; its attributes and
 * immunities come from its entity config.
 */
public class MazeMother extends DataDrivenMonster {

    /**
     * Every per-type setting comes from EntityDefs.MAZE_MOTHER. The constructor adds nothing else.
     */
    public MazeMother(class_1299<? extends MazeMother> type, class_1937 level) {
        super(type, level, EntityDefs.MAZE_MOTHER);
    }
}
