// Stand-in for Minecraft's Container under its intermediary name (Inventory). Each intermediary
// member runs the SRG-named one, so a container written in either naming answers to both.
package net.minecraft;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public interface class_1263 extends Container {

    default int method_5439() {
        return m_6643_();
    }

    default class_1799 method_5438(int index) {
        return (class_1799) m_8020_(index);
    }

    default void method_5447(int index, ItemStack stack) {
        m_6836_(index, stack);
    }
}
