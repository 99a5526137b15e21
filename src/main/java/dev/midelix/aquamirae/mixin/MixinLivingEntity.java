/*
 * Routes four points of LivingEntity's damage and effect code to LivingEntityHooks: the incoming
 * damage amount, the point where damage is applied, the armor value used for absorption, and each
 * newly added effect. Each injector casts this through Object to the type the hooks take, because
 * the mixin class is not a subtype of that type at compile time.
 */
package dev.midelix.aquamirae.mixin;

import com.llamalad7.mixinextras.sugar.Local;

import dev.midelix.aquamirae.common.hook.LivingEntityHooks;

import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1309;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyArg;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * The living entity hooks for every living entity: damage dealt and taken, armor, and effects
 * added.
 */
@Mixin(LivingEntity.class)
public abstract class MixinLivingEntity {

    /**
     * Replaces the amount argument at the start of actuallyHurt, so the rest of that method works
     * from the hook's value. The damage source is captured from the same call's arguments.
     */
    @ModifyVariable(method = "actuallyHurt", at = @At("HEAD"), argsOnly = true)
    private float aquamirae$modifyDamageAmount(float amount, @Local(argsOnly = true) DamageSource source) {
        return LivingEntityHooks.modifyDamageAmount((class_1309) (Object) this, (class_1282) source, amount);
    }

    /**
     * Fires where actuallyHurt calls gameEvent, so it runs only for hurts that reach that call.
     * The hook is told the source but not the amount.
     */
    @Inject(
            method = "actuallyHurt",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/world/entity/LivingEntity;gameEvent(Lnet/minecraft/world/level/gameevent/GameEvent;)V"))
    private void aquamirae$onHurt(DamageSource source, float amount, CallbackInfo ci) {
        LivingEntityHooks.onHurt((class_1309) (Object) this, (class_1282) source);
    }

    /**
     * Index 1 selects the second of the three float arguments to getDamageAfterAbsorb. The hook's
     * return value is passed there instead.
     */
    @ModifyArg(
            method = "getDamageAfterArmorAbsorb",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/world/damagesource/CombatRules;getDamageAfterAbsorb(FFF)F"),
            index = 1)
    private float aquamirae$modifyArmorValue(float armor, @Local(argsOnly = true) DamageSource source) {
        return LivingEntityHooks.modifyArmorValue((class_1309) (Object) this, (class_1282) source, armor);
    }

    /**
     * Runs at the head, before the rest of onEffectAdded. The entity passed as the effect's source
     * is not forwarded to the hook.
     */
    @Inject(method = "onEffectAdded", at = @At("HEAD"))
    private void aquamirae$onEffectAdded(MobEffectInstance instance, Entity source, CallbackInfo ci) {
        LivingEntityHooks.onEffectAdded((class_1309) (Object) this, (class_1293) instance);
    }
}
