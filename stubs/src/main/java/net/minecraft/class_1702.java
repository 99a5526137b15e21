// Stand-in for Minecraft's FoodData under its intermediary name (HungerManager).
package net.minecraft;

import net.minecraft.world.food.FoodData;

public class class_1702 extends FoodData {

    public int method_7586() {
        return getFoodLevel();
    }

    public void method_7580(int foodLevel) {
        setFoodLevel(foodLevel);
    }
}
