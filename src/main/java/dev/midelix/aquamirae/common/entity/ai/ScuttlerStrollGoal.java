/*
 * Wraps the vanilla random stroll so that both starting and continuing also need the scuttler's
 * canMove to be true.
 */
package dev.midelix.aquamirae.common.entity.ai;

import dev.midelix.aquamirae.common.entity.Scuttler;

import net.minecraft.class_1379;

/**
 * Random stroll that a scuttler lying on its back cannot take.
 */
public class ScuttlerStrollGoal extends class_1379 {

    protected final Scuttler scuttler;

    public ScuttlerStrollGoal(Scuttler scuttler, double speedModifier) {
        super(scuttler, speedModifier);
        this.scuttler = scuttler;
    }

    @Override
    public boolean method_6264() {
        // canMove is checked before the parent, so no stroll target is picked while it is false.
        return scuttler.canMove() && super.method_6264();
    }

    @Override
    public boolean method_6266() {
        return scuttler.canMove() && super.method_6266();
    }
}
