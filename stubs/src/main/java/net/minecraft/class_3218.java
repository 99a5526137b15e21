// Stand-in for Minecraft's ServerLevel under its intermediary name (ServerWorld), with its entity
// callbacks (class_5526). The game calls tick by its Mojang name; here it runs through the
// intermediary one, which the mod's mixins target.
package net.minecraft;

import java.util.List;
import java.util.function.BooleanSupplier;

import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class class_3218 extends ServerLevel implements class_5281 {
    private final class_5526 entityCallbacks = new class_5526(this);

    public class_3218(MinecraftServer server, ResourceKey<Level> dimension, net.minecraft.core.Holder<net.minecraft.world.level.dimension.DimensionType> dimensionType, List<net.minecraft.world.level.CustomSpawner> customSpawners) {
        super(server, dimension, dimensionType, customSpawners);
    }

    @Override
    public void tick(BooleanSupplier hasTimeLeft) {
        method_18765(hasTimeLeft);
    }

    public void method_18765(BooleanSupplier hasTimeLeft) {
        super.tick(hasTimeLeft);
    }

    public class_3215 method_14178() {
        return getChunkSource();
    }

    public MinecraftServer method_8503() {
        return getServer();
    }

    /**
     * Where players spawn: the stand-in world's origin at sea level, as its respawn.
     */
    public class_2338 method_43126() {
        return new class_2338(0, getSeaLevel(), 0);
    }

    public List<class_3222> method_18456() {
        return players();
    }

    /**
     * The entity with that id, or the part of one; the game asks this when a player interacts
     * with an entity by id.
     */
    public class_1297 method_31424(int id) {
        return getEntity(id);
    }

    @Override
    protected void onTrackingStart(Entity entity) {
        entityCallbacks.method_31436((class_1297) entity);
    }

    @Override
    protected void onTrackingEnd(Entity entity) {
        entityCallbacks.method_31437((class_1297) entity);
    }

    /**
     * Particles for the players of the level to see; the stand-in shows none, and reports the
     * count sent.
     */
    public <T extends class_2394> int method_14199(T particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        // Minecraft returns how many players were sent them, not count.
        return count;
    }

    public static final class class_5526 {
        private final class_3218 field_26936;

        class_5526(class_3218 level) {
            this.field_26936 = level;
        }

        public void method_31436(class_1297 entity) {
            // The empty lambda registers no game event listeners, where Minecraft's tracking
            // callbacks do.
            entity.method_42147((listener, section) -> {
            });
        }

        public void method_31437(class_1297 entity) {
            entity.method_42147((listener, section) -> {
            });
        }
    }
}
