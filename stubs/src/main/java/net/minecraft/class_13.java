// Stand-in for Minecraft's PathFinder under its intermediary name: plans paths with its node
// evaluator. The stand-in's paths are straight lines (class_1408), so it keeps neither.
package net.minecraft;

public class class_13 {

    public class_13(class_8 nodeEvaluator, int maxVisitedNodes) {
    }
}
