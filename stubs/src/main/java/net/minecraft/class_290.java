// Stand-in for Minecraft's DefaultVertexFormat under its intermediary name: field_1576 is
// POSITION_COLOR.
package net.minecraft;

public class class_290 {
    public static final class_293 field_1576 = new class_293();
}
