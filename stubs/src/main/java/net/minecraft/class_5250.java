// Stand-in for Minecraft's MutableComponent under its intermediary name (MutableText).
package net.minecraft;

import java.util.function.UnaryOperator;

import net.minecraft.network.chat.MutableComponent;

public class class_5250 extends MutableComponent {

    protected class_5250(String contents, Object[] args) {
        super(contents, args);
    }

    public static class_5250 create(String contents, Object[] args) {
        return new class_5250(contents, args);
    }

    public class_5250 method_27692(ChatFormatting format) {
        return withStyle(format);
    }

    public class_5250 method_27692(class_124 format) {
        return withStyle(format.formatting());
    }

    public class_5250 method_27694(UnaryOperator<class_2583> styleUpdater) {
        return setStyle(styleUpdater.apply((class_2583) getStyle()));
    }
}
