// Stand-in for Minecraft's DataComponents under its intermediary name: the lore component only.
package net.minecraft;

public final class class_9334 {
    public static final class_9331<class_9299> field_49632 = class_9331.<class_9299>method_57873().method_57880();
}
