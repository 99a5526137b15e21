// Stand-in for Minecraft's FoodProperties under its intermediary name (FoodComponent): what an
// edible item restores; class_4175 builds it.
package net.minecraft;

public class class_4174 {
    private final int nutrition;
    private final float saturationModifier;

    private class_4174(int nutrition, float saturationModifier) {
        this.nutrition = nutrition;
        this.saturationModifier = saturationModifier;
    }

    public static class class_4175 {
        private int nutrition;
        private float saturationModifier;

        public class_4175 method_19238(int nutrition) {
            this.nutrition = nutrition;
            return this;
        }

        public class_4175 method_19237(float saturationModifier) {
            this.saturationModifier = saturationModifier;
            return this;
        }

        public class_4174 method_19242() {
            return new class_4174(nutrition, saturationModifier);
        }
    }
}
