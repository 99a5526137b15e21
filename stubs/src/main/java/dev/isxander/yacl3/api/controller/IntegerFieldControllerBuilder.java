// Stand-in for YACL's IntegerFieldControllerBuilder: a whole number typed in.
package dev.isxander.yacl3.api.controller;

import dev.isxander.yacl3.api.Option;
import dev.isxander.yacl3.impl.controller.AbstractControllerBuilderImpl;

public final class IntegerFieldControllerBuilder extends AbstractControllerBuilderImpl<Integer> {

    private IntegerFieldControllerBuilder(Option<Integer> option) {
        super(option);
    }

    public static IntegerFieldControllerBuilder create(Option<Integer> option) {
        return new IntegerFieldControllerBuilder(option);
    }

    /**
     * The stand-in takes no input, so the bounds are not kept.
     */
    public IntegerFieldControllerBuilder range(Integer min, Integer max) {
        return this;
    }
}
