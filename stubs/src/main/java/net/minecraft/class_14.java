// Stand-in for Minecraft's WalkNodeEvaluator under its intermediary name (LandPathNodeMaker).
package net.minecraft;

public class class_14 extends class_8 {

    protected boolean method_37004() {
        return false;
    }
}
