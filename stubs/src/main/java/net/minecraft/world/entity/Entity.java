// Stand-in for Minecraft's Entity (Mojang and SRG names): an object in a level, with an id, a
// position and a motion.
package net.minecraft.world.entity;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BiConsumer;

import net.minecraft.class_1299;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_5250;
import net.minecraft.class_5819;
import net.minecraft.network.chat.Component;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class Entity {
    private static final AtomicInteger ENTITY_COUNTER = new AtomicInteger();

    private final EntityType<?> type;
    private Level level;
    private int id = ENTITY_COUNTER.incrementAndGet();
    protected UUID uuid = UUID.randomUUID();
    protected final class_5819 random = RandomSource.create();
    private class_243 position = new class_243(0, 0, 0);
    private class_243 deltaMovement = new class_243(0, 0, 0);
    public boolean hurtMarked;
    public int tickCount;
    private boolean removed;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
    }

    public class_1299<?> getType() {
        return (class_1299<?>) type;
    }

    public class_1937 level() {
        return (class_1937) level;
    }

    public void setLevel(Level level) {
        this.level = level;
    }

    public class_5819 getRandom() {
        return random;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public UUID getUUID() {
        return uuid;
    }

    public class_243 position() {
        return position;
    }

    public void setPos(double x, double y, double z) {
        this.position = new class_243(x, y, z);
    }

    public void setPos(Vec3 position) {
        setPos(position.x, position.y, position.z);
    }

    public double getX() {
        return position.x;
    }

    public double getY() {
        return position.y;
    }

    public double getZ() {
        return position.z;
    }

    public double distanceToSqr(double x, double y, double z) {
        final var dx = getX() - x;
        final var dy = getY() - y;
        final var dz = getZ() - z;
        return dx * dx + dy * dy + dz * dz;
    }

    public double distanceToSqr(Vec3 point) {
        return distanceToSqr(point.x, point.y, point.z);
    }

    public float distanceTo(Entity other) {
        return (float) Math.sqrt(distanceToSqr(other.position()));
    }

    public class_243 getDeltaMovement() {
        return deltaMovement;
    }

    public void setDeltaMovement(Vec3 motion) {
        this.deltaMovement = new class_243(motion.x, motion.y, motion.z);
    }

    public void addDeltaMovement(Vec3 motion) {
        setDeltaMovement(deltaMovement.add(motion));
    }

    public Component getName() {
        return getTypeName();
    }

    public class_5250 getTypeName() {
        return Component.translatable("entity." + EntityType.getKey(type).getNamespace() + "." + EntityType.getKey(type).getPath());
    }

    public boolean isRemoved() {
        return removed;
    }

    public boolean isAlive() {
        return !removed;
    }

    public void discard() {
        removed = true;
        level.removeEntity(this);
    }

    /**
     * One game tick of this entity; the level calls it for every entity it holds.
     */
    public void tick() {
        tickCount++;
    }

    /**
     * Hands the entity's game event listeners to the level; the stand-in level keeps none.
     */
    public void updateDynamicGameEventListener(BiConsumer<?, ?> action) {
    }

    public int m_19879_() {
        return getId();
    }

    public UUID m_20148_() {
        return getUUID();
    }

    public class_243 m_20182_() {
        return position();
    }

    public class_1937 m_9236_() {
        return level();
    }

    public Component m_7755_() {
        return getName();
    }
}
