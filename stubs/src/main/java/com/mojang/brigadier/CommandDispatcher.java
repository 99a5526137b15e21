// Stand-in for Brigadier's CommandDispatcher: holds the command tree, merges registrations into it, and
// parses and runs a command line against it.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;
import com.mojang.brigadier.tree.ArgumentCommandNode;
import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.LiteralCommandNode;
import com.mojang.brigadier.tree.RootCommandNode;

import java.util.HashMap;
import java.util.Map;

public class CommandDispatcher<S> {
    private static final SimpleCommandExceptionType INCOMPLETE_COMMAND =
            new SimpleCommandExceptionType(new LiteralMessage("Unknown or incomplete command"));

    private final RootCommandNode<S> root = new RootCommandNode<>();

    public RootCommandNode<S> getRoot() {
        return root;
    }

    /** Adds the command to the root; a root literal of the same name is merged with it (recursively). */
    public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
        final var node = command.build();
        root.addChild(node);
        return (LiteralCommandNode<S>) root.getChild(node.getName());
    }

    /** Walks the tree word by word from the root, then runs the command of the node reached. */
    public int execute(String input, S source) throws CommandSyntaxException {
        final var reader = new StringReader(input);
        final Map<String, Object> arguments = new HashMap<>();
        CommandNode<S> node = root;
        while (reader.canRead()) {
            if (node != root) {
                reader.skip(); // the space after the previous word, checked when that word was read
                if (!reader.canRead()) throw INCOMPLETE_COMMAND.create();
            }
            node = next(node, reader, arguments, source);
        }
        if (node.getCommand() == null) throw INCOMPLETE_COMMAND.create();
        return node.getCommand().run(new CommandContext<>(source, arguments));
    }

    /** A literal child equal to the next word wins; else the first argument child that parses. */
    private CommandNode<S> next(CommandNode<S> node, StringReader reader, Map<String, Object> arguments, S source)
            throws CommandSyntaxException {
        final var start = reader.getCursor();
        final var end = reader.getString().indexOf(' ', start);
        final var word = reader.getString().substring(start, end < 0 ? reader.getString().length() : end);
        for (final var child : node.getChildren()) {
            if (child instanceof LiteralCommandNode<S> && child.getName().equals(word) && child.canUse(source)) {
                reader.setCursor(start + word.length());
                return child;
            }
        }
        CommandSyntaxException error = null;
        // Takes the first argument child that parses; Brigadier parses every one and prefers a
        // parse that reads the whole line.
        for (final var child : node.getChildren()) {
            if (!(child instanceof ArgumentCommandNode<S, ?> argument) || !child.canUse(source)) continue;
            try {
                final var value = argument.getType().parse(reader);
                if (reader.canRead() && reader.peek() != ' ') throw StringReader.error("Expected a space to end the argument at position " + reader.getCursor());
                arguments.put(argument.getName(), value);
                return child;
            } catch (CommandSyntaxException e) {
                if (error == null) error = e;
                reader.setCursor(start);
            }
        }
        throw error != null ? error : StringReader.error("Unknown command at position " + start);
    }
}
