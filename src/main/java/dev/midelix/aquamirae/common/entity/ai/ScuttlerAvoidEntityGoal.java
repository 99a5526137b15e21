/*
 * Wraps the vanilla flee-from-entity goal so that both starting and continuing also need the
 * scuttler's canMove to be true.
 */
package dev.midelix.aquamirae.common.entity.ai;

import dev.midelix.aquamirae.common.entity.Scuttler;

import net.minecraft.class_1309;
import net.minecraft.class_1338;

/**
 * Flees entities of a kind, unless the scuttler lies on its back.
 */
public class ScuttlerAvoidEntityGoal<T extends class_1309> extends class_1338<T> {

    protected final Scuttler scuttler;

    public ScuttlerAvoidEntityGoal(Scuttler scuttler, Class<T> avoidClass, float maxDistance, double walkSpeedModifier, double sprintSpeedModifier) {
        super(scuttler, avoidClass, maxDistance, walkSpeedModifier, sprintSpeedModifier);
        this.scuttler = scuttler;
    }

    @Override
    public boolean method_6264() {
        // canMove is checked first, so the parent's search for entities to flee is skipped while
        // the scuttler cannot move.
        return scuttler.canMove() && super.method_6264();
    }

    @Override
    public boolean method_6266() {
        return scuttler.canMove() && super.method_6266();
    }
}
