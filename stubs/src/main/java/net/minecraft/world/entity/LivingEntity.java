// Stand-in for Minecraft's LivingEntity (Mojang and SRG names): an entity with attributes and
// health, which takes damage and dies.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.class_1293;
import net.minecraft.class_1799;
import net.minecraft.class_1297;
import net.minecraft.class_1324;
import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.CombatRules;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.gameevent.GameEvent;

/**
 * Health is clamped to the max-health attribute. Hurt applies armor reduction and calls die at
 * zero health. Effects tick while health is above zero, and equipment attribute modifiers follow
 * slot changes on the server each tick.
 */
public class LivingEntity extends class_1297 {
    private final AttributeMap attributes;
    private float health;
    protected boolean dead;
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private final Map<MobEffect, class_1293> activeEffects = new LinkedHashMap<>();
    private final Map<EquipmentSlot, class_1799> lastEquipment = new EnumMap<>(EquipmentSlot.class);

    public LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        this.attributes = new AttributeMap(DefaultAttributes.getSupplier(type));
        this.health = getMaxHealth();
    }

    public static AttributeSupplier.Builder createLivingAttributes() {
        return AttributeSupplier.builder()
                .add(Attributes.MAX_HEALTH.value())
                .add(Attributes.KNOCKBACK_RESISTANCE.value())
                .add(Attributes.MOVEMENT_SPEED.value())
                .add(Attributes.ARMOR.value())
                .add(Attributes.ARMOR_TOUGHNESS.value());
    }

    public class_1324 getAttribute(Attribute attribute) {
        return attributes.getInstance(attribute);
    }

    public class_1324 getAttribute(Holder<? extends Attribute> attribute) {
        return getAttribute(attribute.value());
    }

    public double getAttributeValue(Attribute attribute) {
        return getAttribute(attribute).getValue();
    }

    public double getAttributeValue(Holder<? extends Attribute> attribute) {
        return getAttributeValue(attribute.value());
    }

    public float getHealth() {
        return health;
    }

    public void setHealth(float health) {
        this.health = Math.clamp(health, 0, getMaxHealth());
    }

    public float getMaxHealth() {
        return (float) getAttributeValue(Attributes.MAX_HEALTH.value());
    }

    private LivingEntity lastHurtByMob;

    public LivingEntity getLastHurtByMob() {
        return lastHurtByMob;
    }

    public void setLastHurtByMob(LivingEntity attacker) {
        this.lastHurtByMob = attacker;
    }

    /**
     * Entity's isAlive is not overridden, so a living entity at zero health still counts as alive
     * until removed, unlike Minecraft.
     */
    public boolean isDeadOrDying() {
        return health <= 0;
    }

    /**
     * Damage from source; false when nothing was taken.
     */
    public boolean hurt(DamageSource source, float amount) {
        // Unlike Minecraft, this has no invulnerability ticks after a hit and does not record the
        // causing entity as lastHurtByMob.
        if (isRemoved() || dead || isDeadOrDying() || isInvulnerableTo(source)) return false;
        actuallyHurt(source, amount);
        if (isDeadOrDying()) die(source);
        return true;
    }

    public boolean isInvulnerableTo(DamageSource source) {
        return false;
    }

    protected void actuallyHurt(DamageSource source, float amount) {
        amount = getDamageAfterArmorAbsorb(source, amount);
        if (amount == 0) return;
        setHealth(getHealth() - amount);
        gameEvent(GameEvent.ENTITY_DAMAGE);
    }

    /**
     * Armor reduces every source here. Minecraft skips sources tagged to bypass armor and then
     * also applies effect and enchantment protection.
     */
    protected float getDamageAfterArmorAbsorb(DamageSource source, float amount) {
        return CombatRules.getDamageAfterAbsorb(amount, (float) getArmorValue(), (float) getAttributeValue(Attributes.ARMOR_TOUGHNESS.value()));
    }

    public int getArmorValue() {
        return (int) Math.floor(getAttributeValue(Attributes.ARMOR.value()));
    }

    public void gameEvent(GameEvent event) {
    }

    public void die(DamageSource source) {
        if (dead) return;
        dead = true;
        if (!level().isClientSide) dropAllDeathLoot(source);
    }

    /**
     * What the entity drops when it dies.
     */
    protected void dropAllDeathLoot(DamageSource source) {
    }

    /**
     * Tells the players that see this entity that the item in the slot broke.
     */
    public void broadcastBreakEvent(EquipmentSlot slot) {
        // Minecraft sends an entity event for the break particles and sound. This version sends a
        // chat message to each player in the level.
        if (level() instanceof ServerLevel serverLevel)
            for (final var player : serverLevel.players())
                player.sendSystemMessage(Component.translatable("item.broken", getItemBySlot(slot).getItem().getDescriptionId()));
    }

    public void heal(float amount) {
        if (getHealth() > 0) setHealth(getHealth() + amount);
    }

    public class_1799 getItemBySlot(EquipmentSlot slot) {
        return (class_1799) equipment.getOrDefault(slot, class_1799.EMPTY);
    }

    public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
        equipment.put(slot, stack);
    }

    public class_1799 getItemInHand(net.minecraft.world.InteractionHand hand) {
        return getItemBySlot(hand == net.minecraft.world.InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
    }

    public class_1799 getMainHandItem() {
        return getItemBySlot(EquipmentSlot.MAINHAND);
    }

    public class_1799 getOffhandItem() {
        return getItemBySlot(EquipmentSlot.OFFHAND);
    }

    public Collection<class_1293> getActiveEffects() {
        return activeEffects.values();
    }

    public boolean hasEffect(MobEffect effect) {
        return activeEffects.containsKey(effect);
    }

    public boolean hasEffect(Holder<? extends MobEffect> effect) {
        return hasEffect(effect.value());
    }

    public class_1293 getEffect(MobEffect effect) {
        return activeEffects.get(effect);
    }

    public class_1293 getEffect(Holder<? extends MobEffect> effect) {
        return getEffect(effect.value());
    }

    /**
     * Adds the effect, replacing a weaker or shorter one of the same kind; false when the one
     * held is stronger.
     */
    public boolean addEffect(MobEffectInstance instance) {
        // Minecraft checks canBeAffected first and merges into the held instance, keeping a weaker
        // but longer effect hidden to resume later. Here a weaker effect is simply refused.
        final var effect = instance.getMobEffect();
        final var old = activeEffects.get(effect);
        if (old != null && (old.getAmplifier() > instance.getAmplifier()
                || old.getAmplifier() == instance.getAmplifier() && old.getDuration() >= instance.getDuration())) return false;
        final var added = instance instanceof class_1293 lowest ? lowest
                : new class_1293(effect, instance.getDuration(), instance.getAmplifier(), instance.isAmbient(), instance.isVisible());
        if (old != null) effect.removeAttributeModifiers(this);
        activeEffects.put(effect, added);
        effect.addAttributeModifiers(this, added.getAmplifier());
        onEffectAdded(added, null);
        return true;
    }

    protected void onEffectAdded(MobEffectInstance instance, Entity source) {
    }

    public boolean removeEffect(MobEffect effect) {
        final var removed = activeEffects.remove(effect);
        if (removed != null) effect.removeAttributeModifiers(this);
        return removed != null;
    }

    public boolean removeEffect(Holder<? extends MobEffect> effect) {
        return removeEffect(effect.value());
    }

    protected void tickEffects() {
        for (final var instance : new ArrayList<>(activeEffects.values()))
            if (!instance.tick(this)) removeEffect(instance.getMobEffect());
    }

    @Override
    public void tick() {
        super.tick();
        if (!level().isClientSide) detectEquipmentUpdates();
        if (!isDeadOrDying()) tickEffects();
    }

    /**
     * For each slot whose stack changed since the last tick: the old stack's attribute modifiers go,
     * the new stack's come.
     */
    private void detectEquipmentUpdates() {
        for (final var slot : EquipmentSlot.values()) {
            final var last = lastEquipment.getOrDefault(slot, class_1799.EMPTY);
            final var current = getItemBySlot(slot);
            if (last.getCount() == current.getCount() && ItemStack.isSameItemSameTags(last, current)) continue;
            last.forEachModifier(slot, (attribute, modifier) -> {
                final var instance = getAttribute(attribute);
                if (instance != null) instance.removeModifier(modifier.getId());
            });
            current.forEachModifier(slot, (attribute, modifier) -> {
                final var instance = getAttribute(attribute);
                if (instance != null) instance.addTransientModifier(modifier);
            });
            lastEquipment.put(slot, current.copy());
        }
    }

    public boolean m_6469_(DamageSource source, float amount) {
        return hurt(source, amount);
    }
}
