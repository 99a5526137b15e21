// Stand-in for Minecraft's Commands (Mojang and SRG names): the server's command dispatcher. Mods
// add their commands through REGISTRATION_EVENT, which stands in for the loaders' command
// registration event and runs when the dispatcher is built.
package net.minecraft.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_7157;
import net.minecraft.network.chat.Component;

public class Commands {
    public static final List<Registration> REGISTRATION_EVENT = new ArrayList<>();

    private final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();

    public Commands(class_2170.class_5364 selection, class_7157 context) {
        for (final var registration : REGISTRATION_EVENT)
            registration.register(dispatcher, context, selection);
    }

    public CommandDispatcher<class_2168> getDispatcher() {
        return dispatcher;
    }

    public static LiteralArgumentBuilder<class_2168> literal(String name) {
        return LiteralArgumentBuilder.literal(name);
    }

    public static <T> RequiredArgumentBuilder<class_2168, T> argument(String name, ArgumentType<T> type) {
        return RequiredArgumentBuilder.argument(name, type);
    }

    /**
     * Runs a command typed by a player or the console, a leading slash allowed. A failure goes to
     * the source as an error message, and the result is 0.
     */
    public int performPrefixedCommand(class_2168 source, String command) {
        final var input = command.startsWith("/") ? command.substring(1) : command;
        // Only syntax errors are caught here. Minecraft also catches other exceptions and reports
        // them to the source as a failure.
        try {
            return dispatcher.execute(input, source);
        } catch (CommandSyntaxException e) {
            source.sendFailure(Component.literal(e.getMessage()));
            return 0;
        }
    }

    @FunctionalInterface
    public interface Registration {
        void register(CommandDispatcher<class_2168> dispatcher, class_7157 context, class_2170.class_5364 selection);
    }
}
