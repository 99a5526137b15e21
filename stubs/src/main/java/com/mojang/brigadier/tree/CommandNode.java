// Stand-in for Brigadier's CommandNode: a node of the command tree with its requirement, command and
// children; children of the same name merge.
package com.mojang.brigadier.tree;

import com.mojang.brigadier.Command;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Predicate;

public abstract class CommandNode<S> {
    private final Map<String, CommandNode<S>> children = new LinkedHashMap<>();
    private final String name;
    private final Predicate<S> requirement;
    private Command<S> command;

    protected CommandNode(String name, Command<S> command, Predicate<S> requirement) {
        this.name = name;
        this.command = command;
        this.requirement = requirement;
    }

    public String getName() {
        return name;
    }

    public Command<S> getCommand() {
        return command;
    }

    public boolean canUse(S source) {
        return requirement.test(source);
    }

    /** The children in the order they were first added. */
    public Collection<CommandNode<S>> getChildren() {
        return Collections.unmodifiableCollection(children.values());
    }

    public CommandNode<S> getChild(String name) {
        return children.get(name);
    }

    /**
     * Adds the node, or merges it into the child of the same name: the existing child keeps its
     * requirement, takes the new command if there is one, and the new children are merged into it.
     */
    public void addChild(CommandNode<S> node) {
        final var existing = children.get(node.getName());
        if (existing == null) {
            children.put(node.getName(), node);
            return;
        }
        // Brigadier itself makes no such check and merges same-named nodes of either kind.
        if (existing.getClass() != node.getClass()) {
            throw new IllegalArgumentException("Node '" + node.getName() + "' is both a literal and an argument");
        }
        if (node.getCommand() != null) existing.command = node.getCommand();
        for (final var child : node.getChildren()) existing.addChild(child);
    }
}
