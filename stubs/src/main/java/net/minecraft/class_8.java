// Stand-in for Minecraft's NodeEvaluator under its intermediary name (PathNodeMaker): how a path
// finder judges positions. The stand-in's paths are straight lines, so it keeps none of its settings.
package net.minecraft;

public abstract class class_8 {

    public void method_15(boolean canFloat) {
    }
}
