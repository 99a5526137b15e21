// Stand-in for YACL's ValueFormatter: the text a value is shown as.
package dev.isxander.yacl3.api.controller;

import net.minecraft.network.chat.Component;

@FunctionalInterface
public interface ValueFormatter<T> {

    Component format(T value);
}
