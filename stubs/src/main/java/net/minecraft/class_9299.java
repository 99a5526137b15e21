// Stand-in for Minecraft's TooltipProvider under its intermediary name (TooltipAppender).
package net.minecraft;

import java.util.function.Consumer;

public interface class_9299 {

    void method_57409(class_1792.class_9635 context, Consumer<class_2561> consumer, class_1836 flag);
}
