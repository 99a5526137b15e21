/*
 * A class_1588 mob that runs an "attack" AnimState through its AnimController every tick, and
 * keeps facing its target while that animation plays. Its goals bite, melee-attack and swim at
 * random. It targets class_1657, class_1543 and class_3988, plus whatever class_1399 selects, and
 * every melee hit that super accepts also goes through AquamiraeHelper.doPoison. Spawning applies
 * configured attributes and may add a MazeMother at its position. checkSpawnRules restricts
 * natural spawns by depth below method_8615, by fluid tag and by difficulty.
 */
package dev.midelix.aquamirae.common.entity;

import dev.midelix.aquamirae.AquamiraeHelper;
import dev.midelix.aquamirae.common.entity.ai.AnglerfishBiteGoal;
import dev.midelix.aquamirae.common.entity.ai.GenericMeleeAttackGoal;
import dev.midelix.aquamirae.common.entity.ai.GenericRandomSwimmingGoal;
import dev.midelix.aquamirae.common.entity.animation.AnimController;
import dev.midelix.aquamirae.common.entity.animation.AnimState;
import dev.midelix.aquamirae.common.entity.animation.IAnimatable;
import dev.midelix.aquamirae.config.CommonConfig;
import dev.midelix.aquamirae.config.ConfiguredAttribute;
import dev.midelix.aquamirae.registry.AquamiraeEntityTypes;
import dev.midelix.aquamirae.registry.AquamiraeSounds;

import net.minecraft.class_1266;
import net.minecraft.class_1267;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1310;
import net.minecraft.class_1313;
import net.minecraft.class_1315;
import net.minecraft.class_1332;
import net.minecraft.class_1399;
import net.minecraft.class_1400;
import net.minecraft.class_1408;
import net.minecraft.class_1412;
import net.minecraft.class_1543;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3486;
import net.minecraft.class_3730;
import net.minecraft.class_3988;
import net.minecraft.class_4538;
import net.minecraft.class_5425;
import net.minecraft.class_5757;
import net.minecraft.class_5819;
import net.minecraft.class_7;

import org.jetbrains.annotations.Nullable;

public class Anglerfish extends class_1588 implements IAnimatable {

    /**
     * Passed to the controller in the constructor, so controller.tick() in method_5773 advances
     * it, and its isPlaying state turns on the facing logic there.
     */
    public final AnimState attackState;
    public final AnimController controller;

    /**
     * Updated in method_5670: clientGroundMod eases toward 0 while method_5799 holds and toward 1
     * otherwise, and clientGroundModO keeps the value from before the latest update.
     */
    public float clientGroundMod = 0;
    public float clientGroundModO = 0;

    public Anglerfish(class_1299<Anglerfish> type, class_1937 world) {
        super(type, world);
        this.field_6207 = new class_5757(this, 85, 20, 0.02f, 0.1f, true);
        this.field_6206 = new class_1332(this, 20);
        this.attackState = new AnimState("attack", 40);
        this.controller = new AnimController(this, attackState);
        this.field_6194 = 12;
        this.method_5941(class_7.field_18, 0);
    }

    @Override
    public AnimController getAnimationController() {
        return controller;
    }

    @Override
    public boolean method_6121(class_1297 entity) {
        // Poison is only tried after super reports a hit, and the result of
        // AquamiraeHelper.doPoison is ignored, so the method returns true whether or not poison
        // applied.
        if (!super.method_6121(entity)) return false;
        AquamiraeHelper.doPoison(this, entity, 200, 0);
        return true;
    }

    @Override
    public void method_5773() {
        super.method_5773();
        this.controller.tick();
        // While the attack animation plays and a target exists, method_5951 with limits 45 and 45
        // and the field_6206 call aim at the target every tick, on top of any aiming the goals do.
        if (this.attackState.isPlaying() && this.method_5968() != null) {
            this.method_5951(this.method_5968(), 45, 45);
            this.field_6206.method_35111(this.method_5968());
        }
    }

    @Override
    public void method_5670() {
        super.method_5670();
        // The old value is copied before the update, so the pair spans one tick. Each step closes
        // 20% of the gap: in water, from 1.0 it goes 0.8, 0.64, 0.512, and out of water, from 0.0
        // it goes 0.2, 0.36, 0.488.
        this.clientGroundModO = clientGroundMod;
        if (this.method_5799()) {
            // Adds -1.0E-3 to vertical velocity on each such tick while method_5799 holds.
            this.method_18799(this.method_18798().method_1031(0.0D, -1.0E-3f, 0.0D));
            this.clientGroundMod += (0.0f - clientGroundMod) * 0.2f;
        } else {
            this.clientGroundMod += (1.0f - clientGroundMod) * 0.2f;
        }
    }

    @Override
    public void method_6091(class_243 travelVector) {
        // Its own movement runs only when method_5787 and method_5799 both hold. It calls
        // method_5724 with 0.1, moves, scales velocity by 0.9, and adds -0.005 vertically when
        // there is no target. In every other case the class_1588 behavior runs.
        if (this.method_5787() && this.method_5799()) {
            this.method_5724(0.1F, travelVector);
            this.method_5784(class_1313.field_6308, this.method_18798());
            this.method_18799(this.method_18798().method_1021(0.9D));
            if (this.method_5968() == null)
                this.method_18799(this.method_18798().method_1031(0.0D, -0.005D, 0.0D));
        } else super.method_6091(travelVector);
    }

    @Override
    public class_1310 method_6046() {
        return class_1310.field_6292;
    }

    @Override
    public boolean method_6094() {
        return true;
    }

    /**
     * Accepts the position whenever method_8606 of the level accepts this mob, with no further
     * check.
     */
    @Override
    public boolean method_5957(class_4538 level) {
        return level.method_8606(this);
    }

    @Override
    public boolean method_5675() {
        return false;
    }

    @Override
    @Nullable
    public class_1315 method_5943(class_5425 level,
                                  class_1266 difficulty,
                                  class_3730 reason,
                                  @Nullable class_1315 spawnData,
                                  @Nullable class_2487 dataTag) {
        ConfiguredAttribute.applyAttributes(this, CommonConfig.ANGLERFISH_ATTRIBUTES);
        // A MazeMother is made only when the config flag is on, the level is a class_3218, the
        // reason is class_3730.field_16459, and method_43058 draws below MAZE_MOTHER_SPAWN_CHANCE.
        // With a chance of 0.05, a draw of 0.03 adds one and a draw of 0.07 does not.
        if (CommonConfig.ENABLE_MAZE_MOTHER_SPAWNING.get()
                && level instanceof class_3218 serverLevel
                && (reason == class_3730.field_16459
                && this.field_5974.method_43058() < CommonConfig.MAZE_MOTHER_SPAWN_CHANCE.get())) {
            var mazeMother = new MazeMother(AquamiraeEntityTypes.MAZE_MOTHER.get(),
                    serverLevel);
            mazeMother.method_29495(this.method_19538());
            // The MazeMother gets its own method_5943 call, with the same reason and null group
            // data and tag, and is added to the level before this mob's super call runs.
            mazeMother.method_5943(level, difficulty, reason, null, null);
            serverLevel.method_8649(mazeMother);
        }
        return super.method_5943(level, difficulty, reason, spawnData, dataTag);
    }

    @Override
    protected class_1408 method_5965(class_1937 level) {
        return new class_1412(this, level);
    }

    @Override
    protected void method_5959() {
        super.method_5959();
        this.field_6201.method_6277(1, new AnglerfishBiteGoal(this));
        this.field_6201.method_6277(2, new GenericMeleeAttackGoal(this, -10.0, 1.6f, false));
        this.field_6201.method_6277(3, new GenericRandomSwimmingGoal(this, 1.0, 120, 32, 7));
        this.field_6185.method_6277(1, new class_1399(this));
        this.field_6185.method_6277(2, new class_1400<>(this, class_1657.class, true, false));
        this.field_6185.method_6277(3, new class_1400<>(this, class_1543.class, true, false));
        this.field_6185.method_6277(3, new class_1400<>(this, class_3988.class, true, false));
    }

    @Override
    protected void method_5712(class_2338 pos, class_2680 blockIn) {
        // Plays field_14584 at volume 0.15 and pitch 1.0 whatever the block.
        this.method_5783(class_3417.field_14584, 0.15f, 1.0f);
    }

    @Override
    protected class_3414 method_5994() {
        return AquamiraeSounds.ENTITY_GENERIC_DEEP_AMBIENT;
    }

    @Override
    protected class_3414 method_6011(class_1282 source) {
        return AquamiraeSounds.ENTITY_GENERIC_DEEP_HURT;
    }

    @Override
    protected class_3414 method_6002() {
        return AquamiraeSounds.ENTITY_GENERIC_DEEP_DEATH;
    }

    public static boolean checkSpawnRules(class_1299<Anglerfish> type,
                                          class_5425 levelAccessor,
                                          class_3730 spawnType,
                                          class_2338 pos,
                                          class_5819 random) {
        // All three conditions must hold. First, method_8615 minus the Y must be under 32: with
        // method_8615 at 60, Y 40 gives 20 and passes, Y 28 gives 32 and fails, and any Y above
        // method_8615 gives a negative difference and passes. Second, the fluid there must match
        // class_3486.field_15517. Third, the difficulty must not be field_5801.
        return levelAccessor.method_8615() - pos.method_10264() < 32
                && levelAccessor.method_8316(pos).method_15767(class_3486.field_15517)
                && levelAccessor.method_8407() != class_1267.field_5801;
    }
}
