// Stand-in for Minecraft's LootParams under its intermediary name (LootContextParameterSet): the
// level and the parameters of a roll; class_8568 builds it.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public record class_8567(class_3218 level, Map<class_169<?>, Object> params) {

    @SuppressWarnings("unchecked")
    public <T> T method_51863(class_169<T> param) {
        return (T) params.get(param);
    }

    public static class class_8568 {
        private final class_3218 level;
        private final Map<class_169<?>, Object> params = new HashMap<>();

        public class_8568(class_3218 level) {
            this.level = level;
        }

        public <T> class_8568 method_51874(class_169<T> param, T value) {
            params.put(param, value);
            return this;
        }

        public class_8567 method_51875(class_176 paramSet) {
            return new class_8567(level, Map.copyOf(params));
        }
    }
}
