/*
 * Defines a rideable mob whose state lives in field_6011 entries: a saddle count capped at
 * MAX_SADDLES and four chest flags. It also owns one ShellbackChestPart per ShellbackChestType,
 * which players click to attach, open or remove chests. The chest flags decide which slices of the
 * shared ShellbackInventory are dropped, saved and loaded. The saddle count gates forward motion,
 * and the passenger count is capped at MAX_SADDLES. Each tick the body moves first, then water
 * floating and trail particles run, and part placement comes last so the parts follow the body's
 * new position. Riding goes through method_5992 into doPlayerRide, method_5627 seeds mountYRot,
 * and method_49481 and method_49482 turn rider input into rotation and motion.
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
import net.minecraft.class_1890;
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
import software.bernie.geckolib.constant.DefaultAnimations;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.util.GeckoLibUtil;

public class Shellback extends class_1321 implements MultipartEntity, GeoEntity, class_6026, class_5146 {

    /**
     * Upper bound for the saddle count; method_5818 also uses it as the cap on passengers.
     */
    public static final int MAX_SADDLES = 2;

    /**
     * The saddle count and the four chest flags are stored in field_6011 under these keys, which
     * get their defaults in method_5693; each chest key matches one index accepted by setChest and
     * hasChest.
     */
    protected static final class_2940<Integer> DATA_ID_SADDLE_COUNT = class_2945.method_12791(Shellback.class, class_2943.field_13327);
    protected static final class_2940<Boolean> DATA_ID_CHEST_0 = class_2945.method_12791(Shellback.class, class_2943.field_13323);
    protected static final class_2940<Boolean> DATA_ID_CHEST_1 = class_2945.method_12791(Shellback.class, class_2943.field_13323);
    protected static final class_2940<Boolean> DATA_ID_CHEST_2 = class_2945.method_12791(Shellback.class, class_2943.field_13323);
    protected static final class_2940<Boolean> DATA_ID_CHEST_3 = class_2945.method_12791(Shellback.class, class_2943.field_13323);

    /**
     * One part per ShellbackChestType in declaration order, so a part's position in this list
     * equals its chestIndex (its ordinal).
     */
    @Getter private final List<ShellbackChestPart> subParts;
    @Getter private final ShellbackInventory inventory;
    protected final AnimatableInstanceCache cache;

    /**
     * Number of chest views currently open; onChestOpen and onChestClose must be called in pairs
     * for isInventoryOpen to be accurate.
     */
    protected int openCount = 0;
    /**
     * Steering yaw kept across ticks. It is seeded from method_36454 when a player boards and
     * changed by method_49481, which copies it onto the body rotations.
     */
    protected float mountYRot = 0;

    public Shellback(class_1299<? extends Shellback> type, class_1937 level) {
        super(type, level);
        this.cache = GeckoLibUtil.createInstanceCache(this);
        this.inventory = new ShellbackInventory(this);
        this.method_5941(class_7.field_18, 0.0F);
        this.method_49477(1.0F);

        // Parts are built after the inventory exists, and in ShellbackChestType order so that list
        // index and chestIndex agree.
        final var partTypes = ShellbackChestType.values();
        this.subParts = new ArrayList<>(partTypes.length);
        for (var partType : partTypes) {
            subParts.add(new ShellbackChestPart(this, partType));
        }
    }

    /**
     * Clamps to 0..MAX_SADDLES, so -1 stores 0 and 5 stores 2; loaded values pass through here
     * too.
     */
    public void setSaddleCount(int count) {
        field_6011.method_12778(DATA_ID_SADDLE_COUNT, class_3532.method_15340(count, 0, MAX_SADDLES));
    }

    public int getSaddleCount() {
        return field_6011.method_12789(DATA_ID_SADDLE_COUNT);
    }

    /**
     * Returns false without change when already at MAX_SADDLES; a null source skips the sound but
     * still adds the saddle.
     */
    public boolean addSaddle(@Nullable class_3419 source) {
        if (getSaddleCount() >= MAX_SADDLES)
            return false;
        setSaddleCount(getSaddleCount() + 1);
        if (source != null)
            method_37908().method_43129(null, this, class_3417.field_14704, source, 1f, 1f);
        return true;
    }

    /**
     * Drops one field_8175 item per removed saddle, the same item method_5992 consumes to add one;
     * returns false at zero.
     */
    public boolean removeSaddle() {
        if (getSaddleCount() <= 0)
            return false;
        setSaddleCount(getSaddleCount() - 1);
        method_5706(class_1802.field_8175);
        method_37908().method_43129(null, this, class_3417.field_14975, class_3419.field_15254, 0.8f, 1f);
        return true;
    }

    /**
     * Moves every non-empty stack of one chest into the world and empties the slot. With
     * applyVanishing true, stacks for which class_1890.method_8221 is true are cleared without
     * being dropped, so they are deleted. chestIndex must be a valid index into subParts, or get
     * throws.
     */
    public void dropChestContents(int chestIndex, boolean applyVanishing) {
        final var chestView = inventory.createChestView(subParts.get(chestIndex), chestIndex);
        for (int i = 0; i < chestView.method_5439(); i++) {
            final var stack = chestView.method_5438(i);
            if (!stack.method_7960()) {
                var shouldVanish = applyVanishing && class_1890.method_8221(stack);
                if (!shouldVanish) method_5775(stack);
                chestView.method_5447(i, class_1799.field_8037);
            }
        }
    }

    @Override
    public boolean method_6765() {
        return !method_6109();
    }

    @Override
    public void method_6576(@Nullable class_3419 source) {
        addSaddle(source);
    }

    @Override
    public boolean method_6725() {
        return getSaddleCount() > 0;
    }

    public void onChestOpen() {
        openCount++;
    }

    /**
     * Floors at zero so an unmatched close cannot push the count negative.
     */
    public void onChestClose() {
        openCount = Math.max(0, openCount - 1);
    }

    public boolean isInventoryOpen() {
        return openCount > 0;
    }

    /**
     * Only indices 0 to 3 are mapped; any other index is ignored here and reads as false in
     * hasChest.
     */
    public void setChest(int index, boolean value) {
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

    /**
     * Checks run in order: a held field_8868 with saddles present removes one saddle, a field_8175
     * below MAX_SADDLES adds one, and otherwise the player boards if method_5818 allows. State
     * changes happen only when method_8608 is false, yet both sides return the method_29236 result
     * so the use counts on each. When method_6109 is true everything goes straight to super.
     */
    @Override
    public class_1269 method_5992(class_1657 player, class_1268 hand) {
        if (this.method_6109()) {
            return super.method_5992(player, hand);
        }

        final var stack = player.method_5998(hand);
        if (stack.method_31574(class_1802.field_8868) && method_6725()) {
            if (!method_37908().method_8608()) {
                removeSaddle();
                if (!player.method_31549().field_7477) {
                    stack.method_7956(1, player, user -> user.method_20236(hand));
                }
            }
            return class_1269.method_29236(method_37908().method_8608());
        }

        if (stack.method_31574(class_1802.field_8175) && getSaddleCount() < MAX_SADDLES) {
            if (!method_37908().method_8608()) {
                addSaddle(class_3419.field_15254);
                if (!player.method_31549().field_7477) {
                    stack.method_7934(1);
                }
            }
            return class_1269.method_29236(method_37908().method_8608());
        }

        if (this.method_5818(player)) {
            this.doPlayerRide(player);
            return class_1269.method_29236(method_37908().method_8608());
        }

        return super.method_5992(player, hand);
    }

    /**
     * When a player boards, mountYRot restarts from the current yaw so steering does not jump;
     * method_6170 and method_5971 run only while method_6181 is false.
     */
    @Override
    public void method_5627(class_1297 passenger) {
        super.method_5627(passenger);
        if (passenger instanceof class_1657 player) {
            this.mountYRot = this.method_36454();
            if (this.method_6181()) return;
            this.method_6170(player);
            this.method_5971();
        }
    }

    @Override
    @Nullable public class_1309 method_5642() {
        return this.method_31483() instanceof class_1657 player
                ? player
                : super.method_5642();
    }

    @Override
    public double method_5621() {
        return super.method_5621() + 0.1f;
    }

    /**
     * Caps riders at MAX_SADDLES regardless of the candidate or the saddle count: with one
     * passenger another may board, with two none can.
     */
    protected boolean method_5818(class_1297 passenger) {
        return this.method_5685().size() < MAX_SADDLES;
    }

    /**
     * Turning scales with how fast the body already moves horizontally. speedFactor is current
     * speed over the field_23719 attribute, clamped to 0..1, so a standing mount does not turn.
     * Example: field_6212 = 1 at half of max speed gives 1*4*0.5 = 2 degrees off mountYRot per
     * call. With field_6250 negative the sign flips, so reversing steers the other way.
     */
    protected void method_49481(class_1657 player, class_243 travelVector) {
        if (player.field_6212 != 0.0f) {
            final var delta = this.method_18798();
            final var currentSpeed = Math.sqrt(delta.field_1352 * delta.field_1352 + delta.field_1350 * delta.field_1350);
            final var maxSpeed = this.method_26825(class_5134.field_23719);
            final var speedFactor = (float) class_3532.method_15350(currentSpeed / maxSpeed, 0d, 1d);
            final var direction = player.field_6250 < 0 ? -1f : 1f;
            this.mountYRot -= (player.field_6212 * 4f * speedFactor * direction);
        }
        this.method_5710(this.mountYRot, this.method_36455());
        this.field_6283 = this.field_5982 = this.field_6241 = this.mountYRot;
    }

    /**
     * Without any saddle the rider's input gives no motion. Otherwise only field_6250 drives the
     * local z axis, and negative input is halved, so -1 becomes -0.5.
     */
    protected class_243 method_49482(class_1657 player, class_243 travelVector) {
        if (!this.method_6725()) return class_243.field_1353;
        float forward = player.field_6250;
        if (forward < 0f) {
            forward *= 0.5f;
        }
        return new class_243(0, 0, forward);
    }

    protected float method_49485(class_1657 player) {
        return (float) this.method_26825(class_5134.field_23719);
    }

    /**
     * The first passenger sits 0.33 toward the front and any other sits 0.55 toward the back along
     * rotatedOffset, plus the gait sway from bodyWalkOffset. The height adds method_5621 and the
     * passenger's own method_5678.
     */
    @Override protected void method_5865(class_1297 passenger, class_1297.class_4738 callback) {
        if (!this.method_5626(passenger)) return;
        final boolean firstPassenger = this.method_31483() == passenger;

        final var walkOffset = bodyWalkOffset(0.33f);
        final var riderOffset = rotatedOffset(0, firstPassenger ? 0.33f : -0.55f);

        callback.accept(
                passenger,
                method_23317() + walkOffset.field_1352 + riderOffset.field_1352,
                method_23318() + method_5621() + passenger.method_5678(),
                method_23321() + walkOffset.field_1350 + riderOffset.field_1350);
    }

    /**
     * Writes the inventory, then the saddle count and chest flags under fixed keys that
     * method_5749 reads back.
     */
    @Override
    public void method_5652(class_2487 tag) {
        super.method_5652(tag);
        inventory.save(tag);
        tag.method_10569("SaddleCount", getSaddleCount());
        tag.method_10556("HasChest0", hasChest(0));
        tag.method_10556("HasChest1", hasChest(1));
        tag.method_10556("HasChest2", hasChest(2));
        tag.method_10556("HasChest3", hasChest(3));
    }

    /**
     * The saved saddle count passes through setSaddleCount, so an out-of-range value in the tag is
     * clamped.
     */
    @Override
    public void method_5749(class_2487 tag) {
        super.method_5749(tag);
        inventory.load(tag);
        setSaddleCount(tag.method_10550("SaddleCount"));
        setChest(0, tag.method_10577("HasChest0"));
        setChest(1, tag.method_10577("HasChest1"));
        setChest(2, tag.method_10577("HasChest2"));
        setChest(3, tag.method_10577("HasChest3"));
    }

    @Override
    protected void method_5693() {
        super.method_5693();
        field_6011.method_12784(DATA_ID_SADDLE_COUNT, 0);
        field_6011.method_12784(DATA_ID_CHEST_0, false);
        field_6011.method_12784(DATA_ID_CHEST_1, false);
        field_6011.method_12784(DATA_ID_CHEST_2, false);
        field_6011.method_12784(DATA_ID_CHEST_3, false);
    }

    /**
     * For each flagged chest the contents drop with the method_8221 check applied, followed by one
     * field_10034 block. After that one field_8175 drops per saddle.
     */
    @Override
    protected void method_16078() {
        super.method_16078();
        for (int i = 0; i < ShellbackInventory.CHEST_COUNT; i++) {
            if (hasChest(i)) {
                dropChestContents(i, true);
                method_5706(class_2246.field_10034);
            }
        }
        for (int i = 0; i < getSaddleCount(); i++) {
            method_5706(class_1802.field_8175);
        }
    }

    @Override public boolean method_30948() {
        return true;
    }

    @Override public boolean method_5810() {
        return false;
    }

    @Override
    public boolean method_26319(class_3610 state) {
        return state.method_15767(class_3486.field_15517);
    }

    /**
     * prevX and prevZ are taken before super moves the body so spawnTrailParticles can tell
     * whether it moved this tick.
     */
    @Override
    public void method_5773() {
        final var prevX = method_23317();
        final var prevZ = method_23321();
        super.method_5773();
        floatOnWater();
        method_5852();
        spawnTrailParticles(prevX, prevZ);
        updatePartPositions();
    }

    /**
     * Calls method_6025(1f) only when field_6012 is a multiple of 20.
     */
    @Override
    public void method_6007() {
        super.method_6007();
        if (field_6012 % 20 != 0) return;
        method_6025(1f);
    }

    /**
     * Parts receive consecutive ids after the packet's id in subParts order: with id 100 the parts
     * get 101, 102 and so on.
     */
    @Override
    public void method_31471(class_2604 packet) {
        super.method_31471(packet);
        for (int i = 0; i < subParts.size(); i++) {
            subParts.get(i).method_5838(i + 1 + packet.method_11167());
        }
    }

    @Override
    protected void method_5959() {
        this.field_6201.method_6277(3, new ShellbackStrollGoal(this, 1.0d));
    }

    @Override
    protected class_1408 method_5965(class_1937 level) {
        return new WaterWalkerPathNavigation(this, level);
    }

    @Override
    protected void method_5712(class_2338 pos, class_2680 state) {
        this.method_5783(AquamiraeSounds.ENTITY_SCUTTLER_STEP, 0.4f, 1.0f);
    }

    @Override
    protected class_3414 method_6011(class_1282 source) {
        return AquamiraeSounds.ENTITY_SCUTTLER_HURT;
    }

    @Override
    protected class_3414 method_6002() {
        return AquamiraeSounds.ENTITY_SCUTTLER_DEATH;
    }

    /**
     * A single controller named Default loops the WALK animation with a 10-tick transition,
     * whatever the mob is doing.
     */
    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        controllers.add(new AnimationController<>(this, "Default", 10, state -> state
                .setAndContinue(DefaultAnimations.WALK)));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }

    @Override
    @Nullable public class_1296 method_5613(class_3218 serverLevel, class_1296 ageableMob) {
        return null;
    }

    /**
     * Configured attributes are applied before super so the rest of the spawn setup sees them.
     */
    @Override
    public class_1315 method_5943(class_5425 level, class_1266 difficulty, class_3730 reason, @Nullable class_1315 spawnData, @Nullable class_2487 dataTag) {
        ConfiguredAttribute.applyAttributes(this, CommonConfig.SHELLBACK_ATTRIBUTES);
        return super.method_5943(level, difficulty, reason, spawnData, dataTag);
    }

    /**
     * Does nothing when field_9236 is true. Otherwise the player takes the mount's yaw and pitch
     * before method_5804 seats them.
     */
    protected void doPlayerRide(class_1657 player) {
        if (method_37908().field_9236) {
            return;
        }

        player.method_36456(this.method_36454());
        player.method_36457(this.method_36455());
        player.method_5804(this);
    }

    /**
     * Gait sway along the (cos yaw, sin yaw) axis of method_36454, scaled by distance. The phase
     * comes from field_42108.method_48572(0). With that at 0 the sway is sin(0.2) ≈ 0.199, so
     * distance 0.33 gives about 0.066 blocks.
     */
    protected class_243 bodyWalkOffset(float distance) {
        final var scuttlerWalk = this.field_42108.method_48572(0.0F) * 0.1F;
        final var sway = class_3532.method_15374(scuttlerWalk * 3.1415927F + 0.2f);
        final var yawRad = this.method_36454() * ((float) Math.PI / 180F);
        return new class_243(class_3532.method_15362(yawRad) * sway * distance, 0.0, class_3532.method_15374(yawRad) * sway * distance);
    }

    /**
     * Runs only when method_8608 is true and the body moved horizontally since prevX/prevZ. It
     * spawns 3 to 5 particles at random points across the box footprint and checks the block 0.1
     * below each point.
     */
    protected void spawnTrailParticles(double prevX, double prevZ) {
        if (!method_37908().method_8608()) return;
        final double dx = method_23317() - prevX;
        final double dz = method_23321() - prevZ;
        if (dx == 0 && dz == 0) {
            return;
        }
        final var rand = this.method_6051();
        final int count = 3 + rand.method_43048(3);
        for (int i = 0; i < count; ++i) {
            final double spawnX = this.method_5829().field_1323 + rand.method_43058() * this.method_17681();
            final double spawnZ = this.method_5829().field_1321 + rand.method_43058() * this.method_17681();
            final double spawnY = this.method_23318();
            final var blockPos = class_2338.method_49637(spawnX, spawnY - 0.1, spawnZ);
            final var blockState = method_37908().method_8320(blockPos);
            // Over field_10382, or whenever method_5799 holds, field_11202 particles rise from
            // just above the point; otherwise any block for which method_26215 is false gives a
            // block particle.
            if (blockState.method_27852(class_2246.field_10382) || this.method_5799()) {
                method_37908().method_8406(
                        class_2398.field_11202,
                        spawnX,
                        spawnY + 0.25,
                        spawnZ,
                        rand.method_43059() * 0.05,
                        0.05 + rand.method_43058() * 0.1,
                        rand.method_43059() * 0.05
                );
            } else if (!blockState.method_26215()) {
                // Block particles fly opposite the movement: dx = 0.1 gives a base x speed of -0.3
                // before noise.
                method_37908().method_8406(
                        new class_2388(class_2398.field_11217, blockState),
                        spawnX,
                        spawnY,
                        spawnZ,
                        dx * -3 + rand.method_43059() * 0.1,
                        0.1 + rand.method_43058() * 0.2,
                        dz * -3 + rand.method_43059() * 0.1
                );
            }
        }
    }

    /**
     * Each part sits 0.4 of the body height up, offset by a smaller gait sway and by its type's
     * signs. With sideSign 1 and frontSign -1 at yaw 0, a part lands at (1.1, 0, -0.45) from the
     * body before sway.
     */
    protected void updatePartPositions() {
        final var bodyX = method_23317();
        final var bodyY = method_23318() + method_17682() * 0.4;
        final var bodyZ = method_23321();

        final var walkOffset = bodyWalkOffset(0.25f);

        for (var part : subParts) {
            var type = part.partType;

            final var partOffset = rotatedOffset(1.1f * type.sideSign, 0.45f * type.frontSign);

            // Both sets of previous-position fields are set to the current position before the
            // move, so the part's interpolation starts from where it was last tick.
            part.field_6014 = part.method_23317();
            part.field_6036 = part.method_23318();
            part.field_5969 = part.method_23321();
            part.field_6038 = part.method_23317();
            part.field_5971 = part.method_23318();
            part.field_5989 = part.method_23321();

            part.method_5814(
                    bodyX + walkOffset.field_1352 + partOffset.field_1352,
                    bodyY,
                    bodyZ + walkOffset.field_1350 + partOffset.field_1350
            );
        }
    }

    /**
     * Rotates a local (side, front) offset by field_6283 in degrees: x = cos*side - sin*front and
     * z = sin*side + cos*front. At 0 degrees, (1, 2) stays (1, 0, 2); at 90 degrees it becomes
     * (-2, 0, 1).
     */
    protected class_243 rotatedOffset(float sideOffset, float frontOffset) {
        final var yawRad = this.field_6283 * ((float) Math.PI / 180F);
        final var cosYaw = class_3532.method_15362(yawRad);
        final var sinYaw = class_3532.method_15374(yawRad);
        return new class_243(cosYaw * sideOffset - sinYaw * frontOffset, 0.0, sinYaw * sideOffset + cosYaw * frontOffset);
    }

    /**
     * Acts only while method_5799 is true. When the shape test at the current block passes and the
     * fluid above is not in the field_15517 tag, method_24830(true) is set. Otherwise velocity is
     * halved and lifted by 0.05, so (0.2, -0.1, 0) becomes (0.1, 0, 0).
     */
    private void floatOnWater() {
        if (this.method_5799()) {
            var ctx = class_3726.method_16195(this);
            if (ctx.method_16192(class_2404.field_24412, this.method_24515(), true)
                    && !this.method_37908().method_8316(this.method_24515().method_10084()).method_15767(class_3486.field_15517)) {
                this.method_24830(true);
            } else {
                this.method_18799(this.method_18798().method_1021(0.5).method_1031(0.0, 0.05, 0.0));
            }
        }
    }

    @Override
    public class_1924 method_48926() {
        return super.method_37908();
    }
}
