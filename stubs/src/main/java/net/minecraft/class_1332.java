// Stand-in for Minecraft's SmoothSwimmingLookControl under its intermediary name: the look
// control of swimmers, which turn their head no further than a limit (the stand-in turns it as
// any look control).
package net.minecraft;

public class class_1332 extends class_1333 {

    public class_1332(class_1308 mob, int maxYRotFromCenter) {
        super(mob);
    }
}
