// Stand-in for Minecraft's SmoothSwimmingLookControl under its intermediary name: the look
// control of swimmers, which turn their head no further than a limit.
package net.minecraft;

public class class_1332 extends class_1333 {
    protected final int maxYRotFromCenter;

    public class_1332(class_1308 mob, int maxYRotFromCenter) {
        super(mob);
        this.maxYRotFromCenter = maxYRotFromCenter;
    }
}
