/*
 * Multiplies damage against creatures in the ice maze entity tag while the wielder is below full
 * health. The bonus percentage comes from a depths-fury variable built from the configured minimum
 * and maximum bonus, and is read for the wielder at each hit.
 */
package dev.midelix.aquamirae.common.ability.weapon;

import dev.midelix.aquamirae.api.common.ability.SimpleAbility;
import dev.midelix.aquamirae.api.common.ability.capability.IDamageHandler;
import dev.midelix.aquamirae.api.common.ability.variable.VariableMap;
import dev.midelix.aquamirae.api.common.ability.variable.formatter.PercentageFormatter;
import dev.midelix.aquamirae.common.ability.variable.ConfigDepthsFuryVariable;
import dev.midelix.aquamirae.config.CommonConfig;
import dev.midelix.aquamirae.common.hook.DamageContext;
import dev.midelix.aquamirae.registry.tags.AquamiraeEntityTypeTags;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;

public final class TerribleCleaverBaseAbility extends SimpleAbility implements IDamageHandler {

    public static final TerribleCleaverBaseAbility SHARED = new TerribleCleaverBaseAbility();
    public static final String VAR_BONUS = "bonus";

    private TerribleCleaverBaseAbility() {
        super(Component.translatable("ability.aquamirae.terrible_cleaver.base"), VariableMap.builder()
                .define(VAR_BONUS, new ConfigDepthsFuryVariable(
                        CommonConfig.TERRIBLE_CLEAVER_MIN_BONUS_DAMAGE,
                        CommonConfig.TERRIBLE_CLEAVER_MAX_BONUS_DAMAGE),
                        PercentageFormatter.SHARED));
    }

    @Override
    public void modifyOutgoingDamage(LivingEntity self, LivingEntity victim, DamageContext damage) {
        // Victims outside the tag take unchanged damage.
        if (!victim.getType().is(AquamiraeEntityTypeTags.ICE_MAZE_CREATURES)) return;
        // At or above max health there is no bonus; any missing health at all unlocks it.
        if (self.getHealth() >= self.getMaxHealth()) return;
        // A bonus of 0.25 multiplies the damage by 1.25.
        damage.multiply(1f + computeVariable(VAR_BONUS, self));
    }
}
