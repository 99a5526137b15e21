/*
 * Models a rideable multipart creature that carries up to two saddles and chest flags for indexes
 * 0 to 3, keeping the saddle count and the flags in tracked data defaulted in method_5693 and
 * saved or loaded with ShellbackInventory in method_5652 and method_5749. The constructor builds
 * one ShellbackChestPart per ShellbackChestType value. Each tick records the old X and Z, runs the
 * parent tick, floats, spawns trail particles from the movement delta and moves the parts to
 * follow the body yaw. method_5992 picks saddle removal, saddle addition or boarding, and the ride
 * methods steer through mountYRot. Chest open and close calls must come in pairs to keep openCount
 * right.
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

import net.minecraft.class_1266;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1282;
import net.minecraft.class_1296;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1315;
import net.minecraft.class_1321;
import net.minecraft.class_1408;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1924;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2388;
import net.minecraft.class_2398;
import net.minecraft.class_2404;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2604;
import net.minecraft.class_2680;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3218;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3486;
import net.minecraft.class_3532;
import net.minecraft.class_3610;
import net.minecraft.class_3726;
import net.minecraft.class_3730;
import net.minecraft.class_5134;
import net.minecraft.class_5146;
import net.minecraft.class_5425;
import net.minecraft.class_6026;
import net.minecraft.class_7;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.constant.DefaultAnimations;
import software.bernie.geckolib.util.GeckoLibUtil;

public class Shellback extends class_1321 implements MultipartEntity, GeoEntity, class_6026, class_5146 {

    /**
     * Bounds both the saddle count (through setSaddleCount) and the number of riders (through
     * method_5818), so a full shellback holds two saddles and seats two passengers.
     */
    public static final int MAX_SADDLES = 2;
    /**
     * Stored in field_6011 and defaulted to 0 in method_5693; method_5652 also writes it under the
     * SaddleCount key.
     */
    protected static final class_2940<Integer> DATA_ID_SADDLE_COUNT = class_2945.method_12791(Shellback.class, class_2943.field_13327);
    /**
     * One flag per chest index 0 to 3, picked by setChest and hasChest; any other index is ignored
     * on write and reads as false.
     */
    protected static final class_2940<Boolean> DATA_ID_CHEST_0 = class_2945.method_12791(Shellback.class, class_2943.field_13323);
    protected static final class_2940<Boolean> DATA_ID_CHEST_1 = class_2945.method_12791(Shellback.class, class_2943.field_13323);
    protected static final class_2940<Boolean> DATA_ID_CHEST_2 = class_2945.method_12791(Shellback.class, class_2943.field_13323);
    protected static final class_2940<Boolean> DATA_ID_CHEST_3 = class_2945.method_12791(Shellback.class, class_2943.field_13323);

    /**
     * Filled in ShellbackChestType.values() order, so a part's list index equals its chestIndex
     * (its ordinal); dropChestContents and method_31471 depend on that match.
     */
    @Getter
    private final List<ShellbackChestPart> subParts;
    @Getter
    private final ShellbackInventory inventory;
    protected final AnimatableInstanceCache cache;
    /**
     * Count of open chest views; isInventoryOpen is true while it is above zero, and a close
     * without a matching open leaves it at zero.
     */
    protected int openCount = 0;
    /**
     * Yaw the rider steers; seeded from the current yaw when a player boards, then changed in
     * method_49481 and copied into every rotation field on each ride call.
     */
    protected float mountYRot = 0;

    public Shellback(class_1299<? extends Shellback> type, class_1937 level) {
        super(type, level);
        this.cache = GeckoLibUtil.createInstanceCache(this);
        this.inventory = new ShellbackInventory(this);
        this.method_5941(class_7.field_18, 0);

        // One part per enum constant in declaration order, with list capacity matched to the
        // constant count.
        final var partTypes = ShellbackChestType.values();
        this.subParts = new ArrayList<>(partTypes.length);
        for (final var partType : partTypes)
            subParts.add(new ShellbackChestPart(this, partType));
    }

    // *************************************************************************
    // Saddle Logic
    // *************************************************************************

    public void setSaddleCount(int count) {
        // Passes the value through class_3532.method_15340 with bounds 0 and MAX_SADDLES, so a
        // loaded SaddleCount of 5 is stored as 2 and -1 as 0.
        field_6011.method_12778(DATA_ID_SADDLE_COUNT, class_3532.method_15340(count, 0, MAX_SADDLES));
    }

    public int getSaddleCount() {
        return field_6011.method_12789(DATA_ID_SADDLE_COUNT);
    }

    /**
     * Returns false and changes nothing when already at MAX_SADDLES; a null source adds the saddle
     * without playing a sound, which method_6576 can pass through.
     */
    public boolean addSaddle(@Nullable class_3419 source) {
        if (getSaddleCount() >= MAX_SADDLES) return false;
        setSaddleCount(getSaddleCount() + 1);
        if (source != null) method_37908().method_43129(null, this, class_3417.field_14704, source, 1.0F, 1.0F);
        return true;
    }

    /**
     * Returns false at zero so no field_8175 item is dropped from nothing; otherwise decrements,
     * drops one field_8175 with method_5706 and plays a sound.
     */
    public boolean removeSaddle() {
        if (getSaddleCount() <= 0) return false;
        setSaddleCount(getSaddleCount() - 1);
        method_5706(class_1802.field_8175);
        method_37908().method_43129(null, this, class_3417.field_14975, class_3419.field_15254, 0.8F, 1.0F);
        return true;
    }

    /**
     * Spawns each non-empty stack of the chest view with method_5775 and then sets that slot to
     * the empty stack, so a second call drops nothing more. chestIndex must be a valid subParts
     * index or subParts.get throws. The chest flag is left for the caller to change.
     */
    public void dropChestContents(int chestIndex) {
        final var chestView = inventory.createChestView(subParts.get(chestIndex), chestIndex);
        for (int i = 0; i < chestView.method_5439(); ++i) {
            final var stack = chestView.method_5438(i);
            if (stack.method_7960()) continue;
            method_5775(stack);
            chestView.method_5447(i, class_1799.field_8037);
        }
    }

    @Override
    public boolean method_6765() {
        // Negation of method_6109, the same check that makes method_5992 hand everything to super.
        return !this.method_6109();
    }

    @Override
    public void method_6576(class_1799 itemStack, @Nullable class_3419 soundSource) {
        // The passed stack is ignored; when already full, addSaddle returns false and nothing
        // happens.
        addSaddle(soundSource);
    }

    @Override
    public boolean method_6725() {
        // True for one or more saddles; gates driving in method_49482 and saddle removal in
        // method_5992.
        return getSaddleCount() > 0;
    }

    public void onChestOpen() {
        ++openCount;
    }

    public void onChestClose() {
        // Never drops below zero.
        openCount = Math.max(0, openCount - 1);
    }

    public boolean isInventoryOpen() {
        return openCount > 0;
    }

    // *************************************************************************
    // Chest IO
    // *************************************************************************

    public void setChest(int index, boolean value) {
        // Only the flag changes; callers such as detachChest handle contents and item drops.
        if (index == 0) field_6011.method_12778(DATA_ID_CHEST_0, value);
        if (index == 1) field_6011.method_12778(DATA_ID_CHEST_1, value);
        if (index == 2) field_6011.method_12778(DATA_ID_CHEST_2, value);
        if (index == 3) field_6011.method_12778(DATA_ID_CHEST_3, value);
    }

    public boolean hasChest(int index) {
        if (index == 0) return field_6011.method_12789(DATA_ID_CHEST_0);
        if (index == 1) return field_6011.method_12789(DATA_ID_CHEST_1);
        if (index == 2) return field_6011.method_12789(DATA_ID_CHEST_2);
        if (index == 3) return field_6011.method_12789(DATA_ID_CHEST_3);
        return false;
    }

    // *************************************************************************
    // Riding and Interaction Logic
    // *************************************************************************

    @Override
    public class_1269 method_5992(class_1657 player, class_1268 hand) {
        if (method_6109()) return super.method_5992(player, hand);

        final var stack = player.method_5998(hand);

        if (stack.method_31574(class_1802.field_8868) && method_6725()) {
            if (!method_37908().method_8608()) {
                this.removeSaddle();
                if (!player.method_31549().field_7477)
                    stack.method_7970(1, player, method_56079(hand));
            }

            return class_1269.method_29236(method_37908().method_8608());
        }

        if (stack.method_31574(class_1802.field_8175) && getSaddleCount() < MAX_SADDLES) {
            if (!method_37908().method_8608()) {
                addSaddle(class_3419.field_15254);
                if (!player.method_31549().field_7477)
                    stack.method_7934(1);
            }

            return class_1269.method_29236(method_37908().method_8608());
        }

        // method_5818 counts passengers only, so a player can board with zero saddles;
        // method_49482 then gives no movement.
        if (method_5818(player)) {
            this.doPlayerRide(player);
            return class_1269.method_29236(method_37908().method_8608());
        }

        return super.method_5992(player, hand);
    }

    @Override
    public void method_5627(class_1297 passenger) {
        super.method_5627(passenger);

        if (!(passenger instanceof class_1657 player)) return;

        // Steering starts from the body's heading at the moment of boarding.
        this.mountYRot = this.method_36454();

        // Only when method_6181 is false is the player passed to method_6170, followed by
        // method_5971.
        if (method_6181()) return;
        this.method_6170(player);
        this.method_5971();
    }

    @Override
    @Nullable
    public class_1309 method_5642() {
        // A player in the first passenger slot controls the ride; otherwise super decides.
        return (method_31483() instanceof final class_1657 player) ? player : super.method_5642();
    }

    @Override
    public class_243 method_52538(class_1297 entity) {
        // Lifts super's riding point by 0.1 on the vertical axis.
        return super.method_52538(entity)
                .method_1031(0.0, 0.1F, 0.0);
    }

    @Override
    protected boolean method_5818(class_1297 passenger) {
        // With one rider a second can board; with two no more are accepted.
        return method_5685().size() < MAX_SADDLES;
    }

    @Override
    protected void method_49481(class_1657 player, class_243 travelVector) {
        // The turn rate scales with horizontal speed divided by the field_23719 attribute, bounded
        // to 0..1. Example: sideways input 1, speed half the attribute, forward input positive so
        // direction 1, gives mountYRot minus 1 × 4 × 0.5, a 2 degree turn. Negative forward input
        // flips direction, and with no speed the factor is 0 and no turn happens.
        if (player.field_6212 != 0) {

            final var speed = this.method_18798();
            final var horizontalSpeed = Math.sqrt(speed.field_1352 * speed.field_1352 + speed.field_1350 * speed.field_1350);
            final var maxSpeed = this.method_45325(class_5134.field_23719);
            final var speedFactor = (float) class_3532.method_15350(horizontalSpeed / maxSpeed, 0.0D, 1.0D);
            final var direction = player.field_6250 < 0 ? -1 : 1;

            mountYRot -= player.field_6212 * 4.0F * speedFactor * direction;
        }

        // All yaw fields are set even with no sideways input, so after each call they equal
        // mountYRot.
        this.method_5710(mountYRot, this.method_36455());
        this.field_6241 = mountYRot;
        this.field_6283 = mountYRot;
        this.field_5982 = mountYRot;
    }

    @Override
    protected class_243 method_49482(class_1657 player, class_243 travelVector) {
        // Without a saddle the rider sits but does not move.
        if (!method_6725())
            return class_243.field_1353;

        // Only the forward axis is used, since sideways input steers in method_49481. Backward
        // input is halved, so -1 becomes -0.5.
        float forwardInput = player.field_6250;
        if (forwardInput < 0)
            forwardInput *= 0.5F;

        return new class_243(0, 0, forwardInput);
    }

    @Override
    protected float method_49485(class_1657 player) {
        // Movement speed is the raw field_23719 attribute value.
        return (float)this.method_45325(class_5134.field_23719);
    }

    @Override
    protected void method_5865(class_1297 passenger, class_1297.class_4738 callback) {
        if (!this.method_5626(passenger)) return;

        // The first passenger sits in front, any other one behind
        final var firstPassenger = this.method_31483() == passenger;
        // Final position is the riding point minus the passenger's attach point, plus walk sway
        // and a seat offset turned by body yaw. Example at body yaw 0: rotatedOffset(0, 0.33) is
        // (0, 0, 0.33) for the front seat and (0, 0, -0.55) for the back. Height comes only from
        // the riding and attach points.
        final var modelOffset = bodyWalkOffset(0.33F);
        final var seatOffset = rotatedOffset(0.0F, firstPassenger ? 0.33F : -0.55F);

        final var ridingPosition = this.method_52538(passenger);
        final var attachPoint = passenger.method_55668(this);

        callback.accept(
                passenger,
                ridingPosition.field_1352 - attachPoint.field_1352 + modelOffset.field_1352 + seatOffset.field_1352,
                ridingPosition.field_1351 - attachPoint.field_1351,
                ridingPosition.field_1350 - attachPoint.field_1350 + modelOffset.field_1350 + seatOffset.field_1350);
    }

    // *************************************************************************
    // Serialization
    // *************************************************************************

    @Override
    public void method_5652(class_2487 tag) {
        super.method_5652(tag);
        // The inventory is written first with registry access, then the saddle count and the four
        // chest flags under fixed keys that method_5749 reads back in the same order.
        this.inventory.save(tag, method_37908().method_30349());
        tag.method_10569("SaddleCount", getSaddleCount());
        tag.method_10556("HasChest0", hasChest(0));
        tag.method_10556("HasChest1", hasChest(1));
        tag.method_10556("HasChest2", hasChest(2));
        tag.method_10556("HasChest3", hasChest(3));
    }

    @Override
    public void method_5749(class_2487 tag) {
        super.method_5749(tag);
        this.inventory.load(tag, method_37908().method_30349());
        // Loading goes through setSaddleCount, so an out-of-range stored count is bounded to
        // 0..MAX_SADDLES.
        this.setSaddleCount(tag.method_10550("SaddleCount"));
        this.setChest(0, tag.method_10577("HasChest0"));
        this.setChest(1, tag.method_10577("HasChest1"));
        this.setChest(2, tag.method_10577("HasChest2"));
        this.setChest(3, tag.method_10577("HasChest3"));
    }

    @Override
    public boolean method_6481(class_1799 stack) {
        return false;
    }

    @Override
    protected void method_5693(class_2945.class_9222 builder) {
        super.method_5693(builder);
        // Every tracked key must get its default here before field_6011 can read it.
        builder.method_56912(DATA_ID_SADDLE_COUNT, 0);
        builder.method_56912(DATA_ID_CHEST_0, false);
        builder.method_56912(DATA_ID_CHEST_1, false);
        builder.method_56912(DATA_ID_CHEST_2, false);
        builder.method_56912(DATA_ID_CHEST_3, false);
    }

    @Override
    protected void method_16078() {
        super.method_16078();
        // For each index 0 to 3 with the flag set, the chest contents are dropped, then one
        // field_10034 item; after that, one field_8175 per saddle. The flags themselves are not
        // cleared.
        for (int i = 0; i < 4; i++) {
            if (!hasChest(i)) continue;
            this.dropChestContents(i);
            this.method_5706(class_2246.field_10034);
        }
        for (int i = 0; i < getSaddleCount(); i++)
            this.method_5706(class_1802.field_8175);
    }

    @Override
    public boolean method_30948() {
        return true;
    }

    @Override
    public boolean method_5810() {
        return false;
    }

    @Override
    public boolean method_26319(class_3610 state) {
        // True only for fluid states in the field_15517 tag.
        return state.method_15767(class_3486.field_15517);
    }

    // *************************************************************************
    // Mob Logic
    // *************************************************************************

    @Override
    public void method_5773() {
        // Position is taken before super moves the entity so the particle code sees this tick's
        // movement; parts are moved last so they follow the final body position.
        final var prevX = method_23317();
        final var prevZ = method_23321();
        super.method_5773();
        floatOnWater();
        method_5852();
        spawnTrailParticles(prevX, prevZ);
        updatePartPositions();
    }

    @Override
    public void method_6007() {
        super.method_6007();
        // Runs method_6025(1.0F) only on ticks where field_6012 is a multiple of 20, such as 0, 20
        // and 40.
        if (field_6012 % 20 != 0) return;
        this.method_6025(1.0F);
    }

    @Override
    public void method_31471(class_2604 packet) {
        super.method_31471(packet);
        // Part i gets the packet's id plus 1 plus i, so with id 100 the parts get 101, 102 and so
        // on; this depends on subParts order.
        for (int i = 0; i < subParts.size(); i++) {
            subParts.get(i).method_5838(i + 1 + packet.method_11167());
        }
    }

    // *************************************************************************
    // Initialization
    // *************************************************************************

    @Override
    protected void method_5959() {
        // The only registered goal, at priority 3 with speed 1.0.
        this.field_6201.method_6277(3, new ShellbackStrollGoal(this, 1.0d));
    }

    @Override
    protected class_1408 method_5965(class_1937 level) {
        return new WaterWalkerPathNavigation(this, level);
    }

    // *************************************************************************
    // Sounds
    // *************************************************************************

    @Override
    protected void method_5712(class_2338 pos, class_2680 state) {
        method_5783(AquamiraeSounds.ENTITY_SCUTTLER_STEP, 0.4F, 1.0F);
    }

    @Override
    protected class_3414 method_6011(class_1282 source) {
        return AquamiraeSounds.ENTITY_SCUTTLER_HURT;
    }

    @Override
    protected class_3414 method_6002() {
        return AquamiraeSounds.ENTITY_SCUTTLER_DEATH;
    }

    // *************************************************************************
    // Animation
    // *************************************************************************

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // A single controller with transition length 10 that always plays WALK, whatever the
        // movement.
        controllers.add(new AnimationController<>(this, "Default", 10, state -> {
            return state.setAndContinue(DefaultAnimations.WALK);
        }));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }

    // *************************************************************************
    // Etc
    // *************************************************************************

    @Nullable
    @Override
    public class_1296 method_5613(class_3218 level, class_1296 otherParent) {
        return null;
    }

    @Override
    public class_1315 method_5943(class_5425 world, class_1266 difficulty, class_3730 spawnReason, @Nullable class_1315 spawnData) {
        // Configured attributes are applied before super runs.
        ConfiguredAttribute.applyAttributes(this, CommonConfig.SHELLBACK_ATTRIBUTES);
        return super.method_5943(world, difficulty, spawnReason, spawnData);
    }

    protected void doPlayerRide(class_1657 player) {
        // Returns at once when field_9236 is true; otherwise copies this entity's yaw and pitch to
        // the player before method_5804 so the rider starts facing the body's heading.
        if (method_37908().field_9236) return;
        player.method_36456(method_36454());
        player.method_36457(method_36455());
        player.method_5804(this);
    }

    protected class_243 bodyWalkOffset(float dist) {
        // Sway is the sine of the walk value × 0.1 × π + 0.2, laid along the yaw's cosine and
        // sine. Example: walk value 0 gives sway sin(0.2) ≈ 0.199; with dist 0.33 at yaw 0 the
        // result is about (0.066, 0, 0).
        final float scuttlerWalk = field_42108.method_48572(0.0F) * 0.1F;
        final float sway = class_3532.method_15374(scuttlerWalk * (float)Math.PI + 0.2F);
        final float yawRad = method_36454() * ((float)Math.PI / 180F);
        return new class_243(
                class_3532.method_15362(yawRad) * sway * dist,
                0.0,
                class_3532.method_15374(yawRad) * sway * dist);
    }

    protected void spawnTrailParticles(double prevX, double prevZ) {
        // Runs only when method_8608 is true, and not at all when X and Z did not change.
        if (!method_37908().method_8608()) return;
        final var deltaX = method_23317() - prevX;
        final var deltaZ = method_23321() - prevZ;
        if (deltaX == 0 && deltaZ == 0) return;

        final var rand = method_59922();
        // Spawns 3 plus rand.method_43048(3) particles, each at a random X and Z inside the
        // bounding box footprint at foot height, checking the block 0.1 below.
        int count = 3 + rand.method_43048(3);
        for (int i = 0; i < count; ++i) {
            double x = method_5829().field_1323 + rand.method_43058() * method_17681();
            double z = method_5829().field_1321 + rand.method_43058() * method_17681();
            double y = method_23318();
            final var pos = class_2338.method_49637(x, y - 0.1, z);
            final var state = method_37908().method_8320(pos);
            // When the block is not field_10382 and method_5799 is false, non-air blocks give
            // block particles thrown opposite to the movement at three times the delta; otherwise
            // field_11202 particles spawn 0.25 higher with small random velocity.
            if (!state.method_27852(class_2246.field_10382) && !method_5799()) {
                if (!state.method_26215()) {
                    method_37908().method_8406(new class_2388(class_2398.field_11217, state),
                            x, y, z,
                            deltaX * -3 + 0.1 * rand.method_43059(),
                            0.1 + 0.2 * rand.method_43058(),
                            deltaZ * -3 + 0.1 * rand.method_43059());
                }

            } else {
                method_37908().method_8406(class_2398.field_11202,
                        x, y + 0.25, z,
                        0.05 * rand.method_43059(),
                        0.05 + 0.1 * rand.method_43058(),
                        0.05 * rand.method_43059());
            }
        }
    }

    protected void updatePartPositions() {
        final var bodyX = method_23317();
        // Parts sit at 40% of the body's height.
        final var attachY = method_23318() + method_17682() * 0.4;
        final var bodyZ = method_23321();
        final var modelOffset = bodyWalkOffset(0.25F);

        for (final var part : subParts) {
            final var type = part.partType;
            // Example at body yaw 0 with sideSign 1 and frontSign 1: rotatedOffset(1.1, 0.45)
            // gives (1.1, 0, 0.45), plus walk sway at distance 0.25.
            final var partOffset = rotatedOffset(type.sideSign * 1.1F, type.frontSign * 0.45F);
            // Both sets of previous-position fields are set to the current position before
            // method_5814 moves the part.
            part.field_6014 = part.method_23317();
            part.field_6036 = part.method_23318();
            part.field_5969 = part.method_23321();
            part.field_6038 = part.method_23317();
            part.field_5971 = part.method_23318();
            part.field_5989 = part.method_23321();
            part.method_5814(
                    bodyX + modelOffset.field_1352 + partOffset.field_1352,
                    attachY,
                    bodyZ + modelOffset.field_1350 + partOffset.field_1350);
        }
    }

    /**
     * Turns the (side, front) pair by field_6283 in degrees. Example at 90 degrees: cos 0 and sin
     * 1 give (-front, 0, side). During riding, method_49481 sets field_6283 and the yaw read by
     * bodyWalkOffset to the same value.
     */
    protected class_243 rotatedOffset(float sideOffset, float frontOffset) {
        final float yawRad = this.field_6283 * ((float)Math.PI / 180F);
        final float cos = class_3532.method_15362(yawRad);
        final float sin = class_3532.method_15374(yawRad);
        return new class_243(
                cos * sideOffset - sin * frontOffset,
                0.0,
                sin * sideOffset + cos * frontOffset);
    }

    private void floatOnWater() {
        if (!method_5799()) return;
        final var context = class_3726.method_16195(this);
        // Only while method_5799 holds: if the collision context can stand on field_24412 at the
        // block position and the block above is not water-tagged, method_24830(true) is called;
        // otherwise velocity is halved and 0.05 is added upward, so (0, -0.2, 0) becomes (0,
        // -0.05, 0).
        if (context.method_16192(class_2404.field_24412, this.method_24515(), true)
                && !method_37908().method_8316(method_24515().method_10084()).method_15767(class_3486.field_15517))
            method_24830(true);
        else
            method_18799(method_18798().method_1021(0.5).method_1031(0.0, 0.05, 0.0));
    }

    public class_1924 method_48926() {
        return super.method_37908();
    }
}
