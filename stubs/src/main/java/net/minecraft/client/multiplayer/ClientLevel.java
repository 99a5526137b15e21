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
        super(serverLevel.registryAccess(), serverLevel.dimension(), true);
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

    /**
     * One client tick of the level; the entities themselves tick on the server.
     */
    public void tick(BooleanSupplier hasTimeLeft) {
    }
}
