/*
 * Sea food whose use duration is 24 and which deals 1 damage to the eater before the inherited
 * finish-eating logic runs, with no remainder and no forced glint.
 */
package dev.midelix.aquamirae.common.item.food;

import net.minecraft.class_1309;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;

public class SharpBonesItem extends SeaFoodItem {

    public SharpBonesItem(class_1792.class_1793 properties) {
        super(properties);
    }

    @Override
    public int method_7881(class_1799 stack) {
        return 24;
    }

    @Override
    public class_1799 method_7861(class_1799 stack, class_1937 level, class_1309 entity) {
        entity.method_5643(entity.method_48923().method_48825(), 1);
        return super.method_7861(stack, level, entity);
    }
}
