// Stand-in for Minecraft's EntityArgument (Mojang and SRG names): a command argument naming one
// entity or player (or several), read as an EntitySelector.
package net.minecraft.commands.arguments;

import com.mojang.brigadier.LiteralMessage;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;

import net.minecraft.class_1297;
import net.minecraft.class_2186;
import net.minecraft.class_3222;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.selector.EntitySelector;

public class EntityArgument implements ArgumentType<EntitySelector> {
    public static final SimpleCommandExceptionType ERROR_ONLY_PLAYERS_ALLOWED = new SimpleCommandExceptionType(new LiteralMessage("Only players may be affected by this command, but the provided selector includes entities"));
    public static final SimpleCommandExceptionType ERROR_NOT_SINGLE = new SimpleCommandExceptionType(new LiteralMessage("Only one entity is allowed, but the provided selector allows more than one"));
    public static final SimpleCommandExceptionType ERROR_EXPECTED = new SimpleCommandExceptionType(new LiteralMessage("Expected a player name, UUID or selector"));

    private final boolean single;
    private final boolean playersOnly;

    protected EntityArgument(boolean single, boolean playersOnly) {
        this.single = single;
        this.playersOnly = playersOnly;
    }

    public static class_2186 entity() {
        return new class_2186(true, false);
    }

    public static class_2186 player() {
        return new class_2186(true, true);
    }

    @Override
    public EntitySelector parse(StringReader reader) throws CommandSyntaxException {
        // The text up to the next space is taken as one token. Minecraft parses selector arguments
        // such as @e[limit=1], which here match no player.
        final var start = reader.getCursor();
        while (reader.canRead() && reader.peek() != ' ') reader.skip();
        final var text = reader.getString().substring(start, reader.getCursor());
        if (text.isEmpty()) throw ERROR_EXPECTED.create();
        final var selector = new EntitySelector(text);
        if (single && !selector.isSingle()) {
            reader.setCursor(start);
            throw ERROR_NOT_SINGLE.create();
        }
        if (playersOnly && selector.includesEntities()) {
            reader.setCursor(start);
            throw ERROR_ONLY_PLAYERS_ALLOWED.create();
        }
        return selector;
    }

    public static class_1297 getEntity(CommandContext<? extends CommandSourceStack> context, String name) throws CommandSyntaxException {
        return context.getArgument(name, EntitySelector.class).findSingleEntity(context.getSource());
    }

    public static class_3222 getPlayer(CommandContext<? extends CommandSourceStack> context, String name) throws CommandSyntaxException {
        return context.getArgument(name, EntitySelector.class).findSinglePlayer(context.getSource());
    }
}
