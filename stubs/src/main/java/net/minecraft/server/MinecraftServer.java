// Stand-in for Minecraft's MinecraftServer (the same name in every naming): the game server, with
// its registries, levels, players and commands. It loads its levels when it runs, reloads its data
// packs and stops when asked; it ticks when asked, and tasks handed to it run on its next tick.
package net.minecraft.server;

import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.ArrayDeque;
import java.util.Collection;
import java.util.concurrent.CompletableFuture;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.Executor;

import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5455;
import net.minecraft.class_7157;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.RegistryDataLoader;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.repository.PackRepository;
import net.minecraft.tags.TagLoader;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;

public class MinecraftServer implements Executor {
    private final class_5455 registryAccess;
    private final Map<ResourceKey<Level>, class_3218> levels = new LinkedHashMap<>();
    private final Queue<Runnable> tasks = new ArrayDeque<>();
    private class_2170 commands;

    public MinecraftServer(RegistryAccess registryAccess) {
        this.registryAccess = (class_5455) registryAccess;
    }

    public class_5455 registryAccess() {
        return registryAccess;
    }

    public class_5455 m_206579_() {
        return registryAccess();
    }

    public void addLevel(class_3218 level) {
        levels.put(level.dimension(), level);
    }

    public class_3218 getLevel(ResourceKey<Level> dimension) {
        return levels.get(dimension);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public class_3218 method_3847(net.minecraft.class_5321<net.minecraft.class_1937> dimension) {
        return getLevel((ResourceKey) dimension);
    }

    private net.minecraft.world.level.storage.loot.LootDataManager lootData;
    private net.minecraft.world.item.crafting.RecipeManager recipes;

    /**
     * The loot tables of the data packs, read when first asked for.
     */
    public net.minecraft.world.level.storage.loot.LootDataManager method_3857() {
        if (lootData == null) lootData = new net.minecraft.world.level.storage.loot.LootDataManager(net.minecraft.server.packs.repository.PackRepository.dataRoots());
        return lootData;
    }

    /**
     * The recipes of the data packs, read when first asked for.
     */
    public net.minecraft.world.item.crafting.RecipeManager getRecipeManager() {
        if (recipes == null) recipes = new net.minecraft.world.item.crafting.RecipeManager(net.minecraft.server.packs.repository.PackRepository.dataRoots());
        return recipes;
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

    /**
     * The player list's respawn: the player comes back as a new player object in the overworld,
     * at sea level, which copies from the old one what survives; the old one leaves its level.
     */
    public class_3222 respawn(class_3222 player, boolean keepEverything) {
        final var level = overworld();
        final var respawned = new class_3222(this, level, player.getScoreboardName());
        respawned.connection = player.connection;
        respawned.restoreFrom(player, keepEverything);
        player.discard();
        respawned.setPos(0, level.getSeaLevel(), 0);
        level.addFreshEntity(respawned);
        return respawned;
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
        // Always permission level 4, while the game uses the player's own op level.
        return new class_2168(this, (class_3218) player.level(), player.position(), player, 4, player::sendSystemMessage);
    }

    @Override
    public void execute(Runnable task) {
        tasks.add(task);
    }

    /**
     * The server thread's run: it loads the levels (createLevels, then prepareLevels), after
     * Forge's and NeoForge's start hooks (as they patch them in). The stand-in's game then ticks
     * when asked, not in a loop of its own.
     */
    protected void runServer() {
        net.minecraftforge.server.ServerLifecycleHooks.handleServerAboutToStart(this);
        net.neoforged.neoforge.server.ServerLifecycleHooks.handleServerAboutToStart(this);
        createLevels();
        prepareLevels();
    }

    /**
     * A level for the overworld and for each dimension the data packs define
     * (data/<namespace>/dimension/<name>.json, naming its dimension type), each with the custom
     * spawners the game gives it; the stand-in game has none of its own.
     */
    protected void createLevels() {
        final var dimensions = new LinkedHashMap<ResourceKey<Level>, ResourceLocation>();
        dimensions.put(Level.OVERWORLD, new ResourceLocation("overworld"));
        RegistryDataLoader.forEachFile(PackRepository.dataRoots(), "dimension", (id, file) -> {
            try {
                final var type = JsonParser.parseString(Files.readString(file)).getAsJsonObject().get("type").getAsString();
                dimensions.putIfAbsent(ResourceKey.create(Registries.DIMENSION, id), new ResourceLocation(type));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
        final var dimensionTypes = registryAccess.registryOrThrow(Registries.DIMENSION_TYPE);
        for (final var dimension : dimensions.entrySet())
            addLevel(new class_3218(this, dimension.getKey(), dimensionTypes.getHolderOrThrow(ResourceKey.create(Registries.DIMENSION_TYPE, dimension.getValue())), new ArrayList<>()));
    }

    /**
     * Gets the levels ready for players (the spawn area); the stand-in's levels need nothing.
     */
    protected void prepareLevels() {
    }

    /**
     * Reloads the data packs (what /reload does): every registry's tags are read again. The
     * future completes once the new data is in place.
     */
    public CompletableFuture<Void> reloadResources(Collection<String> selectedPacks) {
        // selectedPacks is ignored and every pack under the data roots is read, unlike the game.
        // Loot tables and recipes already read are kept.
        final var dataRoots = PackRepository.dataRoots();
        registryAccess.registries().forEach(registry -> {
            registry.resetTags();
            TagLoader.loadAndBind(registry, dataRoots);
        });
        return CompletableFuture.completedFuture(null);
    }

    /**
     * Stops the server, when the game ends; the stand-in keeps no files to save or close.
     */
    public void stopServer() {
    }

    /**
     * One server tick: queued tasks, then every level.
     */
    public void tick() {
        for (Runnable task; (task = tasks.poll()) != null; ) task.run();
        for (final var level : levels.values()) level.tick(() -> true);
    }
}
