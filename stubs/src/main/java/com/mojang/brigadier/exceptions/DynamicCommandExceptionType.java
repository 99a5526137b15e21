// Stand-in for Brigadier's DynamicCommandExceptionType: makes command errors whose message depends on a value.
package com.mojang.brigadier.exceptions;

import com.mojang.brigadier.Message;

import java.util.function.Function;

public class DynamicCommandExceptionType {
    private final Function<Object, Message> function;

    public DynamicCommandExceptionType(Function<Object, Message> function) {
        this.function = function;
    }

    public CommandSyntaxException create(Object argument) {
        return new CommandSyntaxException(function.apply(argument));
    }
}
