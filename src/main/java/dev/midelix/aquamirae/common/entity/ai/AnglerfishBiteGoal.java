package dev.midelix.aquamirae.common.entity.ai;

import dev.midelix.aquamirae.common.entity.Anglerfish;

import net.minecraft.class_1352;

/**
 * Opens the jaws: plays the attack animation once the target is within bite reach and the last
 * bite is over. It takes no control, so the melee goal goes on chasing and striking.
 */
public class AnglerfishBiteGoal extends class_1352 {

    protected final Anglerfish anglerfish;

    public AnglerfishBiteGoal(Anglerfish anglerfish) {
        this.anglerfish = anglerfish;
    }

    /**
     * The vanilla melee reach: twice the fish's width, squared, plus the target's width.
     */
    protected double getBiteReachSqr() {
        // Called only from the start check, which has already made sure the target is there.
        final var target = anglerfish.method_5968();
        final var width = anglerfish.method_17681() * 2.0F;
        // A fish 1.0 wide with a target 0.6 wide gives 2.0 * 2.0 + 0.6 = 4.6, which is set against
        // the squared distance.
        return width * width + target.method_17681();
    }

    @Override
    public boolean method_6264() {
        final var target = anglerfish.method_5968();
        return target != null && target.method_5805() && !anglerfish.attackState.isPlaying()
                && anglerfish.method_5858(target) <= getBiteReachSqr();
    }

    @Override
    public boolean method_6266() {
        // It never goes on past its start, so the next bite waits for the attack animation to end.
        return false;
    }

    @Override
    public void method_6269() {
        anglerfish.attackState.play(anglerfish);
    }
}
