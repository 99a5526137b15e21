// Stand-in for Minecraft's ServerLevel (Mojang and SRG names): a level run by the server. It
// ticks its entities, holds its players, and tells its entity callbacks when entities start and
// stop being tracked, and each entity when a player starts and stops seeing it.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import net.minecraft.class_1297;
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
import net.minecraft.core.Holder;
import net.minecraft.world.level.CustomSpawner;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.dimension.DimensionType;

public class ServerLevel extends class_1937 implements net.minecraft.world.level.WorldGenLevel {
    private final MinecraftServer server;
    private final List<class_3222> players = new ArrayList<>();
    private final List<CustomSpawner> customSpawners;
    // The players that see each entity: those within 80 blocks across (5 chunks, the tracking
    // range of an entity type by default).
    private static final double TRACKING_RANGE = 80;
    private final Map<class_1297, Set<class_3222>> seenBy = new HashMap<>();

    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension, Holder<DimensionType> dimensionType, List<CustomSpawner> customSpawners) {
        super(server.registryAccess(), dimension, dimensionType, false);
        this.server = server;
        this.customSpawners = customSpawners;
    }

    public List<CustomSpawner> getCustomSpawners() {
        return customSpawners;
    }

    private final class_3215 chunkSource = new class_3215(this);

    public class_3215 getChunkSource() {
        return chunkSource;
    }

    /**
     * A sound at an entity, heard by every player of the level but the one given.
     */
    public void playSound(Player except, Entity at, SoundEvent sound, SoundSource source, float volume, float pitch) {
        // Every player hears it here, at any distance; Minecraft sends only to players within 16
        // blocks, or 16 times the volume above 1.
        for (final var player : players())
            if (player != except) player.connection.send(new ClientboundSoundPacket(sound, volume, pitch));
    }

    /**
     * A sound at a block position, heard by every player of the level but the one given.
     */
    public void playSound(Player except, net.minecraft.core.BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        // The position is dropped here, unlike Minecraft, which plays the sound at it.
        playSound(except, (Entity) null, sound, source, volume, pitch);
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

    public List<class_3222> m_6907_() {
        return players();
    }

    public List<ServerPlayer> m_8795_(Predicate<? super ServerPlayer> filter) {
        return getPlayers(filter);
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
        final var seen = seenBy.remove(entity);
        if (seen != null) for (final var player : seen) ((class_1297) entity).method_5742(player);
        if (entity instanceof class_3222 player)
            for (final var tracked : seenBy.entrySet()) if (tracked.getValue().remove(player)) tracked.getKey().method_5742(player);
        onTrackingEnd(entity);
    }

    protected void onTrackingStart(Entity entity) {
    }

    protected void onTrackingEnd(Entity entity) {
    }

    /**
     * One game tick: the custom spawners, then every entity of the level.
     */
    public void tick(BooleanSupplier hasTimeLeft) {
        advanceTime();
        tickBlocks();
        for (final var spawner : customSpawners) spawner.tick(this, true, true);
        for (final var entity : getAllEntities())
            if (!entity.isRemoved()) entity.method_5773();
        for (final var entity : getAllEntities()) updateTracking(entity);
    }

    private void updateTracking(class_1297 entity) {
        final var seen = seenBy.computeIfAbsent(entity, key -> new HashSet<>());
        for (final var player : players) {
            final double dx = player.getX() - entity.getX(), dz = player.getZ() - entity.getZ();
            final var near = player != entity && dx * dx + dz * dz <= TRACKING_RANGE * TRACKING_RANGE;
            if (near && seen.add(player)) entity.method_5837(player);
            else if (!near && seen.remove(player)) entity.method_5742(player);
        }
    }
}
