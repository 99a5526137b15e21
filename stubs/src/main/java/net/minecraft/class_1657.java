// Stand-in for Minecraft's Player under its intermediary name (PlayerEntity).
package net.minecraft;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class class_1657 extends Player {

    public class_1657(EntityType<? extends LivingEntity> type, Level level, String name) {
        super(type, level, name);
    }

    private final class_1796 cooldowns = new class_1796();

    public class_1796 method_7357() {
        return cooldowns;
    }

    @Override
    public void tick() {
        super.tick();
        cooldowns.tick();
    }

    public boolean method_7270(class_1799 stack) {
        return addItem(stack);
    }

    public class_1542 method_7328(class_1799 stack, boolean includeThrowerName) {
        return drop(stack, includeThrowerName);
    }

    /**
     * A message in the player's chat; only a player on the server has one.
     */
    public void method_43496(class_2561 message) {
        if (this instanceof net.minecraft.server.level.ServerPlayer serverPlayer) serverPlayer.sendSystemMessage(message);
    }

    /**
     * Swings the hand; the stand-in shows no animation.
     */
    public void method_6104(class_1268 hand) {
    }

    public class_1702 method_7344() {
        return getFoodData();
    }

    public boolean method_7337() {
        return isCreative();
    }

    public boolean method_7325() {
        return isSpectator();
    }

    /**
     * The menu the player has open, on the server; none while no screen is open.
     */
    public class_1703 field_7512;

    /**
     * Each call makes a new object holding only instabuild, unlike the game, which returns the
     * player's own abilities.
     */
    public class_1656 method_31549() {
        return new class_1656(isCreative());
    }

    public class_1661 method_31548() {
        return (class_1661) getInventory();
    }

    /**
     * Closes the menu the player has open.
     */
    public void method_7346() {
        if (field_7512 == null) return;
        final var menu = field_7512;
        field_7512 = null;
        menu.method_7595(this);
    }

    /**
     * The player uses a hand on an entity (right-click): what the entity does with it.
     */
    public class_1269 method_7287(class_1297 entity, class_1268 hand) {
        return entity.method_5688(this, hand);
    }

    /**
     * The player strikes an entity (left-click), with its attack damage.
     */
    public void method_7324(class_1297 target) {
        final var damage = (float) getAttributeValue(net.minecraft.world.entity.ai.attributes.Attributes.ATTACK_DAMAGE);
        target.method_5643(method_48923().playerAttack(this), damage);
    }
}
