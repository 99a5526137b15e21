// Stand-in for YACL's StringControllerBuilder: free text.
package dev.isxander.yacl3.api.controller;

import dev.isxander.yacl3.api.Option;
import dev.isxander.yacl3.impl.controller.AbstractControllerBuilderImpl;

public final class StringControllerBuilder extends AbstractControllerBuilderImpl<String> {

    private StringControllerBuilder(Option<String> option) {
        super(option);
    }

    public static StringControllerBuilder create(Option<String> option) {
        return new StringControllerBuilder(option);
    }
}
