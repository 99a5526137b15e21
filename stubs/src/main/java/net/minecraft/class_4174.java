// Stand-in for Minecraft's FoodProperties under its intermediary name (FoodComponent): what an
// edible item restores, and the effects eating it may give (each with its chance); class_4175
// builds it.
package net.minecraft;

import com.mojang.datafixers.util.Pair;

import java.util.ArrayList;
import java.util.List;

public class class_4174 {
    private final int nutrition;
    private final List<Pair<class_1293, Float>> effects;

    private class_4174(int nutrition, List<Pair<class_1293, Float>> effects) {
        this.nutrition = nutrition;
        this.effects = List.copyOf(effects);
    }

    public int method_19230() {
        return nutrition;
    }

    public List<Pair<class_1293, Float>> method_19235() {
        return effects;
    }

    public static class class_4175 {
        private int nutrition;
        private final List<Pair<class_1293, Float>> effects = new ArrayList<>();

        public class_4175 method_19238(int nutrition) {
            this.nutrition = nutrition;
            return this;
        }

        /**
         * The saturation the food gives; the stand-in's food data keeps the food level only.
         */
        public class_4175 method_19237(float saturationModifier) {
            return this;
        }

        public class_4175 method_19239(class_1293 effect, float chance) {
            effects.add(Pair.of(effect, chance));
            return this;
        }

        public class_4174 method_19242() {
            return new class_4174(nutrition, effects);
        }
    }
}
