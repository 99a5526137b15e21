// Stand-in for YACL's AbstractControllerBuilderImpl: the base of the controller builders. The
// controller built shows the option's pending value through the builder's formatter; the
// stand-in's widgets take no input.
package dev.isxander.yacl3.impl.controller;

import dev.isxander.yacl3.api.Controller;
import dev.isxander.yacl3.api.Option;
import dev.isxander.yacl3.api.controller.ControllerBuilder;
import dev.isxander.yacl3.api.controller.ValueFormatter;
import dev.isxander.yacl3.api.utils.Dimension;
import dev.isxander.yacl3.gui.AbstractWidget;
import dev.isxander.yacl3.gui.YACLScreen;
import dev.isxander.yacl3.gui.controllers.ControllerWidget;

import net.minecraft.class_2561;
import net.minecraft.network.chat.Component;

public abstract class AbstractControllerBuilderImpl<T> implements ControllerBuilder<T> {
    protected final Option<T> option;
    protected ValueFormatter<T> formatter = value -> Component.literal(String.valueOf(value));

    protected AbstractControllerBuilderImpl(Option<T> option) {
        this.option = option;
    }

    @Override
    public Controller<T> build() {
        return new Controller<>() {
            @Override
            public Option<T> option() {
                return option;
            }

            @Override
            public class_2561 formatValue() {
                return (class_2561) formatter.format(option.pendingValue());
            }

            @Override
            public AbstractWidget provideWidget(YACLScreen screen, Dimension<Integer> widgetDimension) {
                return new ControllerWidget<>(this, screen, widgetDimension) {
                    @Override
                    protected int getHoveredControlWidth() {
                        // The hovered width equals the unhovered one, so the widget never widens
                        // on hover, unlike YACL's slider controllers.
                        return getUnhoveredControlWidth();
                    }
                };
            }
        };
    }
}
