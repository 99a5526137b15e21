// Stand-in for YACL's DoubleSliderControllerBuilder: a slider over a range, in steps, showing its
// value through a formatter.
package dev.isxander.yacl3.api.controller;

import dev.isxander.yacl3.api.Option;
import dev.isxander.yacl3.impl.controller.AbstractControllerBuilderImpl;

public final class DoubleSliderControllerBuilder extends AbstractControllerBuilderImpl<Double> {

    private DoubleSliderControllerBuilder(Option<Double> option) {
        super(option);
    }

    public static DoubleSliderControllerBuilder create(Option<Double> option) {
        return new DoubleSliderControllerBuilder(option);
    }

    /**
     * The stand-in takes no input, so the bounds and the step are not kept.
     */
    public DoubleSliderControllerBuilder range(Double min, Double max) {
        return this;
    }

    public DoubleSliderControllerBuilder step(Double step) {
        return this;
    }

    public DoubleSliderControllerBuilder formatValue(ValueFormatter<Double> formatter) {
        this.formatter = formatter;
        return this;
    }
}
