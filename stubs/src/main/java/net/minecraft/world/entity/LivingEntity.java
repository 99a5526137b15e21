// Stand-in for Minecraft's LivingEntity (Mojang and SRG names): an entity with attributes and
// health, which takes damage and dies.
package net.minecraft.world.entity;

import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1324;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.level.Level;

public class LivingEntity extends class_1297 {
    private final AttributeMap attributes;
    private float health;
    protected boolean dead;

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

    public AttributeMap getAttributes() {
        return attributes;
    }

    public class_1324 getAttribute(Attribute attribute) {
        return attributes.getInstance(attribute);
    }

    public double getAttributeValue(Attribute attribute) {
        return getAttribute(attribute).getValue();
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

    public boolean isDeadOrDying() {
        return health <= 0;
    }

    /**
     * Damage from source; false when nothing was taken.
     */
    public boolean hurt(DamageSource source, float amount) {
        if (isRemoved() || dead || isDeadOrDying() || isInvulnerableTo(source)) return false;
        actuallyHurt(source, amount);
        if (isDeadOrDying()) die(source);
        return true;
    }

    public boolean isInvulnerableTo(DamageSource source) {
        return false;
    }

    protected void actuallyHurt(DamageSource source, float amount) {
        setHealth(getHealth() - amount);
    }

    public void die(DamageSource source) {
        if (dead) return;
        dead = true;
    }

    public float m_21223_() {
        return getHealth();
    }

    public boolean m_21224_() {
        return isDeadOrDying();
    }

    public boolean m_6469_(DamageSource source, float amount) {
        return hurt(source, amount);
    }
}
