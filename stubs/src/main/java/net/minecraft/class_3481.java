// Stand-in for Minecraft's BlockTags under its intermediary name: the block tags the mod and the
// stand-in's plants read (their members in data/minecraft/tags/block).
package net.minecraft;

public class class_3481 {
    // The ground plants stand on.
    public static final class_6862<class_2248> DIRT = create("dirt");
    // Snow: the ground a snow-loving plant stands on as well.
    public static final class_6862<class_2248> field_29823 = create("snow");

    private static class_6862<class_2248> create(String name) {
        return class_6862.method_40092(class_7924.field_41254, new class_2960("minecraft", name));
    }
}
