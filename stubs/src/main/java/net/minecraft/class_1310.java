// Stand-in for Minecraft's MobType under its intermediary name (EntityGroup): the kind of a mob
// that weapons and effects treat apart.
package net.minecraft;

public class class_1310 {
    public static final class_1310 field_6290 = new class_1310();
    public static final class_1310 field_6292 = new class_1310();
}
