// Stand-in for Minecraft's Player (Mojang and SRG names): a living entity with a name and an
// inventory.
package net.minecraft.world.entity.player;

import net.minecraft.class_1309;
import net.minecraft.class_1542;
import net.minecraft.class_1702;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;

public class Player extends class_1309 {
    private final String name;
    private final Inventory inventory = new net.minecraft.class_1661((net.minecraft.class_1657) this);
    private final class_1702 foodData = new class_1702();

    public Player(EntityType<? extends LivingEntity> type, Level level, String name) {
        super(type, level);
        this.name = name;
    }

    @Override
    protected void defineSynchedData() {
        super.defineSynchedData();
    }

    @Override
    protected void addAdditionalSaveData(net.minecraft.nbt.CompoundTag tag) {
        super.addAdditionalSaveData(tag);
    }

    @Override
    protected void readAdditionalSaveData(net.minecraft.nbt.CompoundTag tag) {
        super.readAdditionalSaveData(tag);
    }

    @Override
    public boolean isInvulnerableTo(net.minecraft.world.damagesource.DamageSource source) {
        return super.isInvulnerableTo(source);
    }

    /**
     * A player's own damage step, as the game's: armor, then health, then the damage game event.
     */
    @Override
    protected void actuallyHurt(net.minecraft.world.damagesource.DamageSource source, float amount) {
        // Unlike the game's, this skips enchantment and potion protection, absorption hearts,
        // exhaustion, stats and the combat tracker; a hit fully absorbed by armor returns with no
        // event.
        amount = getDamageAfterArmorAbsorb(source, amount);
        if (amount == 0) return;
        setHealth(getHealth() - amount);
        gameEvent(net.minecraft.world.level.gameevent.GameEvent.ENTITY_DAMAGE);
    }

    @Override
    public void tick() {
        super.tick();
        inventory.tick(this);
    }

    @Override
    public Component getName() {
        return Component.literal(name);
    }

    public String getScoreboardName() {
        return name;
    }

    public class_1702 getFoodData() {
        return foodData;
    }

    public Inventory getInventory() {
        return inventory;
    }

    public GameType gameType() {
        // Always survival, so isCreative and isSpectator are always false; the game reads the
        // player's real game mode.
        return GameType.SURVIVAL;
    }

    public boolean isCreative() {
        return gameType() == GameType.CREATIVE;
    }

    public boolean isSpectator() {
        return gameType() == GameType.SPECTATOR;
    }

    public boolean addItem(ItemStack stack) {
        return inventory.add(stack);
    }

    /**
     * Throws the stack into the level as an item entity at the player.
     */
    public class_1542 drop(ItemStack stack, boolean includeThrowerName) {
        if (stack.isEmpty()) return null;
        // The item appears at the feet with no motion, pickup delay or thrower, while the game
        // throws it from near eye height along the look.
        final var item = new net.minecraft.world.entity.item.ItemEntity(level(), getX(), getY(), getZ(), stack);
        level().addFreshEntity(item);
        return item;
    }
}
