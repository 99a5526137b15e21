/*
 * Gives every Player four synced values behind PlayerExtension: a teleport progress, a remnant
 * saber bonus, and stored overworld and Maelstrom positions. They are registered in
 * defineSynchedData and accessed through the synced data, with the setters enforcing bounds. They
 * are saved under an AquamiraeData compound. The other injections hand invulnerability, damage
 * amount, hurt notification and per-tick work to PlayerHandler and LivingEntityHooks.
 */
package dev.midelix.aquamirae.mixin;

import com.llamalad7.mixinextras.sugar.Local;

import dev.midelix.aquamirae.common.hook.LivingEntityHooks;
import dev.midelix.aquamirae.common.hook.extension.PlayerExtension;
import dev.midelix.aquamirae.common.hook.handler.PlayerHandler;

import net.minecraft.class_1282;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.joml.Vector3f;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@SuppressWarnings({"MixinAnnotationTarget", "OptionalUsedAsFieldOrParameterType"})
@Mixin(Player.class)
public abstract class MixinPlayer extends LivingEntity implements PlayerExtension {

    // Exists so the mixin can extend LivingEntity and call its members; Mixin does not merge this
    // constructor into Player.
    private MixinPlayer(EntityType<? extends LivingEntity> entityType, Level level) {
        super(entityType, level);
    }

    @Override
    public float aquamirae$getTeleportProgress() {
        final var self = (Player) (Object) this;
        return self.m_20088_().m_135370_(DATA_TELEPORT_PROGRESS);
    }

    @Override
    public void aquamirae$setTeleportProgress(float value) {
        final var self = (Player) (Object) this;
        // Clamped into 0..1, so 1.4 is stored as 1 and −0.2 as 0; loaded values pass through here
        // too.
        self.m_20088_().m_135381_(DATA_TELEPORT_PROGRESS, Mth.m_14036_(value, 0f, 1f));
    }

    @Override
    public float aquamirae$getRemnantSaberBonus() {
        final var self = (Player) (Object) this;
        return self.m_20088_().m_135370_(DATA_REMNANT_SABER_BONUS);
    }

    @Override
    public void aquamirae$setRemnantSaberBonus(float value) {
        final var self = (Player) (Object) this;
        // Negative bonuses are floored at 0, e.g. −3 is stored as 0; there is no upper bound.
        self.m_20088_().m_135381_(DATA_REMNANT_SABER_BONUS, Math.max(value, 0f));
    }

    @Override
    public Vec3 aquamirae$getOverworldPos() {
        final var self = (Player) (Object) this;
        return new Vec3(self.m_20088_().m_135370_(DATA_OVERWORLD_POSITION));
    }

    @Override
    public void aquamirae$setOverworldPos(Vec3 value) {
        final var self = (Player) (Object) this;
        // Positions are held as a Vector3f, so doubles lose precision on the way in: x =
        // 16777217.0 comes back as 16777216.0.
        self.m_20088_().m_135381_(DATA_OVERWORLD_POSITION, value.m_252839_());
    }

    @Override
    public Vec3 aquamirae$getMaelstromPos() {
        final var self = (Player) (Object) this;
        return new Vec3(self.m_20088_().m_135370_(DATA_MAELSTROM_POSITION));
    }

    @Override
    public void aquamirae$setMaelstromPos(Vec3 value) {
        final var self = (Player) (Object) this;
        self.m_20088_().m_135381_(DATA_MAELSTROM_POSITION, value.m_252839_());
    }

    @Inject(method = "defineSynchedData", at = @At("HEAD"))
    private void aquamirae$onDefineSynchedData(CallbackInfo ci) {
        final var self = (Player) (Object) this;
        // The entries are defined at the head of defineSynchedData so they exist before any getter
        // or setter runs. Progress and bonus start at 0, and both positions start at the zero
        // vector.
        self.m_20088_().m_135372_(DATA_TELEPORT_PROGRESS, 0f);
        self.m_20088_().m_135372_(DATA_REMNANT_SABER_BONUS, 0f);
        self.m_20088_().m_135372_(DATA_OVERWORLD_POSITION, new Vector3f());
        self.m_20088_().m_135372_(DATA_MAELSTROM_POSITION, new Vector3f());
    }

    @Inject(method = "addAdditionalSaveData", at = @At("TAIL"))
    private void aquamirae$addAdditionalSaveData(CompoundTag compound, CallbackInfo ci) {
        // The values are nested in their own compound, apart from the vanilla keys. Each position
        // is written from its three coordinates through m_20063_, in the list form the read side
        // checks for.
        final var aquamiraeData = new CompoundTag();
        aquamiraeData.m_128350_("TeleportProgress", aquamirae$getTeleportProgress());
        aquamiraeData.m_128350_("RemnantSaberBonus", aquamirae$getRemnantSaberBonus());
        aquamiraeData.m_128365_("OverworldPos", m_20063_(
                aquamirae$getOverworldPos().f_82479_,
                aquamirae$getOverworldPos().f_82480_,
                aquamirae$getOverworldPos().f_82481_
        ));
        aquamiraeData.m_128365_("MaelstromPos", m_20063_(
                aquamirae$getMaelstromPos().f_82479_,
                aquamirae$getMaelstromPos().f_82480_,
                aquamirae$getMaelstromPos().f_82481_
        ));
        compound.m_128365_("AquamiraeData", aquamiraeData);
    }

    @Inject(method = "readAdditionalSaveData", at = @At("TAIL"))
    private void aquamirae$readAdditionalSaveData(CompoundTag compound, CallbackInfo ci) {
        // Each key is applied only when present with the expected tag type, so a save without it
        // keeps the defaults. Loaded values go through the setters and are bounded again, e.g. a
        // stored TeleportProgress of 2.5 reads back as 1.
        final var aquamiraeData = compound.m_128469_("AquamiraeData");
        // NBT tag type ids: 5 = float, 9 = list, 6 = double
        if (aquamiraeData.m_128425_("TeleportProgress", 5))
            aquamirae$setTeleportProgress(aquamiraeData.m_128457_("TeleportProgress"));
        if (aquamiraeData.m_128425_("RemnantSaberBonus", 5))
            aquamirae$setRemnantSaberBonus(aquamiraeData.m_128457_("RemnantSaberBonus"));
        if (aquamiraeData.m_128425_("OverworldPos", 9)) {
            var overworldPos = aquamiraeData.m_128437_("OverworldPos", 6);
            aquamirae$setOverworldPos(new Vec3(
                    overworldPos.m_128772_(0),
                    overworldPos.m_128772_(1),
                    overworldPos.m_128772_(2)
            ));
        }
        if (aquamiraeData.m_128425_("MaelstromPos", 9)) {
            var maelstromPos = aquamiraeData.m_128437_("MaelstromPos", 6);
            aquamirae$setMaelstromPos(new Vec3(
                    maelstromPos.m_128772_(0),
                    maelstromPos.m_128772_(1),
                    maelstromPos.m_128772_(2)
            ));
        }
    }

    @Inject(method = "isInvulnerableTo", at = @At("HEAD"), cancellable = true)
    private void aquamirae$isInvulnerableTo(DamageSource source, CallbackInfoReturnable<Boolean> cir) {
        // This can only force invulnerability; when PlayerHandler returns false, vanilla decides.
        if (PlayerHandler.isInvulnerableTo((Player) (Object) this, source))
            cir.setReturnValue(true);
    }

    @ModifyVariable(method = "actuallyHurt", at = @At("HEAD"), argsOnly = true)
    private float aquamirae$modifyDamageAmount(float amount, @Local(argsOnly = true) DamageSource source) {
        // Replaces the amount argument before the body of actuallyHurt uses it, so every later
        // vanilla step sees the handler's result.
        return PlayerHandler.modifyDamageAmount((Player) (Object) this, source, amount);
    }

    @Inject(
            method = "actuallyHurt",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/world/entity/player/Player;gameEvent(Lnet/minecraft/world/level/gameevent/GameEvent;)V"))
    private void onHurt(DamageSource damageSrc, float damageAmount, CallbackInfo ci) {
        // Runs just before the gameEvent call inside actuallyHurt, passing this player and the
        // source cast to class_1282.
        LivingEntityHooks.onHurt((Player) (Object) this, (class_1282) damageSrc);
    }

    @Inject(method = "tick", at = @At("TAIL"))
    private void aquamirae$onTick(CallbackInfo ci) {
        // Runs after the vanilla player tick has finished.
        PlayerHandler.tick((Player) (Object) this);
    }

    @Unique
    private static final EntityDataAccessor<Float> DATA_TELEPORT_PROGRESS = SynchedEntityData.m_135353_(Player.class, EntityDataSerializers.f_135029_);

    @Unique
    private static final EntityDataAccessor<Float> DATA_REMNANT_SABER_BONUS = SynchedEntityData.m_135353_(Player.class, EntityDataSerializers.f_135029_);

    // The position accessors use a Vector3f serializer, which is why the getters and setters
    // convert to and from Vec3.
    @Unique
    private static final EntityDataAccessor<Vector3f> DATA_OVERWORLD_POSITION = SynchedEntityData.m_135353_(Player.class, EntityDataSerializers.f_268676_);

    @Unique
    private static final EntityDataAccessor<Vector3f> DATA_MAELSTROM_POSITION = SynchedEntityData.m_135353_(Player.class, EntityDataSerializers.f_268676_);
}
