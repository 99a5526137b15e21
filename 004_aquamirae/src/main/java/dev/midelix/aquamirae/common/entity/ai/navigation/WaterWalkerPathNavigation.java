package dev.midelix.aquamirae.common.entity.ai.navigation;

import net.minecraft.class_13;
import net.minecraft.class_14;
import net.minecraft.class_1308;
import net.minecraft.class_1409;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_7;

/**
 * Ground navigation for mobs that walk on water: water is a path type it accepts and water blocks
 * are firm ground to it.
 */
public class WaterWalkerPathNavigation extends class_1409 {

    public WaterWalkerPathNavigation(class_1308 mob, class_1937 level) {
        super(mob, level);
    }

    @Override
    protected class_13 method_6336(int maxVisitedNodes) {
        this.field_6678 = new WaterWalkerNodeEvaluator();
        this.field_6678.method_15(true);
        return new class_13(this.field_6678, maxVisitedNodes);
    }

    @Override
    protected boolean method_26338(class_7 pathType) {
        return pathType == class_7.field_18 || super.method_26338(pathType);
    }

    @Override
    public boolean method_6333(class_2338 pos) {
        return this.field_6677.method_8320(pos).method_27852(class_2246.field_10382) || super.method_6333(pos);
    }

    static class WaterWalkerNodeEvaluator extends class_14 {
        @Override
        protected boolean method_37004() {
            return true;
        }
    }
}
