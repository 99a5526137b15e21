// Stand-in for Minecraft's Entity (Mojang and SRG names): an object in a level, with an id, a
// position and a motion.
package net.minecraft.world.entity;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BiConsumer;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1937;
import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_8109;
import net.minecraft.core.BlockPos;
import net.minecraft.class_5250;
import net.minecraft.class_5819;
import net.minecraft.network.chat.Component;
import net.minecraft.util.RandomSource;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * Keeps an entity's id, position, motion, rotation and riding links as plain fields that change
 * only when a setter is called. Sounds reach a level only on the server side. Tick does no more
 * than count ticks. Eye height and bounding box come straight from the type's width and height.
 */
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
    private boolean noGravity;
    /**
     * hurtMarked under its SRG name; the stand-in sends no motion packets, so neither is read.
     */
    public boolean f_19864_;
    public int tickCount;
    /**
     * tickCount under its SRG name, kept equal to it.
     */
    public int f_19797_;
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

    public class_2338 blockPosition() {
        return BlockPos.containing(position);
    }

    public class_8109 damageSources() {
        return level().damageSources();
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

    /**
     * Drops one of the item at the entity, as an item entity.
     */
    public class_1542 spawnAtLocation(ItemLike item) {
        return ((class_1297) this).method_5775(new class_1799(item));
    }

    /**
     * Always uses 0.85 of the type height. Minecraft reads the eye height from the entity's
     * dimensions, so players and some mobs differ.
     */
    public class_243 getEyePosition() {
        return position.add(0, getType().getHeight() * 0.85, 0);
    }

    public AABB getBoundingBox() {
        final var halfWidth = getType().getWidth() / 2;
        return new AABB(getX() - halfWidth, getY(), getZ() - halfWidth, getX() + halfWidth, getY() + getType().getHeight(), getZ() + halfWidth);
    }

    public boolean isInWater() {
        return !level().method_8316(blockPosition()).method_15769();
    }

    /**
     * Ignores bubble columns, which Minecraft also counts here.
     */
    public boolean isInWaterOrBubble() {
        return isInWater();
    }

    public boolean isUnderWater() {
        return level().getBlockState(BlockPos.containing(getEyePosition())).is(Blocks.WATER);
    }

    public SoundSource getSoundSource() {
        return SoundSource.NEUTRAL;
    }

    /**
     * A sound at this entity, heard by the players of its level.
     */
    public void playSound(SoundEvent sound, float volume, float pitch) {
        // Unlike Minecraft, this plays nothing on a client level and does not check whether the
        // entity is silent.
        if (level() instanceof ServerLevel serverLevel) serverLevel.playSound(null, this, sound, getSoundSource(), volume, pitch);
    }

    public void playSound(SoundEvent sound) {
        playSound(sound, 1, 1);
    }

    // Rotation, ground contact, riding and the save data hooks.
    private float yRot;
    private float xRot;
    private boolean onGround;
    private final java.util.List<class_1297> passengers = new java.util.ArrayList<>();
    private class_1297 vehicle;

    public float getYRot() {
        return yRot;
    }

    public void setYRot(float yRot) {
        this.yRot = yRot;
    }

    public float getXRot() {
        return xRot;
    }

    public void setXRot(float xRot) {
        this.xRot = xRot;
    }

    public boolean onGround() {
        return onGround;
    }

    public void setOnGround(boolean onGround) {
        this.onGround = onGround;
    }

    public java.util.List<class_1297> getPassengers() {
        return java.util.Collections.unmodifiableList(passengers);
    }

    public class_1297 getFirstPassenger() {
        return passengers.isEmpty() ? null : passengers.get(0);
    }

    public class_1297 getVehicle() {
        return vehicle;
    }

    public boolean isPassenger() {
        return vehicle != null;
    }

    public boolean isVehicle() {
        return !passengers.isEmpty();
    }

    protected void setVehicle(class_1297 vehicle) {
        this.vehicle = vehicle;
    }

    protected void addPassengerEntry(Entity passenger) {
        passengers.add((class_1297) passenger);
    }

    protected void removePassengerEntry(Entity passenger) {
        passengers.remove(passenger);
    }

    /**
     * Defines the default of every synched value; run once, when the entity is made.
     */
    protected void defineSynchedData() {
    }

    public net.minecraft.network.syncher.SynchedEntityData getEntityData() {
        return ((class_1297) this).method_5841();
    }

    public net.minecraft.network.syncher.SynchedEntityData m_20088_() {
        return getEntityData();
    }

    protected net.minecraft.nbt.ListTag newDoubleList(double... values) {
        final var list = new net.minecraft.nbt.ListTag();
        for (final var value : values) list.add(net.minecraft.nbt.DoubleTag.valueOf(value));
        return list;
    }

    protected net.minecraft.nbt.ListTag m_20063_(double... values) {
        return newDoubleList(values);
    }

    protected void addAdditionalSaveData(net.minecraft.nbt.CompoundTag tag) {
    }

    protected void readAdditionalSaveData(net.minecraft.nbt.CompoundTag tag) {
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

    public double m_20275_(double x, double y, double z) {
        return distanceToSqr(x, y, z);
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

    /**
     * Whether gravity pulls the entity; the stand-in moves no entity by itself either way.
     */
    public boolean isNoGravity() {
        return noGravity;
    }

    public void setNoGravity(boolean noGravity) {
        this.noGravity = noGravity;
    }

    public void addDeltaMovement(Vec3 motion) {
        setDeltaMovement(deltaMovement.add(motion));
    }

    public void m_246865_(Vec3 motion) {
        addDeltaMovement(motion);
    }

    /**
     * Always the type name. Minecraft returns the custom name when one is set.
     */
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
        // Minecraft's tick also runs the base tick, which updates water, fire and portal state.
        // Here only the counters change.
        tickCount++;
        f_19797_ = tickCount;
    }

    /**
     * Hands the entity's game event listeners to the level; the stand-in level keeps none.
     */
    public void updateDynamicGameEventListener(BiConsumer<?, ?> action) {
    }

    public class_243 m_20182_() {
        return position();
    }

    /**
     * The position between the last tick and this one; the stand-in keeps no earlier position.
     */
    public class_243 getPosition(float partialTick) {
        return position();
    }

    public class_243 m_20318_(float partialTick) {
        return getPosition(partialTick);
    }

    public class_1937 m_9236_() {
        return level();
    }

    public double distanceToSqr(Entity other) {
        return distanceToSqr(other.position());
    }

    public double m_20280_(Entity other) {
        return distanceToSqr(other);
    }

    public boolean m_6084_() {
        return isAlive();
    }

    public void m_216990_(SoundEvent sound) {
        playSound(sound);
    }
}
