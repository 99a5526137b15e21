// Stand-in for YACL's IntegerSliderControllerBuilder: a slider over a range, in steps, showing its
// value through a formatter.
package dev.isxander.yacl3.api.controller;

import dev.isxander.yacl3.api.Option;
import dev.isxander.yacl3.impl.controller.AbstractControllerBuilderImpl;

public final class IntegerSliderControllerBuilder extends AbstractControllerBuilderImpl<Integer> {

    private IntegerSliderControllerBuilder(Option<Integer> option) {
        super(option);
    }

    public static IntegerSliderControllerBuilder create(Option<Integer> option) {
        return new IntegerSliderControllerBuilder(option);
    }

    /**
     * The stand-in takes no input, so the bounds and the step are not kept.
     */
    public IntegerSliderControllerBuilder range(Integer min, Integer max) {
        return this;
    }

    public IntegerSliderControllerBuilder step(Integer step) {
        return this;
    }

    public IntegerSliderControllerBuilder formatValue(ValueFormatter<Integer> formatter) {
        this.formatter = formatter;
        return this;
    }
}
