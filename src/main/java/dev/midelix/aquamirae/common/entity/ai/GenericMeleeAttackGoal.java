/*
 * A melee goal that runs while the mob's target is alive. It resets a cooldown on start and stops
 * navigation on stop. Each tick it turns toward the target, re-paths to it and counts the cooldown
 * down, then strikes once the cooldown is zero and the target is in reach.
 */
package dev.midelix.aquamirae.common.entity.ai;

import java.util.EnumSet;

import net.minecraft.class_1314;
import net.minecraft.class_1352;

/**
 * Chases the target and strikes it when within reach, at most once every ATTACK_INTERVAL ticks.
 * The reach is the vanilla melee reach (twice the mob's width, squared, plus the target's width)
 * with attackReachModifier added to it.
 */
public class GenericMeleeAttackGoal extends class_1352 {

    public static final int ATTACK_INTERVAL = 20;

    protected final class_1314 mob;
    protected final double attackReachModifier;
    protected final float speedModifier;
    protected int ticksUntilNextAttack;

    public GenericMeleeAttackGoal(class_1314 mob, double attackReachModifier, float speedModifier, boolean followingTargetEvenIfNotSeen) {
        this.mob = mob;
        this.attackReachModifier = attackReachModifier;
        this.speedModifier = speedModifier;
        // Claims these two controls so that other goals needing them wait while this one runs.
        this.method_6265(EnumSet.of(class_1352.class_4134.field_18405, class_1352.class_4134.field_18406));
    }

    @Override
    public boolean method_6264() {
        final var target = mob.method_5968();
        return target != null && target.method_5805();
    }

    @Override
    public void method_6269() {
        // Starting at zero means the first strike can land on the first tick the target is in
        // reach.
        ticksUntilNextAttack = 0;
        mob.method_5942().method_6335(mob.method_5968(), speedModifier);
    }

    @Override
    public void method_6270() {
        mob.method_5942().method_6340();
    }

    @Override
    public void method_6268() {
        final var target = mob.method_5968();
        if (target == null) return;
        mob.method_5988().method_35111(target);
        // The path is requested again every tick so that it follows a target that moves.
        mob.method_5942().method_6335(target, speedModifier);
        // The clamp stops the countdown from going below zero while the mob is out of reach.
        ticksUntilNextAttack = Math.max(ticksUntilNextAttack - 1, 0);
        if (ticksUntilNextAttack > 0 || mob.method_5858(target) > getAttackReachSqr()) return;
        // Striking restarts the wait, so hits come at most once a second.
        ticksUntilNextAttack = ATTACK_INTERVAL;
        mob.method_6121(target);
    }

    /**
     * Worked example: a mob 0.6 wide gives 1.2 squared, which is 1.44. A target 0.6 wide adds 0.6,
     * and a modifier of 1.0 brings the squared reach to 3.04, about 1.74 blocks. This is only
     * reached from tick after its null check on the target.
     */
    protected double getAttackReachSqr() {
        final var width = mob.method_17681() * 2.0F;
        return width * width + mob.method_5968().method_17681() + attackReachModifier;
    }
}
