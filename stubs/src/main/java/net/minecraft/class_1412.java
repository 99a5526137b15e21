// Stand-in for Minecraft's WaterBoundPathNavigation under its intermediary name
// (SwimNavigation): the navigation of swimmers, which may go anywhere not solid.
package net.minecraft;

public class class_1412 extends class_1408 {

    public class_1412(class_1308 mob, class_1937 level) {
        super(mob, level);
    }

    @Override
    protected class_13 method_6336(int maxVisitedNodes) {
        // Walk node evaluator here; Minecraft gives swimmers a swim one.
        this.field_6678 = new class_14();
        return new class_13(this.field_6678, maxVisitedNodes);
    }

    @Override
    public boolean method_6333(class_2338 pos) {
        return field_6677.method_8320(pos).method_26215() || !field_6677.method_8316(pos).method_15769();
    }
}
