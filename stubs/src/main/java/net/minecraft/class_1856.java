// Stand-in for Minecraft's Ingredient under its intermediary name: the items a recipe slot or a repair accepts; only the empty one is used.
package net.minecraft;

public class class_1856 {
    public static final class_1856 field_9017 = new class_1856();
}
