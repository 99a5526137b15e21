// Stand-in for Minecraft's SmoothSwimmingMoveControl under its intermediary name (AquaticMoveControl):
// the move control of swimmers, with turn limits and speeds in and out of water; the stand-in
// moves them as any mob (class_1335), so it keeps none of them.
package net.minecraft;

public class class_5757 extends class_1335 {

    public class_5757(class_1308 mob, int maxTurnX, int maxTurnY, float inWaterSpeedModifier, float outsideWaterSpeedModifier, boolean applyGravity) {
        super(mob);
    }
}
