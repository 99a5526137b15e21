/*
 * Adds a flat damage bonus to a hit when the victim already carries the full number of armor
 * shatter stacks, with the stack cap read from the base Shatterspike ability so the two stay in
 * step. Stacks are counted from the effect's amplifier, and a qualifying hit also plays a breaking
 * sound at the victim.
 */
package dev.midelix.aquamirae.common.ability.weapon;

import dev.midelix.aquamirae.api.common.ability.SimpleAbility;
import dev.midelix.aquamirae.api.common.ability.capability.IDamageHandler;
import dev.midelix.aquamirae.api.common.ability.variable.Constant;
import dev.midelix.aquamirae.api.common.ability.variable.VariableMap;
import dev.midelix.aquamirae.api.common.ability.variable.formatter.DecimalFormatter;
import dev.midelix.aquamirae.common.hook.DamageContext;
import dev.midelix.aquamirae.registry.AquamiraeEffects;

import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;

public final class ShatterspikeFullAbility extends SimpleAbility implements IDamageHandler {

    public static final ShatterspikeFullAbility SHARED = new ShatterspikeFullAbility();
    public static final String VAR_BONUS = "bonus";

    private ShatterspikeFullAbility() {
        super(Component.translatable("ability.aquamirae.shatterspike.full"), VariableMap.builder()
                .define(VAR_BONUS, new Constant(6f), DecimalFormatter.SHARED));
    }

    @Override
    public void modifyOutgoingDamage(LivingEntity self, LivingEntity victim, DamageContext damage) {
        final var baseAbility = ShatterspikeBaseAbility.SHARED;
        // The cap is a float variable of the base ability, computed for the wielder and rounded to
        // the nearest int; if it rounds to 0, even a victim with no effect qualifies.
        final var maxStacks = Math.round(baseAbility.computeVariable("max_stacks", self));
        if (getCurrentStacks(victim) < maxStacks) return;
        damage.add(computeVariable(VAR_BONUS, self));
        victim.playSound(SoundEvents.AMETHYST_BLOCK_BREAK);
    }

    private int getCurrentStacks(LivingEntity victim) {
        final var effect = victim.getEffect(AquamiraeEffects.ARMOR_SHATTER.holder());
        // Amplifier 0 means one stack, so amplifier 4 counts as 5 stacks; no effect at all counts
        // as 0.
        return effect == null ? 0 : effect.getAmplifier() + 1;
    }
}
