/*
 * Queries over registered ability sets. For each set, the set's resolver counts an entity's
 * pieces, and tiers are matched by that count and their own condition. The class also plays crit
 * feedback on either the server or the client. The animateCritEffect overload that takes
 * LivingEntity casts its arguments and forwards to the class_1309 one.
 */
package dev.midelix.aquamirae.api.common.ability;

import dev.midelix.aquamirae.client.AquamiraeClient;
import dev.midelix.aquamirae.registry.AquamiraeAbilitySets;

import java.util.function.Consumer;

import net.minecraft.class_1309;
import net.minecraft.class_2616;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.core.Holder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.Nullable;

public final class AbilityHelper {

    /**
     * Visits every set in the registry and counts pieces once per set. For each tier it passes the
     * ability to consumer when the count reaches requiredPieces, the tier's condition holds and
     * the ability is an instance of type. For example, 3 pieces with tiers at 2 and 4 delivers
     * only the 2-piece tier's ability. Callbacks follow registry and tier order, and an ability
     * held by several passing tiers is delivered once per tier.
     */
    public static <T> void forEachCapabilityOfType(Class<T> type, class_1309 self, Consumer<T> consumer) {
        AquamiraeAbilitySets.REGISTRY.holders().forEach(abilitySet -> {
            final var pieces = abilitySet.value().resolver().countPieces(abilitySet, self);
            for (final var tier : abilitySet.value().tiers())
                if (pieces >= tier.requiredPieces() && tier.shouldActivate(abilitySet, self) && type.isInstance(tier.ability()))
                    consumer.accept(type.cast(tier.ability()));
        });
    }

    /**
     * True when other is the same set; a missing set (an item without one) is never the same.
     */
    public static boolean isSame(Holder<AbilitySet> abilitySet, @Nullable Holder<AbilitySet> other) {
        return other != null && abilitySet.value() == other.value();
    }

    /**
     * True when self carries enough pieces for the tier that holds the ability, and that tier's
     * condition holds.
     */
    public static boolean isActive(Holder<AbilitySet> abilitySet, Ability ability, LivingEntity self) {
        // Pieces are counted once before the loop, so the resolver is not called again for each
        // tier. The search stops at the first tier that holds this exact ability instance and
        // passes both checks.
        final var pieces = abilitySet.value().resolver().countPieces(abilitySet, self);
        for (final var tier : abilitySet.value().tiers())
            if (tier.ability() == ability && pieces >= tier.requiredPieces() && tier.shouldActivate(abilitySet, self))
                return true;
        return false;
    }

    public static int countPiecesForTooltip(Holder<AbilitySet> abilitySet, LivingEntity self, ItemStack stack) {
        return abilitySet.value().resolver().countPiecesForTooltip(abilitySet, self, stack);
    }

    public static void animateCritEffect(LivingEntity attacker, LivingEntity victim) {
        animateCritEffect((class_1309) attacker, (class_1309) victim);
    }

    public static void animateCritEffect(class_1309 attacker, class_1309 victim) {
        // On a class_3218 level, it sends a class_2616 built from the victim, with 4, through
        // method_18751 on method_14178, and plays field_15016 at the victim at volume 1 and pitch
        // 1. Any other level falls through to AquamiraeClient.
        if (victim.method_37908() instanceof class_3218 level) {
            level.method_14178().method_18751(attacker, new class_2616(victim, 4));
            level.method_43129(null, victim, class_3417.field_15016, class_3419.field_15251, 1F, 1F);
        } else {
            AquamiraeClient.animateCritEffect(victim);
        }
    }

}
