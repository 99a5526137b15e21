// Stand-in for YACL's TickBoxControllerBuilder: a tick box.
package dev.isxander.yacl3.api.controller;

import dev.isxander.yacl3.api.Option;
import dev.isxander.yacl3.impl.controller.AbstractControllerBuilderImpl;

public final class TickBoxControllerBuilder extends AbstractControllerBuilderImpl<Boolean> {

    private TickBoxControllerBuilder(Option<Boolean> option) {
        super(option);
    }

    public static TickBoxControllerBuilder create(Option<Boolean> option) {
        return new TickBoxControllerBuilder(option);
    }
}
