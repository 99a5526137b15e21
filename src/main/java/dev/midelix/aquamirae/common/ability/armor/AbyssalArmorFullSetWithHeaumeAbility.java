/*
 * Ability shared through the single SHARED instance; it has no variables. Each time the holder
 * deals damage, it scans nearby mobs. Any mob currently targeting a player other than the holder
 * switches its target to the holder. Mobs targeting non-player entities are left alone.
 */
package dev.midelix.aquamirae.common.ability.armor;

import dev.midelix.aquamirae.api.common.ability.SimpleAbility;
import dev.midelix.aquamirae.api.common.ability.capability.IDamageHandler;
import dev.midelix.aquamirae.api.common.ability.variable.VariableMap;

import net.minecraft.network.chat.Component;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;

public final class AbyssalArmorFullSetWithHeaumeAbility extends SimpleAbility implements IDamageHandler {

    public static final AbyssalArmorFullSetWithHeaumeAbility SHARED = new AbyssalArmorFullSetWithHeaumeAbility();

    private AbyssalArmorFullSetWithHeaumeAbility() {
        super(Component.translatable("ability.aquamirae.abyssal_armor.full_heaume"), VariableMap.builder());
    }

    @Override
    public void onDamageDealt(LivingEntity self, LivingEntity victim, DamageSource source) {
        // inflate(32) grows the holder's bounding box by 32 blocks on every side, so the search
        // covers a 64-block-wide box plus the holder's own size.
        for (var mob : self.level().getEntitiesOfClass(Mob.class, self.getBoundingBox().inflate(32))) {
            // The self check skips mobs that already target the holder when the holder is a
            // player, which avoids resetting a target it already has.
            if (mob.getTarget() instanceof Player player && self != player) {
                mob.setTarget(self);
            }
        }
    }
}
