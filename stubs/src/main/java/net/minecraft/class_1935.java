// Stand-in for Minecraft's ItemLike under its intermediary name (ItemConvertible).
package net.minecraft;

import net.minecraft.world.level.ItemLike;

public interface class_1935 extends ItemLike {

    default class_1792 method_8389() {
        return (class_1792) asItem();
    }
}
