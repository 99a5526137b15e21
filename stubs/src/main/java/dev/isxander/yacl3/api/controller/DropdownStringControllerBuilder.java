// Stand-in for YACL's DropdownStringControllerBuilder: text chosen from a list of values.
package dev.isxander.yacl3.api.controller;

import dev.isxander.yacl3.api.Option;
import dev.isxander.yacl3.impl.controller.AbstractControllerBuilderImpl;

import java.util.List;

public final class DropdownStringControllerBuilder extends AbstractControllerBuilderImpl<String> {

    private DropdownStringControllerBuilder(Option<String> option) {
        super(option);
    }

    public static DropdownStringControllerBuilder create(Option<String> option) {
        return new DropdownStringControllerBuilder(option);
    }

    /**
     * The stand-in takes no input, so what may be chosen is not kept.
     */
    public DropdownStringControllerBuilder values(List<String> values) {
        return this;
    }

    public DropdownStringControllerBuilder allowAnyValue(boolean allowAnyValue) {
        return this;
    }

    public DropdownStringControllerBuilder allowEmptyValue(boolean allowEmptyValue) {
        return this;
    }
}
