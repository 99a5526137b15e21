// Stand-in for Minecraft's MinecraftServer (the same name in every naming): the game server, with
// its registries, levels, players and commands. It ticks when asked; tasks handed to it run on
// its next tick.
package net.minecraft.server;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.Executor;

import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5455;
import net.minecraft.class_7157;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;

public class MinecraftServer implements Executor {
    private final class_5455 registryAccess;
    private final Map<ResourceKey<Level>, class_3218> levels = new LinkedHashMap<>();
    private final Queue<Runnable> tasks = new ArrayDeque<>();
    private class_2170 commands;
    private int tickCount;

    public MinecraftServer(RegistryAccess registryAccess) {
        this.registryAccess = (class_5455) registryAccess;
    }

    public class_5455 registryAccess() {
        return registryAccess;
    }

    public class_5455 method_30611() {
        return registryAccess();
    }

    public void addLevel(class_3218 level) {
        levels.put(level.dimension(), level);
    }

    public class_3218 getLevel(ResourceKey<Level> dimension) {
        return levels.get(dimension);
    }

    public class_3218 overworld() {
        return levels.get(Level.OVERWORLD);
    }

    public Iterable<class_3218> getAllLevels() {
        return levels.values();
    }

    public List<class_3222> getPlayers() {
        final var players = new ArrayList<class_3222>();
        for (final var level : levels.values()) players.addAll(level.players());
        return players;
    }

    public class_3222 getPlayerByName(String name) {
        return getPlayers().stream().filter(player -> player.getScoreboardName().equals(name)).findFirst().orElse(null);
    }

    /**
     * Builds the command dispatcher, which hands it to the mods that register commands.
     */
    public void createCommands() {
        this.commands = new class_2170(class_2170.class_5364.field_25421, new class_7157(registryAccess));
    }

    public class_2170 getCommands() {
        return commands;
    }

    public class_2168 createCommandSourceStack(class_3222 player) {
        return new class_2168(this, (class_3218) player.level(), player.position(), player, 4, player::sendSystemMessage);
    }

    public class_2168 createCommandSourceStack() {
        return new class_2168(this, overworld(), new class_243(0, 0, 0), null, 4,
                message -> System.out.println("[server] " + message.getString()));
    }

    @Override
    public void execute(Runnable task) {
        tasks.add(task);
    }

    public int getTickCount() {
        return tickCount;
    }

    /**
     * One server tick: queued tasks, then every level.
     */
    public void tick() {
        tickCount++;
        for (Runnable task; (task = tasks.poll()) != null; ) task.run();
        for (final var level : levels.values()) level.tick(() -> true);
    }
}
