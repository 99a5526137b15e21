// Stand-in for Minecraft's Mob under its intermediary name (MobEntity).
package net.minecraft;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class class_1308 extends Mob {

    // A mob's goals, controls and navigation, its pathfinding penalties, item pickup, equipment
    // drops, spawn setup and interaction, under the names the mod's mobs call and override.

    protected final class_1355 field_6201 = new class_1355();
    protected final class_1355 field_6185 = new class_1355();
    protected class_1335 field_6207;
    protected class_1333 field_6206;
    protected class_1408 field_6189;
    protected int field_6194;
    private final java.util.Map<class_7, Float> pathfindingMalus = new java.util.EnumMap<>(class_7.class);
    private boolean canPickUpLoot;
    private boolean persistenceRequired;

    public class_1308(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        this.field_6207 = new class_1335(this);
        this.field_6206 = new class_1333(this);
        this.field_6189 = method_5965((class_1937) level);
        if (level != null && !level.isClientSide) method_5959();
    }

    /**
     * The attributes of every mob: a living entity's, and the range it follows targets in.
     */
    public static net.minecraft.world.entity.ai.attributes.AttributeSupplier.Builder method_26828() {
        return createLivingAttributes().add(net.minecraft.world.entity.ai.attributes.Attributes.FOLLOW_RANGE.value(), 16.0);
    }

    protected void method_5959() {
    }

    protected class_1408 method_5965(class_1937 level) {
        return new class_1409(this, level);
    }

    public class_1408 method_5942() {
        return field_6189;
    }

    public class_1333 method_5988() {
        return field_6206;
    }

    public void method_5941(class_7 pathType, float malus) {
        pathfindingMalus.put(pathType, malus);
    }

    public float getPathfindingMalus(class_7 pathType) {
        return pathfindingMalus.getOrDefault(pathType, pathType.getMalus());
    }

    public class_1309 method_5968() {
        return (class_1309) getTarget();
    }

    public void method_5951(class_1297 entity, float maxYRotIncrease, float maxXRotIncrease) {
        final var dx = entity.getX() - getX();
        final var dz = entity.getZ() - getZ();
        // Unlike Minecraft's lookAt, only the yaw changes, and at once: both limits are ignored
        // and the pitch stays.
        if (dx * dx + dz * dz > 1.0E-6) method_36456((float) (Math.atan2(dz, dx) * 180.0 / Math.PI) - 90.0F);
    }

    public void method_5971() {
        persistenceRequired = true;
    }

    public boolean method_17326() {
        return persistenceRequired;
    }

    public void method_5952(boolean canPickUpLoot) {
        this.canPickUpLoot = canPickUpLoot;
    }

    /**
     * Each server tick: the targets, then the goals, then the navigation and the controls, then
     * the mob's own step.
     */
    @Override
    protected void serverAiStep() {
        field_6185.tick();
        field_6201.tick();
        field_6189.tick();
        field_6207.tick();
        field_6206.tick();
        // Minecraft runs the mob's own step before its move and look controls; here it runs after
        // them.
        method_5958();
    }

    protected void method_5958() {
    }

    /**
     * After moving, a mob that picks up loot takes the items it touches that it wants.
     */
    @Override
    public void method_6007() {
        super.method_6007();
        // Unlike Minecraft, the mobGriefing rule is not checked, and the box also grows one block
        // up and down.
        if (level().isClientSide || !canPickUpLoot || !isAlive() || isDeadOrDying()) return;
        for (final var item : level().getEntitiesOfClass(class_1542.class, method_5829().inflate(1.0), entity -> true)) {
            if (item.isRemoved() || item.method_6983().method_7960()) continue;
            final var stack = item.method_6983();
            final var picked = method_24523(stack.copy());
            if (picked.method_7960()) continue;
            stack.shrink(picked.getCount());
            if (stack.isEmpty()) item.discard();
        }
    }

    /**
     * Equips a stack it picked up, in its main hand while that is empty; what it took, or the
     * empty stack.
     */
    public class_1799 method_24523(class_1799 stack) {
        if (!method_6047().method_7960()) return class_1799.field_8037;
        method_5673(class_1304.field_6173, stack);
        return stack;
    }

    @Override
    public boolean method_6121(class_1297 target) {
        final var damage = (float) getAttributeValue(net.minecraft.world.entity.ai.attributes.Attributes.ATTACK_DAMAGE);
        final var hurt = target.method_5643(method_48923().mobAttack(this), damage);
        if (hurt && target instanceof class_1309 living) living.setLastHurtByMob(this);
        return hurt;
    }

    protected class_3414 method_5994() {
        return null;
    }

    /**
     * A mob drops what it holds when it dies.
     */
    @Override
    protected void method_6099(class_1282 source, int looting, boolean recentlyHit) {
        super.method_6099(source, looting, recentlyHit);
        // Both hand items always drop here; Minecraft drops each slot, armor too, only by its drop
        // chance.
        for (final var slot : new class_1304[]{class_1304.field_6173, class_1304.field_6171}) {
            final var stack = method_6118(slot);
            if (stack.method_7960()) continue;
            method_5775(stack);
            method_5673(slot, class_1799.field_8037);
        }
    }

    /**
     * Sets a mob up when it spawns; what its spawn group shares.
     */
    public class_1315 method_5943(class_5425 level, class_1266 difficulty, class_3730 reason, class_1315 spawnData, class_2487 dataTag) {
        return spawnData;
    }

    /**
     * The 1.21 shape of method_5943, without the tag; it runs the 1.20.1 one.
     */
    public class_1315 method_5943(class_5425 level, class_1266 difficulty, class_3730 reason, class_1315 spawnData) {
        return method_5943(level, difficulty, reason, spawnData, null);
    }

    /**
     * Whether the mob, where it stands, overlaps no liquid and no other entity.
     */
    public boolean method_5957(class_4538 level) {
        return level.method_8316(method_24515()).method_15769() && level.method_8606(this);
    }

    @Override
    public class_1269 method_5688(class_1657 player, class_1268 hand) {
        if (!isAlive()) return class_1269.field_5811;
        return method_5992(player, hand);
    }

    protected class_1269 method_5992(class_1657 player, class_1268 hand) {
        return class_1269.field_5811;
    }

    @Override
    protected void method_5652(class_2487 tag) {
        super.method_5652(tag);
        final var hands = new net.minecraft.nbt.ListTag();
        for (final var slot : new class_1304[]{class_1304.field_6173, class_1304.field_6171})
            hands.add(method_6118(slot).save(new class_2487()));
        tag.put("HandItems", hands);
        tag.putBoolean("CanPickUpLoot", canPickUpLoot);
        tag.putBoolean("PersistenceRequired", persistenceRequired);
    }

    @Override
    protected void method_5749(class_2487 tag) {
        super.method_5749(tag);
        final var hands = tag.getList("HandItems", net.minecraft.nbt.Tag.TAG_COMPOUND);
        final var slots = new class_1304[]{class_1304.field_6173, class_1304.field_6171};
        for (int i = 0; i < hands.size() && i < slots.length; i++)
            method_5673(slots[i], ItemStack.of(hands.getCompound(i)));
        canPickUpLoot = tag.getBoolean("CanPickUpLoot");
        persistenceRequired = tag.getBoolean("PersistenceRequired");
    }
}
