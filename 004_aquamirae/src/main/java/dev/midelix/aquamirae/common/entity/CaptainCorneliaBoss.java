package dev.midelix.aquamirae.common.entity;

import dev.midelix.aquamirae.config.defs.EntityDefs;

import net.minecraft.class_1299;
import net.minecraft.class_1937;

/**
 * The boss the shell horn summons; its attributes and immunities come from its entity config.
 */
public class CaptainCorneliaBoss extends DataDrivenMonster {

    public CaptainCorneliaBoss(class_1299<? extends CaptainCorneliaBoss> type, class_1937 level) {
        super(type, level, EntityDefs.CAPTAIN_CORNELIA);
    }
}
