// Stand-in for Minecraft's LootContextParamSets under its intermediary name (LootContextTypes).
package net.minecraft;

public class class_173 {
    public static final class_176 field_16235 = new class_176("chest");
}
