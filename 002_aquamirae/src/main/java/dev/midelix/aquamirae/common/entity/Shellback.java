/*
 * A rideable, tameable mob that walks on water and carries up to two saddles, chest flags for
 * indices 0 to 3, a shared inventory and one hitbox part per ShellbackChestType value. Saddle
 * count and chest flags live in synced entity data, so clients see them, and save/load copies them
 * to and from NBT. Each tick records the old horizontal position, runs the vanilla tick, holds the
 * body on the water surface, spawns client trail particles from the movement delta, then moves the
 * chest parts around the turned body. A player mounting an untamed one tames it; while ridden,
 * tickRidden steers through mountYRot and getRiddenInput gives forward motion only when saddled.
 */
package dev.midelix.aquamirae.common.entity;

import dev.midelix.aquamirae.api.common.entity.MultipartEntity;
import dev.midelix.aquamirae.common.entity.ai.ShellbackStrollGoal;
import dev.midelix.aquamirae.common.entity.ai.navigation.WaterWalkerPathNavigation;
import dev.midelix.aquamirae.common.entity.inventory.ShellbackInventory;
import dev.midelix.aquamirae.config.CommonConfig;
import dev.midelix.aquamirae.config.ConfiguredAttribute;
import dev.midelix.aquamirae.registry.AquamiraeSounds;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.game.ClientboundAddEntityPacket;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.Mth;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.PlayerRideable;
import net.minecraft.world.entity.Saddleable;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.pathfinder.PathType;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.constant.DefaultAnimations;
import software.bernie.geckolib.util.GeckoLibUtil;

public class Shellback extends TamableAnimal implements MultipartEntity, GeoEntity, PlayerRideable, Saddleable {

    /**
     * Caps the saddle count and is also the passenger limit in canAddPassenger, whatever number of
     * saddles is fitted.
     */
    public static final int MAX_SADDLES = 2;

    /**
     * Defaults to 0 in defineSynchedData; written only through setSaddleCount, which clamps it.
     */
    protected static final EntityDataAccessor<Integer> DATA_ID_SADDLE_COUNT = SynchedEntityData.defineId(Shellback.class, EntityDataSerializers.INT);
    /**
     * One flag per chest index; setChest and hasChest map indices 0 to 3 onto these four accessors
     * by hand.
     */
    protected static final EntityDataAccessor<Boolean> DATA_ID_CHEST_0 = SynchedEntityData.defineId(Shellback.class, EntityDataSerializers.BOOLEAN);
    protected static final EntityDataAccessor<Boolean> DATA_ID_CHEST_1 = SynchedEntityData.defineId(Shellback.class, EntityDataSerializers.BOOLEAN);
    protected static final EntityDataAccessor<Boolean> DATA_ID_CHEST_2 = SynchedEntityData.defineId(Shellback.class, EntityDataSerializers.BOOLEAN);
    protected static final EntityDataAccessor<Boolean> DATA_ID_CHEST_3 = SynchedEntityData.defineId(Shellback.class, EntityDataSerializers.BOOLEAN);

    /**
     * Holds parts in ShellbackChestType order; the list index is the chest index that
     * dropChestContents uses and the offset from the parent's id in recreateFromPacket.
     */
    @Getter
    private final List<ShellbackChestPart> subParts;
    @Getter
    private final ShellbackInventory inventory;

    protected final AnimatableInstanceCache cache;
    /**
     * Counts open chest views; onChestOpen and onChestClose must be paired, and isInventoryOpen is
     * true while any is open.
     */
    protected int openCount = 0;
    /**
     * Yaw used while ridden; reset to the current yaw on every player mount and changed only by
     * tickRidden.
     */
    protected float mountYRot = 0;

    public Shellback(EntityType<? extends Shellback> type, Level level) {
        super(type, level);
        this.cache = GeckoLibUtil.createInstanceCache(this);
        this.inventory = new ShellbackInventory(this);
        // A water malus of zero means paths through water cost no more than paths over land.
        this.setPathfindingMalus(PathType.WATER, 0);

        final var partTypes = ShellbackChestType.values();
        this.subParts = new ArrayList<>(partTypes.length);
        for (var partType : partTypes) {
            this.subParts.add(new ShellbackChestPart(this, partType));
        }
    }

    public void setSaddleCount(int count) {
        // Out-of-range values are clamped, so a saved count of 5 becomes 2 and -1 becomes 0.
        this.entityData.set(DATA_ID_SADDLE_COUNT, Mth.clamp(count, 0, MAX_SADDLES));
    }

    public int getSaddleCount() {
        return this.entityData.get(DATA_ID_SADDLE_COUNT);
    }

    /**
     * Returns false and changes nothing when already at MAX_SADDLES; a null source adds the saddle
     * without a sound.
     */
    public boolean addSaddle(@Nullable SoundSource source) {
        if (this.getSaddleCount() >= MAX_SADDLES) return false;
        this.setSaddleCount(this.getSaddleCount() + 1);
        if (source != null) {
            this.level().playSound(null, this, SoundEvents.HORSE_SADDLE, source, 1.0F, 1.0F);
        }
        return true;
    }

    /**
     * Each call drops one saddle item and plays the shear sound; it returns false with no drop
     * when there are no saddles.
     */
    public boolean removeSaddle() {
        if (this.getSaddleCount() <= 0) return false;
        this.setSaddleCount(this.getSaddleCount() - 1);
        this.spawnAtLocation(Items.SADDLE);
        this.level().playSound(null, this, SoundEvents.SHEEP_SHEAR, SoundSource.NEUTRAL, 0.8F, 1.0F);
        return true;
    }

    /**
     * chestIndex must be a valid index into subParts, or the list lookup throws. Each non-empty
     * slot is dropped and then set to empty, so the contents leave the inventory.
     */
    public void dropChestContents(int chestIndex) {
        final var chestView = this.inventory.createChestView(this.subParts.get(chestIndex), chestIndex);
        for (int i = 0; i < chestView.getContainerSize(); ++i) {
            final var stack = chestView.getItem(i);
            if (stack.isEmpty()) continue;
            this.spawnAtLocation(stack);
            chestView.setItem(i, ItemStack.EMPTY);
        }
    }

    @Override
    public boolean isSaddleable() {
        // Babies can't take saddles.
        return !this.isBaby();
    }

    @Override
    public void equipSaddle(ItemStack itemStack, @Nullable SoundSource soundSource) {
        this.addSaddle(soundSource);
    }

    @Override
    public boolean isSaddled() {
        return this.getSaddleCount() > 0;
    }

    public void onChestOpen() {
        this.openCount++;
    }

    public void onChestClose() {
        // Clamped so an unmatched close can't push the count below zero and keep isInventoryOpen
        // wrong.
        this.openCount = Math.max(0, this.openCount - 1);
    }

    public boolean isInventoryOpen() {
        return this.openCount > 0;
    }

    public void setChest(int index, boolean value) {
        if (index == 0) this.entityData.set(DATA_ID_CHEST_0, value);
        if (index == 1) this.entityData.set(DATA_ID_CHEST_1, value);
        if (index == 2) this.entityData.set(DATA_ID_CHEST_2, value);
        if (index == 3) this.entityData.set(DATA_ID_CHEST_3, value);
    }

    public boolean hasChest(int index) {
        if (index == 0) return this.entityData.get(DATA_ID_CHEST_0);
        if (index == 1) return this.entityData.get(DATA_ID_CHEST_1);
        if (index == 2) return this.entityData.get(DATA_ID_CHEST_2);
        if (index == 3) return this.entityData.get(DATA_ID_CHEST_3);
        // Any index outside 0 to 3 reads as having no chest.
        return false;
    }

    @Override
    public InteractionResult mobInteract(Player player, InteractionHand hand) {
        // Checks run in order: shears remove a saddle before a saddle is added, and mounting comes
        // last. The client returns success without changing anything; only the server changes the
        // count and the item.
        if (this.isBaby()) return super.mobInteract(player, hand);
        final var stack = player.getItemInHand(hand);
        if (stack.is(Items.SHEARS) && this.isSaddled()) {
            if (!this.level().isClientSide()) {
                this.removeSaddle();
                // Creative players keep their shears undamaged and their saddles unspent.
                if (!player.getAbilities().instabuild) {
                    stack.hurtAndBreak(1, player, this.getSlotForHand(hand));
                }
            }
            return InteractionResult.sidedSuccess(this.level().isClientSide());
        }
        if (stack.is(Items.SADDLE) && this.getSaddleCount() < MAX_SADDLES) {
            if (!this.level().isClientSide()) {
                this.addSaddle(SoundSource.NEUTRAL);
                if (!player.getAbilities().instabuild) {
                    stack.shrink(1);
                }
            }
            return InteractionResult.sidedSuccess(this.level().isClientSide());
        }
        // Mounting doesn't need a saddle; an unsaddled mount can be ridden but getRiddenInput
        // gives it no movement.
        if (this.canAddPassenger(player)) {
            this.doPlayerRide(player);
            return InteractionResult.sidedSuccess(this.level().isClientSide());
        }
        return super.mobInteract(player, hand);
    }

    @Override
    public void addPassenger(Entity passenger) {
        // Every player mount reseeds mountYRot so steering starts from the current heading; only
        // an untamed mob is tamed and made persistent.
        super.addPassenger(passenger);
        if (passenger instanceof Player player) {
            this.mountYRot = this.getYRot();
            if (this.isTame()) return;
            this.tame(player);
            this.setPersistenceRequired();
        }
    }

    @Nullable
    @Override
    public LivingEntity getControllingPassenger() {
        // Only a player in the first seat steers; otherwise control falls back to the superclass.
        return this.getFirstPassenger() instanceof Player player ? player : super.getControllingPassenger();
    }

    @Override
    public Vec3 getPassengerRidingPosition(Entity entity) {
        // Lifts every rider 0.1 above the default seat.
        return super.getPassengerRidingPosition(entity).add(0.0, 0.1f, 0.0);
    }

    protected boolean canAddPassenger(Entity passenger) {
        // Limits riders to MAX_SADDLES passengers, counting riders only, not saddles.
        return this.getPassengers().size() < MAX_SADDLES;
    }

    /**
     * Turn rate grows with speed: at horizontal speed 0.15 with a movement attribute of 0.3 the
     * factor is 0.5, so full strafe input turns 2 degrees per tick, and none when standing still.
     * Backing up flips the direction, and writing every yaw field, yRotO included, stops the turn
     * being interpolated from an older angle.
     */
    protected void tickRidden(Player player, Vec3 travelVector) {
        if (player.xxa != 0) {
            final var delta = this.getDeltaMovement();
            final double currentSpeed = Math.sqrt(delta.x * delta.x + delta.z * delta.z);
            final var maxSpeed = this.getAttributeValue(Attributes.MOVEMENT_SPEED);
            final float speedFactor = (float) Mth.clamp(currentSpeed / maxSpeed, 0.0, 1.0);
            final float direction = player.zza < 0.0f ? -1.0f : 1.0f;
            this.mountYRot -= player.xxa * 4.0f * speedFactor * direction;
        }
        this.setRot(this.mountYRot, this.getXRot());
        this.yHeadRot = this.mountYRot;
        this.yBodyRot = this.mountYRot;
        this.yRotO = this.mountYRot;
    }

    /**
     * Sideways input is left out because strafe steers in tickRidden; backward input is halved, so
     * -1 becomes -0.5.
     */
    protected Vec3 getRiddenInput(Player player, Vec3 travelVector) {
        if (!this.isSaddled()) return Vec3.ZERO;
        float forward = player.zza;
        if (forward < 0.0f) forward *= 0.5f;
        return new Vec3(0.0, 0.0, forward);
    }

    protected float getRiddenSpeed(Player player) {
        return (float) this.getAttributeValue(Attributes.MOVEMENT_SPEED);
    }

    /**
     * The first rider sits 0.33 forward and the second 0.55 back, both swaying with the walk. The
     * passenger's attachment point is subtracted so that point, not its origin, lands on the seat.
     */
    protected void positionRider(Entity passenger, MoveFunction callback) {
        if (!this.hasPassenger(passenger)) return;
        final boolean firstPassenger = this.getFirstPassenger() == passenger;
        final var walkOffset = this.bodyWalkOffset(0.33f);
        final var riderOffset = this.rotatedOffset(0f, firstPassenger ? 0.33f : -0.55f);
        final var position = this.getPassengerRidingPosition(passenger);
        final var point = passenger.getVehicleAttachmentPoint(this);
        callback.accept(passenger,
                position.x - point.x + walkOffset.x + riderOffset.x,
                position.y - point.y,
                position.z - point.z + walkOffset.z + riderOffset.z
        );
    }

    @Override
    public void addAdditionalSaveData(CompoundTag tag) {
        super.addAdditionalSaveData(tag);
        // Inventory contents are written into the same tag as the saddle and chest keys.
        this.inventory.save(tag, this.level().registryAccess());
        tag.putInt("SaddleCount", this.getSaddleCount());
        tag.putBoolean("HasChest0", this.hasChest(0));
        tag.putBoolean("HasChest1", this.hasChest(1));
        tag.putBoolean("HasChest2", this.hasChest(2));
        tag.putBoolean("HasChest3", this.hasChest(3));
    }

    @Override
    public void readAdditionalSaveData(CompoundTag tag) {
        super.readAdditionalSaveData(tag);
        this.inventory.load(tag, this.level().registryAccess());
        // Missing keys read as 0 and false, so an old tag loads with no saddles or chests; the
        // setter clamps bad counts.
        this.setSaddleCount(tag.getInt("SaddleCount"));
        this.setChest(0, tag.getBoolean("HasChest0"));
        this.setChest(1, tag.getBoolean("HasChest1"));
        this.setChest(2, tag.getBoolean("HasChest2"));
        this.setChest(3, tag.getBoolean("HasChest3"));
    }

    @Override
    public boolean isFood(ItemStack stack) {
        // No item counts as food for this mob.
        return false;
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        // Every accessor must be defined here, or reading it through entityData fails.
        builder.define(DATA_ID_SADDLE_COUNT, 0);
        builder.define(DATA_ID_CHEST_0, false);
        builder.define(DATA_ID_CHEST_1, false);
        builder.define(DATA_ID_CHEST_2, false);
        builder.define(DATA_ID_CHEST_3, false);
    }

    @Override
    protected void dropEquipment() {
        // Each flagged chest drops its contents and then a chest block, and one saddle drops per
        // fitted saddle. Chest index i reads subParts at i, so every flagged index needs a
        // matching part.
        super.dropEquipment();
        for (int i = 0; i < 4; ++i) {
            if (this.hasChest(i)) {
                this.dropChestContents(i);
                this.spawnAtLocation(Blocks.CHEST);
            }
        }
        for (int i = 0; i < this.getSaddleCount(); ++i) {
            this.spawnAtLocation(Items.SADDLE);
        }
    }

    @Override
    public boolean canBeCollidedWith() {
        // Keeps the body solid to other entities, while isPushable below stops them shoving it.
        return true;
    }

    @Override
    public boolean isPushable() {
        return false;
    }

    @Override
    public boolean canStandOnFluid(FluidState state) {
        // Water counts as solid ground, which with the custom navigation lets it walk across the
        // surface.
        return state.is(FluidTags.WATER);
    }

    @Override
    public void tick() {
        // The position is taken before super.tick so the particle delta is this tick's movement;
        // parts move last to follow the final position.
        final double prevX = this.getX();
        final double prevZ = this.getZ();
        super.tick();
        this.floatOnWater();
        this.checkInsideBlocks();
        this.spawnTrailParticles(prevX, prevZ);
        this.updatePartPositions();
    }

    @Override
    public void aiStep() {
        super.aiStep();
        // Heals 1 health once every 20 ticks, on ticks where tickCount is a multiple of 20.
        if ((this.tickCount % 20) != 0) return;
        this.heal(1f);
    }

    @Override
    public void recreateFromPacket(ClientboundAddEntityPacket packet) {
        super.recreateFromPacket(packet);
        // Client parts get consecutive ids right after the parent: a parent with id 100 gets parts
        // 101, 102 and so on.
        for (int i = 0; i < this.subParts.size(); ++i) {
            this.subParts.get(i).setId(i + 1 + packet.getId());
        }
    }

    @Override
    protected void registerGoals() {
        // The stroll goal at priority 3 with speed 1 is the only goal registered.
        this.goalSelector.addGoal(3, new ShellbackStrollGoal(this, 1));
    }

    @Override
    protected PathNavigation createNavigation(Level level) {
        // Replaces the default navigator so paths can run over water.
        return new WaterWalkerPathNavigation(this, level);
    }

    @Override
    protected void playStepSound(BlockPos pos, BlockState state) {
        this.playSound(AquamiraeSounds.ENTITY_SCUTTLER_STEP, 0.4f, 1);
    }

    @Override
    protected SoundEvent getHurtSound(DamageSource source) {
        return AquamiraeSounds.ENTITY_SCUTTLER_HURT;
    }

    @Override
    protected SoundEvent getDeathSound() {
        return AquamiraeSounds.ENTITY_SCUTTLER_DEATH;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // One controller with a 10-tick transition that always plays the walk animation.
        controllers.add(new AnimationController<>(this, "Default", 10,
                state -> state.setAndContinue(DefaultAnimations.WALK)));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }

    @Override
    @Nullable
    public AgeableMob getBreedOffspring(ServerLevel serverLevel, AgeableMob ageableMob) {
        // Breeding gives no offspring.
        return null;
    }

    @Override
    public SpawnGroupData finalizeSpawn(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnType, @Nullable SpawnGroupData spawnGroupData) {
        // Configured attributes are applied before the superclass finalizes the spawn.
        ConfiguredAttribute.applyAttributes(this, CommonConfig.SHELLBACK_ATTRIBUTES);
        return super.finalizeSpawn(level, difficulty, spawnType, spawnGroupData);
    }

    protected void doPlayerRide(Player player) {
        // Mounting runs on the server only; the player is turned to face the mob's direction
        // first.
        if (this.level().isClientSide) return;
        player.setYRot(this.getYRot());
        player.setXRot(this.getXRot());
        player.startRiding(this);
    }

    protected Vec3 bodyWalkOffset(float distance) {
        // Sway follows the walk cycle: a walk position of 5 gives 0.5, and sin(0.5π + 0.2) is
        // about 0.98. The (cos, sin) of yaw is the sideways axis, so the offset rocks side to side
        // by up to distance.
        final float scuttlerWalk = this.walkAnimation.position(0.0f) * 0.1f;
        final float sway = Mth.sin(scuttlerWalk * Mth.PI + 0.2f);
        final float yawRad = this.getYRot() * Mth.DEG_TO_RAD;
        return new Vec3(
                Mth.cos(yawRad) * sway * distance,
                0.0,
                Mth.sin(yawRad) * sway * distance
        );
    }

    protected void spawnTrailParticles(double prevX, double prevZ) {
        // Particles are visual, so the server returns at once, and a tick with no horizontal
        // movement spawns none.
        if (!this.level().isClientSide()) return;
        final double dx = this.getX() - prevX;
        final double dz = this.getZ() - prevZ;
        if (dx == 0.0 && dz == 0.0) return;
        final var rand = this.getRandom();
        // Spawns 3 to 5 samples at random points in the box footprint, using the width for both x
        // and z.
        final int count = 3 + rand.nextInt(3);
        for (int i = 0; i < count; ++i) {
            final double spawnX = this.getBoundingBox().minX + rand.nextDouble() * this.getBbWidth();
            final double spawnZ = this.getBoundingBox().minZ + rand.nextDouble() * this.getBbWidth();
            final double spawnY = this.getY();
            final var blockPos = BlockPos.containing(spawnX, spawnY - 0.1, spawnZ);
            final var blockState = this.level().getBlockState(blockPos);
            // Being in water turns every sample into a splash, whatever block lies below.
            if (blockState.is(Blocks.WATER) || this.isInWater()) {
                this.level().addParticle(ParticleTypes.SPLASH,
                        spawnX, spawnY + 0.25, spawnZ,
                        rand.nextGaussian() * 0.05, 0.05 + rand.nextDouble() * 0.1, rand.nextGaussian() * 0.05);
                continue;
            }
            if (!blockState.isAir()) {
                // Block particles take the texture of the block under the sample and are thrown
                // opposite the movement at three times the tick delta.
                this.level().addParticle(new BlockParticleOption(ParticleTypes.BLOCK, blockState),
                        spawnX, spawnY, spawnZ,
                        dx * -3.0 + rand.nextGaussian() * 0.1, 0.1 + rand.nextDouble() * 0.2, dz * -3.0 + rand.nextGaussian() * 0.1);
            }
        }
    }

    protected void updatePartPositions() {
        final double bodyX = this.getX();
        // Parts sit at 40% of body height, 1.1 to the side and 0.45 forward or back by their
        // type's signs, plus a smaller sway than the riders.
        final double bodyY = this.getY() + this.getBbHeight() * 0.4;
        final double bodyZ = this.getZ();
        final var walkOffset = this.bodyWalkOffset(0.25f);
        for (var part : this.subParts) {
            final var type = part.partType;
            final var partOffset = this.rotatedOffset(1.1f * type.sideSign, 0.45f * type.frontSign);
            // Old positions are set to the current one before moving, so rendering interpolates
            // from the last spot and doesn't jump.
            part.xo = part.getX();
            part.yo = part.getY();
            part.zo = part.getZ();
            part.xOld = part.getX();
            part.yOld = part.getY();
            part.zOld = part.getZ();
            part.setPos(
                    bodyX + walkOffset.x + partOffset.x,
                    bodyY,
                    bodyZ + walkOffset.z + partOffset.z
            );
        }
    }

    protected Vec3 rotatedOffset(float sideOffset, float frontOffset) {
        // Turns a local side/front offset by the body yaw: at 0 degrees it returns (side, 0,
        // front), and at 90 degrees it returns (-front, 0, side).
        final float yawRad = this.yBodyRot * Mth.DEG_TO_RAD;
        final float cosYaw = Mth.cos(yawRad);
        final float sinYaw = Mth.sin(yawRad);
        return new Vec3(
                cosYaw * sideOffset - sinYaw * frontOffset,
                0.0,
                sinYaw * sideOffset + cosYaw * frontOffset
        );
    }

    private void floatOnWater() {
        if (this.isInWater()) {
            final var ctx = CollisionContext.of(this);
            // Stand on the surface when only the top water block is below; otherwise drift upwards.
            if (ctx.isAbove(LiquidBlock.STABLE_SHAPE, this.blockPosition(), true) &&
                    !this.level().getFluidState(this.blockPosition().above()).is(FluidTags.WATER)) {
                this.setOnGround(true);
                return;
            }
            // Halving velocity and adding 0.05 upward each tick slows any sinking and lifts the
            // body to the surface.
            this.setDeltaMovement(this.getDeltaMovement().scale(0.5).add(0.0, 0.05, 0.0));
        }
    }
}
