// Stand-in for Minecraft's IntegratedServer (Mojang and SRG names): the server of a single-player
// game, run in the client's process. start builds the registries (the built-in ones, and the
// data-driven ones read from the data packs, with every registry's tags), the overworld, the
// command dispatcher, one player joined to it, and the client showing that player.
package net.minecraft.client.server;

import java.util.ArrayList;

import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_638;
import net.minecraft.class_746;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.resources.RegistryDataLoader;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.server.packs.repository.PackRepository;
import net.minecraft.tags.TagLoader;

public class IntegratedServer extends MinecraftServer {
    private final class_310 client;
    private final class_3222 player;

    private IntegratedServer(RegistryAccess registryAccess, class_310 client, String playerName) {
        super(registryAccess);
        this.client = client;
        runServer();
        // Every level's world is plains.
        final var overworld = overworld();
        for (final var level : getAllLevels())
            level.setBiome(registryAccess.registryOrThrow(Registries.BIOME).getHolder(new ResourceLocation("plains")).orElseThrow());
        createCommands();
        this.player = new class_3222(this, overworld, playerName);
        player.setPos(0, overworld.getSeaLevel(), 0);
        player.connection = new ServerGamePacketListenerImpl(client);
        client.setLevel(new class_638(overworld));
        client.setPlayer(new class_746(client.level, playerName, player.getId()));
        overworld.addFreshEntity(player);
    }

    public static IntegratedServer start(String playerName) {
        final var dataRoots = PackRepository.dataRoots();
        final var registries = new ArrayList<Registry<?>>();
        BuiltInRegistries.REGISTRY.forEach(registries::add);
        registries.addAll(RegistryDataLoader.load(dataRoots));
        for (final var registry : registries) TagLoader.loadAndBind(registry, dataRoots);
        return new IntegratedServer(new RegistryAccess.ImmutableRegistryAccess(registries), new class_310(), playerName);
    }

    public class_310 getClient() {
        return client;
    }

    public class_3222 getPlayer() {
        return player;
    }

    /**
     * Runs a line typed by the player, then one server tick and one client tick.
     */
    public int runCommand(String command) {
        final var result = getCommands().performPrefixedCommand(createCommandSourceStack(player), command);
        tickGame();
        return result;
    }

    /**
     * Both tick in turn on the calling thread; Minecraft's integrated server runs on its own
     * thread.
     */
    public void tickGame() {
        tick();
        client.tick();
    }
}
