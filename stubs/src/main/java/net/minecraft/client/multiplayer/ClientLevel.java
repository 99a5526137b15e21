// Stand-in for Minecraft's ClientLevel (Mojang and SRG names): the level the client sees. The
// stand-in client shares the integrated server's process, so it reads the entities and blocks of
// the server level of its dimension (and its weather, biome and time) instead of keeping copies.
package net.minecraft.client.multiplayer;

import java.util.function.BooleanSupplier;

import net.minecraft.class_1297;
import net.minecraft.class_1937;
import net.minecraft.client.Minecraft;
import net.minecraft.world.level.Level;

public class ClientLevel extends class_1937 {
    private final Level serverLevel;

    public ClientLevel(Level serverLevel) {
        super(serverLevel.registryAccess(), serverLevel.dimension(), serverLevel.dimensionTypeRegistration(), true);
        this.serverLevel = serverLevel;
    }

    @Override
    public class_1297 getEntity(int id) {
        final var player = Minecraft.getInstance().player;
        if (player != null && player.getId() == id) return player;
        return serverLevel.getEntity(id);
    }

    @Override
    public net.minecraft.class_2680 getBlockState(net.minecraft.core.BlockPos pos) {
        return serverLevel.getBlockState(pos);
    }

    @Override
    public net.minecraft.class_2586 getBlockEntity(net.minecraft.core.BlockPos pos) {
        return serverLevel.getBlockEntity(pos);
    }

    @Override
    public java.util.List<class_1297> getAllEntities() {
        return serverLevel.getAllEntities();
    }

    @Override
    public float getRainLevel(float partialTick) {
        return serverLevel.getRainLevel(partialTick);
    }

    @Override
    public boolean isRaining() {
        return serverLevel.isRaining();
    }

    @Override
    public net.minecraft.class_6880<net.minecraft.class_1959> getBiome(net.minecraft.core.BlockPos pos) {
        return serverLevel.getBiome(pos);
    }

    @Override
    public long getGameTime() {
        return serverLevel.getGameTime();
    }

    @Override
    public long getDayTime() {
        return serverLevel.getDayTime();
    }

    /**
     * One client tick of the level: the client's own player ticks (its inventory with it); the
     * other entities tick on the server.
     */
    public void tick(BooleanSupplier hasTimeLeft) {
        final var player = Minecraft.getInstance().player;
        if (player != null && player.level() == this) player.method_5773();
        if (player != null) animateTick(player.blockPosition());
    }

    /**
     * The display ticks of the blocks within 32 of the player (their particles): each block once
     * a tick.
     */
    private void animateTick(net.minecraft.core.BlockPos center) {
        // Each placed block within 32 ticks once; Minecraft's instead picks random positions near
        // the player each tick.
        for (final var entry : new java.util.ArrayList<>(serverLevel.placedBlocks().entrySet())) {
            final var pos = entry.getKey();
            if (Math.abs(pos.getX() - center.getX()) > 32 || Math.abs(pos.getY() - center.getY()) > 32 || Math.abs(pos.getZ() - center.getZ()) > 32) continue;
            entry.getValue().getBlock().method_9496(entry.getValue(), this, pos.immutable(), random);
        }
    }

    @Override
    public void method_8406(net.minecraft.class_2394 particle, double x, double y, double z, double dx, double dy, double dz) {
        Minecraft.getInstance().particleEngine.createParticle(particle, x, y, z, dx, dy, dz);
    }
}
