// Stand-in for Minecraft's EntitySelector (Mojang and SRG names): who a command argument names:
// a player name, an entity UUID, or @s (the source), @p (the nearest player), @a (all players),
// @e (all entities), @r (a random player).
package net.minecraft.commands.arguments.selector;

import com.mojang.brigadier.LiteralMessage;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;

import net.minecraft.class_1297;
import net.minecraft.class_3222;
import net.minecraft.commands.CommandSourceStack;

public class EntitySelector {
    public static final SimpleCommandExceptionType NO_ENTITIES_FOUND = new SimpleCommandExceptionType(new LiteralMessage("No entity was found"));
    public static final SimpleCommandExceptionType NO_PLAYERS_FOUND = new SimpleCommandExceptionType(new LiteralMessage("No player was found"));
    public static final SimpleCommandExceptionType ERROR_NOT_SINGLE_ENTITY = new SimpleCommandExceptionType(new LiteralMessage("Only one entity is allowed, but the provided selector allows more than one"));
    public static final SimpleCommandExceptionType ERROR_NOT_SINGLE_PLAYER = new SimpleCommandExceptionType(new LiteralMessage("Only one player is allowed, but the provided selector allows more than one"));

    private final String selector;

    public EntitySelector(String selector) {
        this.selector = selector;
    }

    public boolean includesEntities() {
        return selector.equals("@e") || isUuid();
    }

    public boolean isSingle() {
        return !selector.equals("@a") && !selector.equals("@e");
    }

    private boolean isUuid() {
        try {
            UUID.fromString(selector);
            return true;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    public List<class_1297> findEntities(CommandSourceStack source) {
        final var level = source.getLevel();
        final var players = new ArrayList<class_1297>(source.getServer().getPlayers());
        final var byDistance = Comparator.comparingDouble((class_1297 entity) -> entity.distanceToSqr(source.getPosition()));
        return switch (selector) {
            case "@s" -> source.getEntity() == null ? List.of() : List.of(source.getEntity());
            case "@p" -> players.stream().min(byDistance).map(List::of).orElse(List.of());
            case "@r" -> players.isEmpty() ? List.of() : List.of(players.get(level.getRandom().nextInt(players.size())));
            case "@a" -> players;
            // Covers only the source's level and sorts by distance in this stub; Minecraft's @e
            // searches every level in no set order.
            case "@e" -> level.getAllEntities().stream().sorted(byDistance).toList();
            default -> {
                if (isUuid()) {
                    final var id = UUID.fromString(selector);
                    // Looks for the UUID in the source's level only, where Minecraft checks every
                    // level of the server.
                    yield level.getAllEntities().stream().filter(entity -> entity.getUUID().equals(id)).toList();
                }
                // Matches the name exactly here, unlike Minecraft, which finds players by name
                // ignoring case.
                yield players.stream().filter(player -> ((class_3222) player).getScoreboardName().equals(selector)).toList();
            }
        };
    }

    public class_1297 findSingleEntity(CommandSourceStack source) throws CommandSyntaxException {
        final var entities = findEntities(source);
        if (entities.isEmpty()) throw NO_ENTITIES_FOUND.create();
        if (entities.size() > 1) throw ERROR_NOT_SINGLE_ENTITY.create();
        return entities.get(0);
    }

    public class_3222 findSinglePlayer(CommandSourceStack source) throws CommandSyntaxException {
        final var players = findEntities(source).stream().filter(class_3222.class::isInstance).toList();
        if (players.isEmpty()) throw NO_PLAYERS_FOUND.create();
        if (players.size() > 1) throw ERROR_NOT_SINGLE_PLAYER.create();
        return (class_3222) players.get(0);
    }
}
