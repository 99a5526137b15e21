/*
 * Sends a scuttler that can move and holds nothing toward the nearest item entity. The target is
 * chosen in canStart, followed each tick and cleared on stop.
 */
package dev.midelix.aquamirae.common.entity.ai;

import dev.midelix.aquamirae.common.entity.Scuttler;

import java.util.Comparator;
import java.util.EnumSet;

import net.minecraft.class_1352;
import net.minecraft.class_1542;

/**
 * Walks an empty-handed scuttler that can move to the nearest item lying within SEARCH_RANGE
 * blocks; taking it up is left to the item pickup of the mob.
 */
public class ScuttlerSearchForItemsGoal extends class_1352 {

    public static final double SEARCH_RANGE = 8.0;

    protected final Scuttler scuttler;
    protected class_1542 target;

    public ScuttlerSearchForItemsGoal(Scuttler scuttler) {
        this.scuttler = scuttler;
        this.method_6265(EnumSet.of(class_1352.class_4134.field_18405));
    }

    @Override
    public boolean method_6264() {
        if (!scuttler.canMove() || !scuttler.getStolenItem().method_7960()) return false;
        // The search box is the scuttler's own box grown by SEARCH_RANGE on every side, so corners
        // reach farther than 8 blocks. Dead or empty item entities are skipped, and the closest by
        // squared distance wins.
        target = scuttler.method_37908().method_18467(class_1542.class, scuttler.method_5829().method_1014(SEARCH_RANGE)).stream()
                .filter(item -> item.method_5805() && !item.method_6983().method_7960())
                .min(Comparator.comparingDouble(scuttler::method_5858))
                .orElse(null);
        return target != null;
    }

    @Override
    public boolean method_6266() {
        // The goal ends once the scuttler holds a stolen item, which means the pickup happened, or
        // once the item entity is gone.
        return scuttler.canMove() && scuttler.getStolenItem().method_7960() && target.method_5805();
    }

    @Override
    public void method_6268() {
        // The path is requested again each tick at 1.2 times speed because the item may drift.
        scuttler.method_5942().method_6335(target, 1.2);
    }

    @Override
    public void method_6270() {
        // Dropping the reference keeps a stale item from carrying over into the next search.
        target = null;
        scuttler.method_5942().method_6340();
    }
}
