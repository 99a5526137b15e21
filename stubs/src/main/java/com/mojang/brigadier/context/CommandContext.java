// Stand-in for Brigadier's CommandContext: the source and the parsed arguments a command runs with.
package com.mojang.brigadier.context;

import java.lang.invoke.MethodType;
import java.util.Map;

public class CommandContext<S> {
    private final S source;
    private final Map<String, Object> arguments;

    public CommandContext(S source, Map<String, Object> arguments) {
        this.source = source;
        this.arguments = Map.copyOf(arguments);
    }

    public S getSource() {
        return source;
    }

    /** The value parsed for the argument; throws IllegalArgumentException if absent or of another type. */
    public <V> V getArgument(String name, Class<V> type) {
        final var value = arguments.get(name);
        if (value == null) throw new IllegalArgumentException("No argument '" + name + "' on this command");
        @SuppressWarnings("unchecked")
        final var boxed = (Class<V>) MethodType.methodType(type).wrap().returnType();
        if (!boxed.isInstance(value)) {
            throw new IllegalArgumentException("Argument '" + name + "' is a " + value.getClass().getName()
                    + ", not a " + type.getName());
        }
        return boxed.cast(value);
    }
}
