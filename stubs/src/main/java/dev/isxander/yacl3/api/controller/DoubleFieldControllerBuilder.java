// Stand-in for YACL's DoubleFieldControllerBuilder: a number typed in.
package dev.isxander.yacl3.api.controller;

import dev.isxander.yacl3.api.Option;
import dev.isxander.yacl3.impl.controller.AbstractControllerBuilderImpl;

public final class DoubleFieldControllerBuilder extends AbstractControllerBuilderImpl<Double> {

    private DoubleFieldControllerBuilder(Option<Double> option) {
        super(option);
    }

    public static DoubleFieldControllerBuilder create(Option<Double> option) {
        return new DoubleFieldControllerBuilder(option);
    }

    /**
     * The stand-in takes no input, so the bounds are not kept.
     */
    public DoubleFieldControllerBuilder range(Double min, Double max) {
        return this;
    }
}
