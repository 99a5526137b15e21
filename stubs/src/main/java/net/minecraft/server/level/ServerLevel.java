// Stand-in for Minecraft's ServerLevel (Mojang and SRG names): a level run by the server. It
// ticks its entities, holds its players, and tells its entity callbacks when entities start and
// stop being tracked.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import net.minecraft.class_1937;
import net.minecraft.class_3215;
import net.minecraft.class_3222;
import net.minecraft.network.protocol.game.ClientboundSoundPacket;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class ServerLevel extends class_1937 {
    private final MinecraftServer server;
    private final List<class_3222> players = new ArrayList<>();

    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension) {
        super(server.registryAccess(), dimension, false);
        this.server = server;
    }

    private final class_3215 chunkSource = new class_3215(this);

    public class_3215 getChunkSource() {
        return chunkSource;
    }

    /**
     * A sound at an entity, heard by every player of the level but the one given.
     */
    public void playSound(Player except, Entity at, SoundEvent sound, SoundSource source, float volume, float pitch) {
        for (final var player : players())
            if (player != except) player.connection.send(new ClientboundSoundPacket(sound, volume, pitch));
    }

    public MinecraftServer getServer() {
        return server;
    }

    public List<class_3222> players() {
        return players;
    }

    public List<ServerPlayer> getPlayers(Predicate<? super ServerPlayer> filter) {
        return players.stream().filter(filter).map(ServerPlayer.class::cast).toList();
    }

    @Override
    public boolean addFreshEntity(Entity entity) {
        super.addFreshEntity(entity);
        if (entity instanceof class_3222 player && !players.contains(player)) players.add(player);
        onTrackingStart(entity);
        return true;
    }

    @Override
    public void removeEntity(Entity entity) {
        super.removeEntity(entity);
        players.remove(entity);
        onTrackingEnd(entity);
    }

    protected void onTrackingStart(Entity entity) {
    }

    protected void onTrackingEnd(Entity entity) {
    }

    /**
     * One game tick: every entity of the level ticks.
     */
    public void tick(BooleanSupplier hasTimeLeft) {
        advanceTime();
        for (final var entity : getAllEntities())
            if (!entity.isRemoved()) entity.method_5773();
    }
}
