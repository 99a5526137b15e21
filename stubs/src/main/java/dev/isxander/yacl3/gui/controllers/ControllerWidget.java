// Stand-in for YACL's ControllerWidget: the widget of an option's controller, showing its value.
package dev.isxander.yacl3.gui.controllers;

import dev.isxander.yacl3.api.Controller;
import dev.isxander.yacl3.api.utils.Dimension;
import dev.isxander.yacl3.gui.AbstractWidget;
import dev.isxander.yacl3.gui.YACLScreen;

import net.minecraft.class_1109;
import net.minecraft.class_310;
import net.minecraft.class_3417;
import net.minecraft.client.gui.Font;

public abstract class ControllerWidget<T extends Controller<?>> extends AbstractWidget {
    protected final T control;
    protected final YACLScreen screen;
    protected boolean focused;

    protected ControllerWidget(T control, YACLScreen screen, Dimension<Integer> dim) {
        super(dim);
        this.control = control;
        this.screen = screen;
    }

    protected abstract int getHoveredControlWidth();

    protected int getUnhoveredControlWidth() {
        // Uses a fixed width per character, where YACL measures the drawn text with the font.
        return control.formatValue().getString().length() * Font.CHAR_WIDTH;
    }

    public boolean isAvailable() {
        // Always true here, where YACL asks the option whether it is available.
        return true;
    }

    public boolean canReset() {
        return false;
    }

    protected void playDownSound() {
        class_310.method_1551().method_1483().method_4873(class_1109.method_4758(class_3417.field_15015, 1.0F));
    }
}
