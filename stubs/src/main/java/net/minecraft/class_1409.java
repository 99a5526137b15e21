// Stand-in for Minecraft's GroundPathNavigation under its intermediary name
// (MobNavigation): the navigation of walkers, which keep to firm ground and stay out of water.
package net.minecraft;

public class class_1409 extends class_1408 {

    public class_1409(class_1308 mob, class_1937 level) {
        super(mob, level);
    }

    @Override
    protected class_13 method_6336(int maxVisitedNodes) {
        this.field_6678 = new class_14();
        this.field_6678.method_15(true);
        return new class_13(this.field_6678, maxVisitedNodes);
    }

    @Override
    protected boolean method_26338(class_7 pathType) {
        return pathType != class_7.field_18 && pathType != class_7.field_7 && super.method_26338(pathType);
    }
}
