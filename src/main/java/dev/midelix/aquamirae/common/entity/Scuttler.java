/*
 * A small animal mob that flees players, picks up one item and strolls, and that a hit from
 * another entity flips between upright and "beetled" (on its back, unable to move). While it holds
 * jellyfish jelly it eats it and grows its size variant; at size 3.5 it replaces itself with a
 * Shellback once that body fits. Size variant and beetled state live in synced data entries.
 * Defaults are registered in method_5693 and saved or loaded through the NBT methods. A custom
 * navigation and node evaluator widen where it may path, and a spawn rule checks the block
 * underneath.
 */
package dev.midelix.aquamirae.common.entity;

import dev.midelix.aquamirae.api.common.tags.AquamiraeBlockTags;
import dev.midelix.aquamirae.common.entity.ai.ScuttlerAvoidEntityGoal;
import dev.midelix.aquamirae.common.entity.ai.ScuttlerSearchForItemsGoal;
import dev.midelix.aquamirae.common.entity.ai.ScuttlerStrollGoal;
import dev.midelix.aquamirae.config.CommonConfig;
import dev.midelix.aquamirae.config.ConfiguredAttribute;
import dev.midelix.aquamirae.registry.AquamiraeEntityTypes;
import dev.midelix.aquamirae.registry.AquamiraeItems;
import dev.midelix.aquamirae.registry.AquamiraeSounds;

import net.minecraft.class_1266;
import net.minecraft.class_1282;
import net.minecraft.class_1296;
import net.minecraft.class_1299;
import net.minecraft.class_13;
import net.minecraft.class_1304;
import net.minecraft.class_1308;
import net.minecraft.class_1315;
import net.minecraft.class_1322;
import net.minecraft.class_14;
import net.minecraft.class_1408;
import net.minecraft.class_1409;
import net.minecraft.class_1429;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2392;
import net.minecraft.class_2394;
import net.minecraft.class_2398;
import net.minecraft.class_2404;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2680;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3218;
import net.minecraft.class_3414;
import net.minecraft.class_3486;
import net.minecraft.class_3532;
import net.minecraft.class_3610;
import net.minecraft.class_3726;
import net.minecraft.class_3730;
import net.minecraft.class_5134;
import net.minecraft.class_5425;
import net.minecraft.class_5819;
import net.minecraft.class_7;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.constant.DefaultAnimations;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.EasingType;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

public class Scuttler extends class_1429 implements GeoEntity, SizeVariable {
    
    /**
     * GeckoLib animation state for this one entity, returned by getAnimatableInstanceCache.
     */
    protected final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    public Scuttler(class_1299<? extends Scuttler> type, class_1937 level) {
        super(type, level);
        // Path weight 0 for path type field_18, which ScuttlerPathNavigation also accepts as
        // valid.
        this.method_5941(class_7.field_18, 0.0F);
        this.method_5952(true);
        this.method_49477(1.0F);
    }

    /**
     * Both entries must be registered against Scuttler.class; their defaults (1.0F and false) are
     * set in method_5693.
     */
    protected static final class_2940<Float> DATA_ID_SIZE_VARIANT = class_2945.method_12791(Scuttler.class, class_2943.field_13320);
    protected static final class_2940<Boolean> DATA_ID_BEETLED = class_2945.method_12791(Scuttler.class, class_2943.field_13323);

    /**
     * Looping pose chosen by the animation controller whenever isBeetled is true.
     */
    protected static final RawAnimation ANIM_BEETLED = RawAnimation.begin().thenLoop("misc.beetled");

    /**
     * Counts aiStep calls spent holding an edible stack; it resets to 0 after each meal and is not
     * written to NBT.
     */
    protected int ticksSinceEaten;

    /**
     * The held item is the one in equipment slot field_6173, so the item-search goal and
     * method_24523 share this slot.
     */
    public class_1799 getStolenItem() {
        return this.method_6118(class_1304.field_6173);
    }

    public void setStolenItem(class_1799 stack) {
        this.method_5673(class_1304.field_6173, stack);
    }

    public boolean isBeetled() {
        return this.field_6011.method_12789(DATA_ID_BEETLED);
    }

    public void setBeetled(boolean value) {
        this.field_6011.method_12778(DATA_ID_BEETLED, value);
    }

    /**
     * Only the beetled flag blocks movement; method_5712 uses this to silence steps.
     */
    public boolean canMove() {
        return !this.isBeetled();
    }

    @Override
    public class_2940<Float> sizeVariantDataId() {
        return DATA_ID_SIZE_VARIANT;
    }

    /**
     * Bounds of the random spawn size; eating can still raise the value past 1.5, up to 3.5 and
     * beyond.
     */
    @Override
    public float getMinSizeVariant() {
        return 0.5F;
    }

    @Override
    public float getMaxSizeVariant() {
        return 1.5F;
    }

    @Override
    protected void method_5959() {
        // Lower priority numbers run first: flee players within 6.0 blocks at speed 1.4, then look
        // for items, then wander at speed 1.0.
        this.field_6201.method_6277(1, new ScuttlerAvoidEntityGoal<>(this, class_1657.class, 6.0F, 1.4, 1.4));
        this.field_6201.method_6277(2, new ScuttlerSearchForItemsGoal(this));
        this.field_6201.method_6277(3, new ScuttlerStrollGoal(this, 1.0D));
    }

    @Override
    public void method_5773() {
        super.method_5773();
        this.floatOnWater();
        this.method_5852();
        // Everything below runs server-side only. The beetled sound plays every 18th value of
        // field_6012, with a pitch from 0.95 to just under 1.05.
        if (this.method_37908().method_8608()) return;
        if (this.isBeetled() && this.field_6012 % 18 == 0) {
            final var pitch = 0.95F + 0.1F * this.field_5974.method_43057();
            this.method_5783(AquamiraeSounds.ENTITY_SCUTTLER_UPSIDED, 0.35F, pitch);
        }
    }

    @Override
    public void method_6007() {
        super.method_6007();
        // Skips eating and evolving when not on a server level, dead, or method_6034 is false.
        if (this.method_37908() instanceof class_3218 level) {
            if (!this.method_5805() || !this.method_6034()) return;
            final class_1799 stack = this.getStolenItem();
            // Trace from counter 0: sound, event 45 and item particles fire at 62, 66 … 98 (ten
            // times). At 101 the stack is used up and size grows 0.25, so a size-1.0 scuttler
            // needs ten meals to reach 3.5.
            if (this.canEat(stack)) {
                this.ticksSinceEaten++;
                if (this.ticksSinceEaten > 100) {
                    final class_1799 result = stack.method_7910(this.method_37908(), this);
                    // A non-empty leftover from method_7910 replaces the held stack.
                    if (!result.method_7960())
                        this.setStolenItem(result);
                    this.sendParticlesAroundSelf(class_2398.field_11211, 16);
                    this.setSizeVariant(this.getSizeVariant() + 0.25F);
                    this.ticksSinceEaten = 0;
                } else if (this.ticksSinceEaten > 60 && (this.ticksSinceEaten - 2) % 4 == 0) {
                    this.method_5783(this.method_18869(stack), 1.0F, 1.0F);
                    this.method_37908().method_8421(this, (byte)45);
                    level.method_14199(new class_2392(class_2398.field_11218, stack),
                            this.method_23317(), this.method_23320(), this.method_23321(),
                            6, 0.15, 0.15, 0.15, 0.02);
                }
            }
            // Fully grown scuttlers turn into a shellback once there is room for it
            if (this.getSizeVariant() >= 3.5F && this.field_6012 % 10 == 0) {
                if (this.canEvolve())
                    this.evolveToShellback();
                this.sendParticlesAroundSelf(class_2398.field_11211, 4);
            }
        }
    }

    @Override
    public boolean method_26319(class_3610 state) {
        // Returns true only for fluid states in tag field_15517.
        return state.method_15767(class_3486.field_15517);
    }

    @Override
    public boolean method_5643(class_1282 source, float amount) {
        // Damage the parent rejects changes nothing. Damage with no entity from method_5529 is
        // taken without dropping the item or flipping.
        if (!super.method_5643(source, amount)) return false;
        if (source.method_5529() == null) return true;
        this.maybeDropStolenItem();
        // A hit from an entity tosses the scuttler over onto its back, or back onto its legs
        this.method_45319(new class_243(0.0, 0.1, 0.0));
        // Toggling means a second hit from an entity puts a beetled scuttler back on its legs.
        this.setBeetled(!this.isBeetled());
        this.field_6037 = true;
        return true;
    }

    @Override
    public class_1799 method_24523(class_1799 stack) {
        // Takes the offered stack only when upright and holding nothing; otherwise it returns the
        // empty stack. When it takes the stack it returns it.
        if (this.isBeetled()) return class_1799.field_8037;
        if (!this.getStolenItem().method_7960()) return class_1799.field_8037;
        this.setStolenItem(stack);
        return stack;
    }

    @Override
    public void method_5652(class_2487 tag) {
        super.method_5652(tag);
        this.writeSizeVariant(tag);
        // A missing "IsBeetled" key reads back as false, so old saves load upright.
        tag.method_10556("IsBeetled", this.isBeetled());
    }

    @Override
    public void method_5749(class_2487 tag) {
        super.method_5749(tag);
        this.readSizeVariant(tag);
        this.setBeetled(tag.method_10577("IsBeetled"));
    }

    @Override
    protected void method_5693() {
        super.method_5693();
        this.field_6011.method_12784(DATA_ID_SIZE_VARIANT, 1.0F);
        this.field_6011.method_12784(DATA_ID_BEETLED, false);
    }

    @Override
    protected class_1408 method_5965(class_1937 level) {
        // Replaces the default navigation so path building uses ScuttlerNodeEvaluator.
        return new Scuttler.ScuttlerPathNavigation(this, level);
    }

    @Override
    protected void method_5712(class_2338 pos, class_2680 state) {
        if (!this.canMove()) return;
        this.method_5783(AquamiraeSounds.ENTITY_SCUTTLER_STEP, 0.4F, 1.0F);
    }

    @Override
    protected class_3414 method_6011(class_1282 source) {
        return AquamiraeSounds.ENTITY_SCUTTLER_HURT;
    }

    @Override
    protected class_3414 method_6002() {
        return AquamiraeSounds.ENTITY_SCUTTLER_DEATH;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // Each animation step picks the beetled loop or the walk, blending over 10 ticks with a
        // back-style ease.
        controllers.add(new AnimationController<>(this, "Default", 10, state -> {
            if (state.getAnimatable().isBeetled()) return state.setAndContinue(ANIM_BEETLED);
            return state.setAndContinue(DefaultAnimations.WALK);
        }).setOverrideEasingType(EasingType.EASE_IN_OUT_BACK));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }

    @Nullable
    @Override
    public class_1296 method_5613(class_3218 level, class_1296 mate) {
        // Returns no offspring for any mate.
        return null;
    }

    @Override
    public class_1315 method_5943(class_5425 level, class_1266 difficulty, class_3730 reason, @Nullable class_1315 data, @Nullable class_2487 tag) {
        // Size is randomized before attributes are applied, since the bonuses depend on it.
        this.randomizeSizeVariant(this.field_5974);
        ConfiguredAttribute.applyAttributes(this, CommonConfig.SCUTTLER_ATTRIBUTES);
        // Maps size 0.5..1.5 onto -1..1. At size 1.5 this gives 1.0, so field_23719 gets -0.25 and
        // field_23716 gets +0.5. At size 0.5 the signs reverse, and at size 1.0 both are 0.
        final var modifierV = class_3532.method_37958(this.getSizeVariant(), 0.5F, 1.5F, -1.0F, 1.0F);
        if (this.method_5996(class_5134.field_23719) != null) {
            final var modifier = new class_1322("Bonus", modifierV * -0.25F, class_1322.class_1323.field_6331);
            this.method_5996(class_5134.field_23719).method_26837(modifier);
        }
        if (this.method_5996(class_5134.field_23716) != null) {
            final var modifier = new class_1322("Bonus", modifierV * 0.50F, class_1322.class_1323.field_6331);
            this.method_5996(class_5134.field_23716).method_26837(modifier);
        }
        // Health is reset to the method_6063 value after the modifiers, so a spawned scuttler
        // starts at its adjusted maximum.
        this.method_6033(this.method_6063());
        return super.method_5943(level, difficulty, reason, data, tag);
    }

    @Override
    protected void method_48565(float partialTick) {
        // Scales the parent's step by size to the -0.5 power: size 1 is unchanged, size 2.25 runs
        // at two thirds, size 0.5 runs about 1.41 times faster.
        super.method_48565(partialTick * (float) Math.pow(this.getSizeVariant(), -0.5));
    }

    private boolean canEvolve() {
        final var dimensions = AquamiraeEntityTypes.SHELLBACK.get().method_18386();
        // Checks whether the Shellback's box, placed at this scuttler's feet, is free in the
        // level.
        return this.method_37908().method_18026(dimensions.method_30231(this.method_23317(), this.method_23318(), this.method_23321()));
    }

    private void evolveToShellback() {
        if (this.method_37908() instanceof class_3218 level) {
            // The Shellback copies position, rotation, body yaw and head yaw. It is added to the
            // level and then initialized with the local difficulty and spawn reason field_16466.
            final var entity = new Shellback(AquamiraeEntityTypes.SHELLBACK.get(), this.method_37908());
            entity.method_5808(this.method_23317(), this.method_23318(), this.method_23321(), this.method_36454(), this.method_36455());
            entity.method_5636(this.field_6283);
            entity.method_5847(this.method_5791());
            this.method_37908().method_8649(entity);
            final var difficulty = level.method_8404(this.method_24515());
            entity.method_5943(level, difficulty, class_3730.field_16466, null, null);
            this.method_5783(AquamiraeSounds.ENTITY_SCUTTLER_HURT, 1.0F, 1.0F);
            // The item drops before method_31472 removes this entity, so the held stack is not
            // lost with it.
            this.maybeDropStolenItem();
            this.method_31472();
        }
    }

    private void sendParticlesAroundSelf(class_2394 options, int count) {
        if (this.method_37908() instanceof class_3218 level) {
            // Spread grows with size. At size 2 the spread is 0.5 on each axis, centered 0.25
            // above the feet.
            final var bias = 0.25 * this.getSizeVariant();
            level.method_14199(options, this.method_23317(), this.method_23318() + bias / 2,
                    this.method_23321(), count, bias, bias, bias, 0.02);
        }
    }

    private boolean canEat(class_1799 stack) {
        // Eating stops at 3.5, the same threshold that starts evolution, so growth from jelly ends
        // there.
        return this.getSizeVariant() < 3.5F && stack.method_31574(AquamiraeItems.JELLYFISH_JELLY.get());
    }

    private void maybeDropStolenItem() {
        if (this.getStolenItem().method_7960()) return;
        this.method_5775(this.getStolenItem());
        // Clearing the slot after dropping stops the same stack from being dropped twice.
        this.setStolenItem(class_1799.field_8037);
    }

    private void floatOnWater() {
        // Acts only while method_5799 is true. If the collision context allows standing on fluid
        // block field_24412 here and the block above passes method_22351 false, it is marked on
        // ground. Otherwise velocity is halved and raised by 0.05 each call.
        if (this.method_5799()) {
            final var collisionContext = class_3726.method_16195(this);
            if (collisionContext.method_16192(class_2404.field_24412, this.method_24515(), true)
                    && !this.method_37908().method_22351(this.method_24515().method_10084())) {
                this.method_24830(true);
            } else {
                this.method_18799(this.method_18798().method_1021(0.5).method_1031(0.0, 0.05, 0.0));
            }
        }
    }

    public static boolean checkSpawnRules(class_1299<Scuttler> type, class_5425 level,
                                          class_3730 trigger, class_2338 pos, class_5819 random) {
        // The position's own block is ignored; only the block below must carry the
        // SCUTTLER_SPAWNABLE_ON tag, whatever the trigger.
        return level.method_8320(pos.method_10074()).method_26164(AquamiraeBlockTags.SCUTTLER_SPAWNABLE_ON);
    }

    /**
     * Differs from class_14 only by returning true from method_37004.
     */
    static class ScuttlerNodeEvaluator extends class_14 {
        @Override
        protected boolean method_37004() {
            return true;
        }
    }

    public static class ScuttlerPathNavigation extends class_1409 {
        public ScuttlerPathNavigation(class_1308 scuttler, class_1937 level) {
            super(scuttler, level);
        }

        @Override
        protected class_13 method_6336(int maxVisitedNodes) {
            // A fresh ScuttlerNodeEvaluator with method_15(true) is made for each path finder, and
            // field_6678 keeps a reference to it.
            this.field_6678 = new Scuttler.ScuttlerNodeEvaluator();
            this.field_6678.method_15(true);
            return new class_13(this.field_6678, maxVisitedNodes);
        }

        @Override
        protected boolean method_26338(class_7 pathType) {
            // Accepts path type field_18 as well as every type the parent accepts.
            return pathType == class_7.field_18 || super.method_26338(pathType);
        }

        @Override
        public boolean method_6333(class_2338 pos) {
            // A position whose block is class_2246.field_10382 counts as valid even when the
            // parent check would reject it.
            return this.field_6677.method_8320(pos).method_27852(class_2246.field_10382) || super.method_6333(pos);
        }
    }
}
