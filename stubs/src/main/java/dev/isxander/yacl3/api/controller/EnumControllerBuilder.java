// Stand-in for YACL's EnumControllerBuilder: cycles through an enum's constants, shown by their
// display names when the enum is a NameableEnum.
package dev.isxander.yacl3.api.controller;

import dev.isxander.yacl3.api.NameableEnum;
import dev.isxander.yacl3.api.Option;
import dev.isxander.yacl3.impl.controller.AbstractControllerBuilderImpl;

import net.minecraft.network.chat.Component;

public final class EnumControllerBuilder<E extends Enum<E>> extends AbstractControllerBuilderImpl<E> {

    private EnumControllerBuilder(Option<E> option) {
        super(option);
        this.formatter = value -> value instanceof NameableEnum nameable ? nameable.getDisplayName() : Component.literal(value.name());
    }

    public static <E extends Enum<E>> EnumControllerBuilder<E> create(Option<E> option) {
        return new EnumControllerBuilder<>(option);
    }

    /**
     * Class ignored here; YACL cycles that enum's constants.
     */
    public EnumControllerBuilder<E> enumClass(Class<E> enumClass) {
        return this;
    }
}
