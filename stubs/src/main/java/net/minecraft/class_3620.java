// Stand-in for Minecraft's MapColor under its intermediary name: the colours the mod's blocks
// name; the stand-in draws no map.
package net.minecraft;

public class class_3620 {
    public static final class_3620 field_16019 = new class_3620();
    public static final class_3620 field_15994 = new class_3620();
    public static final class_3620 field_15996 = new class_3620();
}
