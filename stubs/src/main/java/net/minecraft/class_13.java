// Stand-in for Minecraft's PathFinder under its intermediary name: plans paths with its node
// evaluator.
package net.minecraft;

public class class_13 {
    private final class_8 nodeEvaluator;
    private final int maxVisitedNodes;

    public class_13(class_8 nodeEvaluator, int maxVisitedNodes) {
        this.nodeEvaluator = nodeEvaluator;
        this.maxVisitedNodes = maxVisitedNodes;
    }
}
