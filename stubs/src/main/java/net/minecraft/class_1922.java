// Stand-in for Minecraft's BlockGetter under its intermediary name (BlockView): what a level or
// region holds at a position.
package net.minecraft;

public interface class_1922 {

    class_2680 method_8320(class_2338 pos);

    class_3610 method_8316(class_2338 pos);
}
