// Stand-in for YACL's AbstractWidget: a widget of a config screen, where it sits, and the mouse
// and key input it takes (intermediary names).
package dev.isxander.yacl3.gui;

import dev.isxander.yacl3.api.utils.Dimension;

public abstract class AbstractWidget {
    protected Dimension<Integer> dim;

    protected AbstractWidget(Dimension<Integer> dim) {
        this.dim = dim;
    }

    public boolean method_25402(double mouseX, double mouseY, int button) {
        return false;
    }

    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        return false;
    }

    public boolean method_25405(double mouseX, double mouseY) {
        return mouseX >= dim.x() && mouseY >= dim.y() && mouseX < dim.x() + dim.width() && mouseY < dim.y() + dim.height();
    }
}
