// Stand-in for Minecraft's LootParams under its intermediary name (LootContextParameterSet): the
// level of a roll; class_8568 builds it. The stand-in's loot reads no parameters, so they are not kept.
package net.minecraft;

public record class_8567(class_3218 level) {

    public static class class_8568 {
        private final class_3218 level;

        public class_8568(class_3218 level) {
            this.level = level;
        }

        public <T> class_8568 method_51874(class_169<T> param, T value) {
            return this;
        }

        public class_8567 method_51875(class_176 paramSet) {
            return new class_8567(level);
        }
    }
}
