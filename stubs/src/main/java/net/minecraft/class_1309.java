// Stand-in for Minecraft's LivingEntity under its intermediary name. The game calls die and hurt
// by their Mojang names; here they run through the intermediary ones, so an override or mixin
// under either name runs.
package net.minecraft;

import net.minecraft.core.Holder;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Forwards intermediary-named calls to the Mojang-named living entity, and runs simplified
 * ticking, movement, eating, death drops and saving of its own, often with fixed values.
 */
public class class_1309 extends LivingEntity {

    public class_1309(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
    }

    public class_1324 method_5996(Attribute attribute) {
        return getAttribute(attribute);
    }

    public double method_26825(Attribute attribute) {
        return getAttributeValue(attribute);
    }

    public double method_45325(Holder<? extends Attribute> attribute) {
        return getAttributeValue(attribute);
    }

    public class_5819 method_6051() {
        return getRandom();
    }

    public void method_6033(float health) {
        setHealth(health);
    }

    public float method_6032() {
        return getHealth();
    }

    public float method_6063() {
        return getMaxHealth();
    }

    public boolean method_29504() {
        return isDeadOrDying();
    }

    public class_1799 method_6118(class_1304 slot) {
        return getItemBySlot(slot.slot());
    }

    public void method_5673(class_1304 slot, ItemStack stack) {
        setItemSlot(slot.slot(), stack);
    }

    public class_1799 method_6047() {
        return getMainHandItem();
    }

    public boolean method_6092(MobEffectInstance instance) {
        return addEffect(instance);
    }

    public boolean method_6059(MobEffect effect) {
        return hasEffect(effect);
    }

    public class_1293 method_6112(MobEffect effect) {
        return getEffect(effect);
    }

    public boolean method_6016(MobEffect effect) {
        return removeEffect(effect);
    }

    public boolean method_6059(Holder<? extends MobEffect> effect) {
        return hasEffect(effect);
    }

    public class_1293 method_6112(Holder<? extends MobEffect> effect) {
        return getEffect(effect);
    }

    public boolean method_6016(Holder<? extends MobEffect> effect) {
        return removeEffect(effect);
    }

    public void method_6015(LivingEntity attacker) {
        setLastHurtByMob(attacker);
    }

    public void method_20235(net.minecraft.world.item.Item item, class_1304 slot) {
        broadcastBreakEvent(slot.slot());
    }

    public void method_6025(float amount) {
        heal(amount);
    }

    // Turning, the walk cycle, ticking (aiStep, travel, pushing), riding input and death drops,
    // under the names the mod's entities call and override.

    public float field_6283;
    public float field_6241;
    public float field_6212;
    public float field_6227;
    public float field_6250;
    public final class_8080 field_42108 = new class_8080();
    private float speed;
    private int deathTime;

    @Override
    public void method_5636(float yBodyRot) {
        field_6283 = yBodyRot;
    }

    @Override
    public void method_5847(float yHeadRot) {
        field_6241 = yHeadRot;
    }

    @Override
    public float method_5791() {
        return field_6241;
    }

    public float method_6029() {
        return speed;
    }

    public void method_6125(float speed) {
        this.speed = speed;
    }

    /**
     * After the entity's own tick, its AI and movement (aiStep); a dead entity is removed 20
     * ticks after it died.
     */
    @Override
    public void tick() {
        super.tick();
        if (isRemoved()) return;
        if (isDeadOrDying()) {
            if (++deathTime >= 20 && !level().isClientSide) discard();
            return;
        }
        updateUsingItem();
        method_6007();
    }

    private class_1268 usedHand;
    private int useItemRemaining;

    /**
     * Starts using the item in the hand for its use duration; a food is eaten at its end.
     */
    public void method_6019(class_1268 hand) {
        final var stack = method_5998(hand);
        if (stack.isEmpty()) return;
        usedHand = hand;
        useItemRemaining = stack.getItem().getUseDuration(stack);
    }

    private void updateUsingItem() {
        if (usedHand == null || --useItemRemaining > 0) return;
        final var hand = usedHand;
        usedHand = null;
        method_6122(hand, method_5998(hand).method_7910(level(), this));
    }

    public boolean method_6034() {
        return !level().isClientSide;
    }

    public void method_6007() {
        if (method_6034()) serverAiStep();
        method_6091(new class_243(field_6212, field_6227, field_6250));
        pushEntities();
    }

    /**
     * The entity's own decisions, run on the server before it moves.
     */
    protected void serverAiStep() {
    }

    /**
     * Moves the entity: its input (or, ridden by a player who steers it, that player's input),
     * turned by its yaw and scaled by its speed, is added to its motion, which it moves by and
     * which then slows down (friction). The stand-in world has no gravity and no collisions.
     */
    public void method_6091(class_243 travelVector) {
        var input = travelVector;
        var moveSpeed = method_6029();
        if (isVehicle() && method_5642() instanceof class_1657 rider) {
            method_49481(rider, travelVector);
            input = method_49482(rider, travelVector);
            moveSpeed = method_49485(rider);
        }
        method_5724(moveSpeed, input);
        method_5784(class_1313.field_6308, method_18798());
        // Friction is fixed here: 0.546 on land and 0.8 in water. The game takes land friction
        // from the block underfoot (0.6 × 0.91 for most blocks) and also applies gravity.
        method_18799(method_18798().scale(method_5799() ? 0.8 : 0.546));
        method_48565(1.0F);
    }

    protected void method_48565(float partialTick) {
        final var dx = getX() - field_6014;
        final var dz = getZ() - field_5969;
        field_42108.method_48568(Math.min((float) Math.sqrt(dx * dx + dz * dz) * 4.0F, 1.0F), 0.4F);
    }

    protected void method_49481(class_1657 player, class_243 travelVector) {
    }

    protected class_243 method_49482(class_1657 player, class_243 travelVector) {
        return travelVector;
    }

    protected float method_49485(class_1657 player) {
        return method_6029();
    }

    private void pushEntities() {
        final var box = method_5829();
        for (final var other : level().getAllEntities()) {
            if (other == this || other.isRemoved() || !other.method_5810() || method_5626(other) || other.method_5626(this)) continue;
            final var halfWidth = other.method_17681() / 2.0;
            if (other.getX() + halfWidth > box.minX && other.getX() - halfWidth < box.maxX
                    && other.getY() + other.method_17682() > box.minY && other.getY() < box.maxY
                    && other.getZ() + halfWidth > box.minZ && other.getZ() - halfWidth < box.maxZ)
                method_6087(other);
        }
    }

    /**
     * Pushes an entity it touches; the stand-in world moves nothing apart.
     */
    protected void method_6087(class_1297 entity) {
    }

    @Override
    public boolean method_5810() {
        // A dying entity counts as not pickable in this stub, while the game's living entity
        // checks only whether it was removed.
        return isAlive() && !isDeadOrDying();
    }

    public boolean method_6109() {
        return false;
    }

    public class_1310 method_6046() {
        return class_1310.field_6290;
    }

    public boolean method_6094() {
        return false;
    }

    public boolean method_6121(class_1297 target) {
        return false;
    }

    public class_1799 method_5998(class_1268 hand) {
        return hand == class_1268.field_5808 ? getMainHandItem() : getOffhandItem();
    }

    public void method_6122(class_1268 hand, ItemStack stack) {
        setItemSlot(hand == class_1268.field_5808 ? net.minecraft.world.entity.EquipmentSlot.MAINHAND : net.minecraft.world.entity.EquipmentSlot.OFFHAND, stack);
    }

    public void method_20236(class_1268 hand) {
        broadcastBreakEvent(hand == class_1268.field_5808 ? net.minecraft.world.entity.EquipmentSlot.MAINHAND : net.minecraft.world.entity.EquipmentSlot.OFFHAND);
    }

    public net.minecraft.sounds.SoundEvent method_18869(class_1799 stack) {
        // This stub gives the same sound for every stack, while the game takes the eating sound
        // from the stack itself.
        return class_3417.field_20614;
    }

    /**
     * Eats a food stack: one is used up, unless by a player in creative.
     */
    public class_1799 method_18866(class_1937 level, class_1799 stack) {
        if (stack.getItem() == null || !stack.getItem().isEdible()) return stack;
        final var food = stack.getItem().getFoodProperties();
        // Only the food level rises here, capped at 20, while the game's food data also adds
        // saturation.
        if (this instanceof class_1657 player) player.method_7344().method_7580(Math.min(20, player.method_7344().method_7586() + food.method_19230()));
        if (!level.isClientSide)
            for (final var effect : food.method_19235())
                if (getRandom().nextFloat() < effect.getSecond()) method_6092(new class_1293(effect.getFirst().getMobEffect(), effect.getFirst().getDuration(), effect.getFirst().getAmplifier()));
        if (!(this instanceof class_1657 player && player.method_7337())) stack.shrink(1);
        return stack;
    }

    protected class_3414 method_6011(class_1282 source) {
        return null;
    }

    protected class_3414 method_6002() {
        return null;
    }

    protected void method_16078() {
    }

    protected void method_6099(class_1282 source, int looting, boolean recentlyHit) {
    }

    /**
     * What a dead entity drops: its equipment and its own loot.
     */
    @Override
    protected void dropAllDeathLoot(DamageSource source) {
        method_16078();
        // In this stub looting is always 0, recentlyHit is always true, and no loot table or
        // experience is dropped. The game works out looting from the killer and recentlyHit from
        // the last player hit.
        method_6099(class_1282.of(source), 0, true);
    }

    /**
     * A living entity saves its health and its attributes (base values and modifiers).
     */
    @Override
    protected void method_5652(class_2487 tag) {
        // This stub writes only health and attributes, while the game also saves effects,
        // absorption and other state.
        super.method_5652(tag);
        tag.putFloat("Health", getHealth());
        final var attributes = new net.minecraft.nbt.ListTag();
        for (final var attribute : net.minecraft.core.registries.BuiltInRegistries.ATTRIBUTE) {
            final var instance = getAttribute(attribute);
            if (instance == null) continue;
            final var entry = new class_2487();
            entry.putString("Name", net.minecraft.core.registries.BuiltInRegistries.ATTRIBUTE.getKey(attribute).toString());
            entry.putDouble("Base", instance.getBaseValue());
            final var modifiers = new net.minecraft.nbt.ListTag();
            for (final var modifier : instance.getModifiers()) {
                final var saved = new class_2487();
                saved.putUUID("UUID", modifier.getId());
                saved.putString("Name", modifier.getName());
                saved.putDouble("Amount", modifier.getAmount());
                saved.putInt("Operation", modifier.getOperation().ordinal());
                modifiers.add(saved);
            }
            entry.put("Modifiers", modifiers);
            attributes.add(entry);
        }
        tag.put("Attributes", attributes);
    }

    @Override
    protected void method_5749(class_2487 tag) {
        super.method_5749(tag);
        final var attributes = tag.getList("Attributes", net.minecraft.nbt.Tag.TAG_COMPOUND);
        for (int i = 0; i < attributes.size(); i++) {
            final var entry = attributes.getCompound(i);
            final var attribute = net.minecraft.core.registries.BuiltInRegistries.ATTRIBUTE.get(new class_2960(entry.getString("Name")));
            final var instance = attribute == null ? null : getAttribute(attribute);
            if (instance == null) continue;
            instance.setBaseValue(entry.getDouble("Base"));
            final var modifiers = entry.getList("Modifiers", net.minecraft.nbt.Tag.TAG_COMPOUND);
            for (int j = 0; j < modifiers.size(); j++) {
                final var saved = modifiers.getCompound(j);
                instance.removeModifier(saved.getUUID("UUID"));
                instance.addPermanentModifier(new net.minecraft.world.entity.ai.attributes.AttributeModifier(saved.getUUID("UUID"), saved.getString("Name"),
                        saved.getDouble("Amount"), net.minecraft.world.entity.ai.attributes.AttributeModifier.Operation.values()[saved.getInt("Operation")]));
            }
        }
        if (tag.contains("Health")) setHealth(tag.getFloat("Health"));
    }

    @Override
    public void die(DamageSource source) {
        method_6078(class_1282.of(source));
    }

    public void method_6078(class_1282 source) {
        super.die(source);
    }

    @Override
    public boolean hurt(DamageSource source, float amount) {
        return method_5643(class_1282.of(source), amount);
    }

    public boolean method_5643(class_1282 source, float amount) {
        return super.hurt(source, amount);
    }
}
