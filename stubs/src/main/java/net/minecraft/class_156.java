// Stand-in for Minecraft's Util under its intermediary name.
package net.minecraft;

import java.util.function.Consumer;

public class class_156 extends Util {

    public static <T> T method_654(T object, Consumer<? super T> initializer) {
        return make(object, initializer);
    }
}
