// Stand-in for Minecraft's Items under its intermediary name.
package net.minecraft;

import net.minecraft.world.item.Items;

public class class_1802 extends Items {
    public static final class_1792 field_8687 = EMERALD;
    public static final class_1792 field_8175 = SADDLE;
    public static final class_1792 field_8868 = SHEARS;
    public static final class_1792 field_8106 = CHEST;
}
