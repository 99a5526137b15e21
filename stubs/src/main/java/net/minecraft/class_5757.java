// Stand-in for Minecraft's SmoothSwimmingMoveControl under its intermediary name (AquaticMoveControl):
// the move control of swimmers, with turn limits and speeds in and out of water.
package net.minecraft;

public class class_5757 extends class_1335 {
    protected final int maxTurnX;
    protected final int maxTurnY;
    protected final float inWaterSpeedModifier;
    protected final float outsideWaterSpeedModifier;
    protected final boolean applyGravity;

    public class_5757(class_1308 mob, int maxTurnX, int maxTurnY, float inWaterSpeedModifier, float outsideWaterSpeedModifier, boolean applyGravity) {
        super(mob);
        this.maxTurnX = maxTurnX;
        this.maxTurnY = maxTurnY;
        this.inWaterSpeedModifier = inWaterSpeedModifier;
        this.outsideWaterSpeedModifier = outsideWaterSpeedModifier;
        this.applyGravity = applyGravity;
    }
}
