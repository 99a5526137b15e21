package dev.midelix.aquamirae.common.entity.ai;

import dev.midelix.aquamirae.common.entity.Shellback;

import net.minecraft.class_1379;

/**
 * Random stroll, over land or water alike, that waits while anyone has one of its chests open.
 */
public class ShellbackStrollGoal extends class_1379 {

    protected final Shellback shellback;

    public ShellbackStrollGoal(Shellback shellback, double speedModifier) {
        super(shellback, speedModifier);
        this.shellback = shellback;
    }

    @Override
    public boolean method_6264() {
        return !shellback.isInventoryOpen() && super.method_6264();
    }

    @Override
    public boolean method_6266() {
        // This is checked while walking as well, so opening a chest halts a stroll already under
        // way.
        return !shellback.isInventoryOpen() && super.method_6266();
    }
}
