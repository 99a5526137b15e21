/*
 * Gives players a remnant saber bonus stored as a synced float entry. The entry is registered with
 * default 0 when synced data is defined, read and written through the ExtensionPlayer accessors,
 * and saved to and loaded from an AquamiraeData sub-compound. Hurt, tick and invulnerability
 * checks are also passed to the shared hooks.
 */
package dev.midelix.aquamirae.integration.mixin;

import dev.midelix.aquamirae.integration.extension.ExtensionPlayer;
import dev.midelix.aquamirae.integration.hook.HookLivingEntity;
import dev.midelix.aquamirae.integration.hook.HookPlayer;

import net.minecraft.class_1282;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1657.class)
public abstract class MixinPlayer extends class_1309 implements ExtensionPlayer {

    private MixinPlayer(class_1299<? extends class_1309> entityType, class_1937 level) {
        super(entityType, level);
    }

    @Override
    public float aquamirae$getRemnantSaberBonus() {
        final class_1657 self = (class_1657) (Object) this;
        return self.method_5841().method_12789(DATA_REMNANT_SABER_BONUS);
    }

    @Override
    public void aquamirae$setRemnantSaberBonus(float value) {
        final class_1657 self = (class_1657) (Object) this;
        // Negative values are clamped, so setting -2.5 stores 0.0, and the stored bonus is never
        // below zero.
        self.method_5841().method_12778(DATA_REMNANT_SABER_BONUS, Math.max(value, 0.0F));
    }

    @Inject(method = "method_5693", at = @At("HEAD"))
    private void defineSynchedData$onHead(class_2945.class_9222 builder, CallbackInfo ci) {
        // Registering at the head of data definition gives the entry its default of 0 before any
        // accessor reads or writes it.
        builder.method_56912(DATA_REMNANT_SABER_BONUS, 0.0F);
    }

    @Inject(method = "method_5652", at = @At("TAIL"))
    private void addAdditionalSaveData$onTail(class_2487 compound, CallbackInfo ci) {
        var aquamiraeData = new class_2487();
        aquamiraeData.method_10548("RemnantSaberBonus", aquamirae$getRemnantSaberBonus());
        compound.method_10566("AquamiraeData", aquamiraeData);
    }

    @Inject(method = "method_5749", at = @At("TAIL"))
    private void readAdditionalSaveData$onTail(class_2487 compound, CallbackInfo ci) {
        // When the sub-compound has no float RemnantSaberBonus, nothing is set and the current
        // value stays. Loaded values go through the setter, so negatives become 0.
        final var aquamiraeData = compound.method_10562("AquamiraeData");
        // 5 is the float tag type
        if (aquamiraeData.method_10573("RemnantSaberBonus", 5))
            aquamirae$setRemnantSaberBonus(aquamiraeData.method_10583("RemnantSaberBonus"));
    }

    /**
     * Fires just before the targeted method_32876 call inside the hurt logic, so hurts that return
     * before that call never reach the hook.
     */
    @Inject(method = "method_6074", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_1657;method_32876(Lnet/minecraft/class_6880;)V"))
    private void actuallyHurt$onDamageEvent(class_1282 damageSrc, float damageAmount, CallbackInfo ci) {
        HookLivingEntity.onHurt((class_1657) (Object) this, damageSrc);
    }

    @Inject(method = "method_5773", at = @At("TAIL"))
    private void tick$onTail(CallbackInfo ci) {
        HookPlayer.tick((class_1657) (Object) this);
    }

    /**
     * A true answer from the hook returns true at once and skips the vanilla check. A false answer
     * lets the original method decide.
     */
    @Inject(method = "method_5679", at = @At("HEAD"), cancellable = true)
    private void isInvulnerableTo$modifyResult(class_1282 source, CallbackInfoReturnable<Boolean> cir) {
        if (HookPlayer.isInvulnerableTo((class_1657) (Object) this, source)) cir.setReturnValue(true);
    }

    /**
     * Created against the player class, so the id is allocated in the player's synced data
     * entries.
     */
    @Unique
    private static final class_2940<Float> DATA_REMNANT_SABER_BONUS =
            class_2945.method_12791(class_1657.class, class_2943.field_13320);
}
