// Stand-in for Minecraft's Entity under its intermediary name.
package net.minecraft;

import java.util.UUID;
import java.util.function.BiConsumer;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class class_1297 extends Entity {

    public class_1297(EntityType<?> type, Level level) {
        super(type, level);
        method_5693();
    }

    public class_1299<?> method_5864() {
        return getType();
    }

    public class_1937 method_37908() {
        return level();
    }

    public int method_5628() {
        return getId();
    }

    public UUID method_5667() {
        return getUUID();
    }

    public class_1542 method_5706(net.minecraft.world.level.ItemLike item) {
        return spawnAtLocation(item);
    }

    public class_243 method_33571() {
        return getEyePosition();
    }

    public void method_43077(net.minecraft.sounds.SoundEvent sound) {
        playSound(sound);
    }

    public class_5819 method_59922() {
        return getRandom();
    }

    public class_2338 method_24515() {
        return blockPosition();
    }

    public class_8109 method_48923() {
        return damageSources();
    }

    public class_243 method_19538() {
        return position();
    }

    public Component method_5477() {
        return getName();
    }

    public Component method_5476() {
        return getName();
    }

    /**
     * A player starts seeing this entity (it came within the tracking range); nothing by default.
     */
    public void method_5837(class_3222 player) {
    }

    /**
     * A player stops seeing this entity (it left the range, or one of them left the level).
     */
    public void method_5742(class_3222 player) {
    }

    public double method_23317() {
        return getX();
    }

    public double method_23318() {
        return getY();
    }

    public double method_23321() {
        return getZ();
    }

    public void method_42147(BiConsumer<?, ?> action) {
        updateDynamicGameEventListener(action);
    }

    /**
     * The packet that shows this entity to clients; the stand-in's client reads entities from the
     * server level, so no entity sends one.
     */
    public class_2596<class_2602> method_18002() {
        return null;
    }
    // The synched values, the dimensions, the riding, the save data and the ticking of an entity,
    // under the names the mod's entities call and override. The game ticks an entity through
    // method_5773, saves it through method_5652 and loads it through method_5749; each of these
    // then runs the Mojang-named method, so overrides under either name run once.

    protected final class_2945 field_6011 = new class_2945(this);
    protected final class_5819 field_5974 = random;
    public int field_6012;
    public boolean field_6037;
    public double field_6014;
    public double field_6036;
    public double field_5969;
    public double field_6038;
    public double field_5971;
    public double field_5989;
    public float field_5982;
    private class_4048 dimensions = getType().method_18386();

    public class_2945 method_5841() {
        return field_6011;
    }

    /**
     * Defines the default of every synched value; run once, when the entity is made.
     */
    protected void method_5693() {
        defineSynchedData();
    }

    public void method_5773() {
        tick();
    }

    @Override
    public void tick() {
        field_5982 = getYRot();
        field_6014 = field_6038 = getX();
        field_6036 = field_5971 = getY();
        field_5969 = field_5989 = getZ();
        super.tick();
        field_6012 = tickCount;
        method_5670();
        if (getVehicle() instanceof class_1297 vehicle) vehicle.positionRider(this);
    }

    public void method_5670() {
    }

    protected void method_5852() {
    }

    protected void method_5652(class_2487 tag) {
        addAdditionalSaveData(tag);
    }

    protected void method_5749(class_2487 tag) {
        readAdditionalSaveData(tag);
    }

    public boolean method_31746() {
        return true;
    }

    public class_4048 method_18377(class_4050 pose) {
        return getType().method_18386();
    }

    public void method_18382() {
        dimensions = method_18377(class_4050.field_18076);
    }

    public float method_17681() {
        return dimensions.field_18067;
    }

    public float method_17682() {
        return dimensions.field_18068;
    }

    @Override
    public class_238 getBoundingBox() {
        return dimensions.method_30231(getX(), getY(), getZ());
    }

    public class_238 method_5829() {
        return getBoundingBox();
    }

    public double method_23320() {
        return getY() + method_17682() * 0.85;
    }

    public void method_5838(int id) {
        setId(id);
    }

    public void method_31471(class_2604 packet) {
        setId(packet.method_11167());
    }

    public float method_36454() {
        return getYRot();
    }

    public float method_36455() {
        return getXRot();
    }

    public void method_36456(float yRot) {
        setYRot(yRot);
    }

    public void method_36457(float xRot) {
        setXRot(xRot);
    }

    protected void method_5710(float yRot, float xRot) {
        setYRot(yRot % 360.0F);
        setXRot(xRot % 360.0F);
    }

    public void method_5808(double x, double y, double z, float yRot, float xRot) {
        // Unlike the game's moveTo, the old position and rotation are left as they were.
        setPos(x, y, z);
        setYRot(yRot);
        setXRot(xRot);
    }

    public void method_29495(Vec3 position) {
        method_5808(position.x, position.y, position.z, getYRot(), getXRot());
    }

    public void method_5814(double x, double y, double z) {
        setPos(x, y, z);
    }

    public void method_33574(Vec3 position) {
        setPos(position);
    }

    public void method_5636(float yBodyRot) {
    }

    public void method_5847(float yHeadRot) {
    }

    public float method_5791() {
        return 0;
    }

    public class_243 method_18798() {
        return getDeltaMovement();
    }

    public void method_5875(boolean noGravity) {
        setNoGravity(noGravity);
    }

    public boolean method_5740() {
        return isNoGravity();
    }

    /**
     * Whether the entity is drawn at that squared distance from the camera: within 64 times the
     * size of its box.
     */
    public boolean method_5640(double distance) {
        final var box = method_5829();
        // A 0.6 by 1.8 by 0.6 box averages 1.0, so it shows below 4096; unlike the game, a NaN
        // size is not set to 1 and no view scale applies.
        final var size = (box.maxX - box.minX + box.maxY - box.minY + box.maxZ - box.minZ) / 3 * 64;
        return distance < size * size;
    }

    public void method_18799(Vec3 motion) {
        setDeltaMovement(motion);
    }

    public void method_45319(Vec3 motion) {
        addDeltaMovement(motion);
    }

    /**
     * Adds the input, turned by the entity's yaw and scaled by speed, to its motion.
     */
    public void method_5724(float speed, Vec3 input) {
        final var lengthSqr = input.lengthSqr();
        if (lengthSqr < 1.0E-7) return;
        final var scaled = (lengthSqr > 1.0 ? input.normalize() : input).scale(speed);
        final var sin = Math.sin(getYRot() * Math.PI / 180.0);
        final var cos = Math.cos(getYRot() * Math.PI / 180.0);
        setDeltaMovement(getDeltaMovement().add(scaled.x * cos - scaled.z * sin, scaled.y, scaled.z * cos + scaled.x * sin));
    }

    /**
     * Moves by the motion given; the stand-in world has no collisions.
     */
    public void method_5784(class_1313 type, Vec3 motion) {
        setPos(getX() + motion.x, getY() + motion.y, getZ() + motion.z);
        checkInsideBlocks();
    }

    /**
     * After a move, on the server, each block the entity's box is inside learns of it
     * (entityInside).
     */
    protected void checkInsideBlocks() {
        // Unlike the game, which runs entityInside on both sides and through the whole box, this
        // skips the client and stops once the entity is removed.
        if (level().isClientSide) return;
        final var box = method_5829();
        for (int x = (int) Math.floor(box.minX + 1e-7); x <= (int) Math.floor(box.maxX - 1e-7); x++)
            for (int y = (int) Math.floor(box.minY + 1e-7); y <= (int) Math.floor(box.maxY - 1e-7); y++)
                for (int z = (int) Math.floor(box.minZ + 1e-7); z <= (int) Math.floor(box.maxZ - 1e-7); z++) {
                    final var pos = new class_2338(x, y, z);
                    final var state = level().method_8320(pos);
                    if (!state.method_26215()) state.getBlock().method_9548(state, level(), pos, this);
                    if (isRemoved()) return;
                }
    }

    public boolean method_24828() {
        return onGround();
    }

    public void method_24830(boolean onGround) {
        setOnGround(onGround);
    }

    /**
     * The height the entity steps up; the stand-in world has no collisions, so it is not kept.
     */
    public void method_49477(float maxUpStep) {
    }

    public boolean method_5799() {
        return isInWater();
    }

    public boolean method_5816() {
        return isInWaterOrBubble();
    }

    public boolean method_26319(class_3610 state) {
        return false;
    }

    public boolean method_5675() {
        return true;
    }

    public boolean method_30948() {
        return false;
    }

    public boolean method_5810() {
        return false;
    }

    public boolean method_5863() {
        return false;
    }

    public boolean method_5701() {
        return false;
    }

    public void method_5783(net.minecraft.sounds.SoundEvent sound, float volume, float pitch) {
        playSound(sound, volume, pitch);
    }

    public boolean method_31481() {
        return isRemoved();
    }

    public boolean method_5805() {
        return isAlive();
    }

    private int airSupply = 300;

    public int method_5669() {
        return airSupply;
    }

    public void method_5855(int airSupply) {
        this.airSupply = airSupply;
    }

    public int method_5748() {
        return 300;
    }

    public int method_31477() {
        return blockPosition().getX();
    }

    public int method_31479() {
        return blockPosition().getZ();
    }

    public class_3419 method_5634() {
        return class_3419.of(getSoundSource());
    }

    /**
     * Whether the entity may go to another dimension.
     */
    public boolean method_5822() {
        return true;
    }

    public void method_31472() {
        discard();
    }

    public boolean method_5779(class_1297 entity) {
        return this == entity;
    }

    public boolean method_5679(class_1282 source) {
        // Never invulnerable; the game counts removal, the invulnerable flag and fire immunity.
        return false;
    }

    /**
     * Damage to an entity that is not living is refused unless the entity takes it.
     */
    public boolean method_5643(class_1282 source, float amount) {
        return false;
    }

    public class_1799 method_31480() {
        return class_1799.field_8037;
    }

    public class_1269 method_5688(class_1657 player, class_1268 hand) {
        return class_1269.field_5811;
    }

    public double method_5707(Vec3 point) {
        return distanceToSqr(point);
    }

    public double method_5858(class_1297 entity) {
        return distanceToSqr(entity.position());
    }

    public class_1542 method_5775(ItemStack stack) {
        if (stack.isEmpty()) return null;
        // Unlike the game, this also drops on the client and sets no pickup delay.
        final var drop = new net.minecraft.world.entity.item.ItemEntity(level(), getX(), getY(), getZ(), stack);
        level().addFreshEntity(drop);
        return drop;
    }

    public boolean method_5787() {
        return !level().isClientSide;
    }

    // Saving and loading: the game writes an entity's type id and its data to a tag, and makes it
    // again from that tag (EntityType.create).

    public class_2487 method_5647(class_2487 tag) {
        tag.put("Pos", newDoubleList(getX(), getY(), getZ()));
        tag.put("Motion", newDoubleList(getDeltaMovement().x, getDeltaMovement().y, getDeltaMovement().z));
        // Rotation is doubles here, floats in the game, and is read back as doubles only, so a
        // float list leaves it unset.
        tag.put("Rotation", newDoubleList(getYRot(), getXRot()));
        tag.putBoolean("OnGround", onGround());
        tag.putUUID("UUID", getUUID());
        method_5652(tag);
        return tag;
    }

    public boolean method_5662(class_2487 tag) {
        // Any removed entity is refused; the game still saves one whose removal reason keeps it.
        if (isRemoved() || isPassenger() || !method_31746()) return false;
        tag.putString("id", EntityType.getKey(getType()).toString());
        method_5647(tag);
        return true;
    }

    public void method_5651(class_2487 tag) {
        final var pos = tag.getList("Pos", net.minecraft.nbt.Tag.TAG_DOUBLE);
        final var motion = tag.getList("Motion", net.minecraft.nbt.Tag.TAG_DOUBLE);
        final var rotation = tag.getList("Rotation", net.minecraft.nbt.Tag.TAG_DOUBLE);
        if (pos.size() == 3) setPos(number(pos, 0), number(pos, 1), number(pos, 2));
        if (motion.size() == 3) setDeltaMovement(new class_243(number(motion, 0), number(motion, 1), number(motion, 2)));
        if (rotation.size() == 2) {
            setYRot((float) number(rotation, 0));
            setXRot((float) number(rotation, 1));
        }
        setOnGround(tag.getBoolean("OnGround"));
        if (tag.hasUUID("UUID")) uuid = tag.getUUID("UUID");
        method_5749(tag);
    }

    private static double number(net.minecraft.nbt.ListTag list, int index) {
        return ((net.minecraft.nbt.NumericTag) list.get(index)).getAsNumber().doubleValue();
    }

    // Riding: a passenger rides its vehicle; the vehicle places it every tick.

    public java.util.List<class_1297> method_5685() {
        return getPassengers();
    }

    public class_1297 method_31483() {
        return getFirstPassenger();
    }

    public boolean method_5626(class_1297 passenger) {
        return getPassengers().contains(passenger);
    }

    public class_1297 method_5854() {
        return getVehicle();
    }

    public boolean method_5804(class_1297 vehicle) {
        if (vehicle == getVehicle() || !vehicle.method_5818(this)) return false;
        if (getVehicle() != null) method_5848();
        setVehicle(vehicle);
        vehicle.method_5627(this);
        return true;
    }

    public void method_5848() {
        final var vehicle = getVehicle();
        if (vehicle == null) return;
        setVehicle(null);
        vehicle.removePassengerEntry(this);
    }

    protected boolean method_5818(class_1297 passenger) {
        return getPassengers().isEmpty();
    }

    protected void method_5627(class_1297 passenger) {
        addPassengerEntry(passenger);
    }

    public class_1309 method_5642() {
        return null;
    }

    public double method_5621() {
        return method_17682() * 0.75;
    }

    public double method_5678() {
        return 0.0;
    }

    protected void method_5865(class_1297 passenger, class_4738 callback) {
        if (!method_5626(passenger)) return;
        callback.accept(passenger, getX(), getY() + method_5621() + passenger.method_5678(), getZ());
    }

    /**
     * Places a passenger on this vehicle; the game does this when the passenger ticks.
     */
    public void positionRider(class_1297 passenger) {
        method_5865(passenger, class_1297::method_5814);
    }

    public interface class_4738 {
        void accept(class_1297 entity, double x, double y, double z);
    }

    protected void method_5712(class_2338 pos, class_2680 state) {
    }
}
