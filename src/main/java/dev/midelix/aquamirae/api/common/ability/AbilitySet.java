package dev.midelix.aquamirae.api.common.ability;

import dev.midelix.aquamirae.api.common.ability.resolver.AbilitySetResolver;
import dev.midelix.aquamirae.common.ability.AbilitySetImpl;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.level.ItemLike;

/**
 * Abilities that unlock by tiers as an entity carries more pieces of the set; the resolver counts
 * the pieces. Items carry their set in their ABILITY_SET component.
 */
public interface AbilitySet {

    Component displayName();

    /**
     * Its count is compared with each tier's requiredPieces using >=.
     */
    AbilitySetResolver resolver();

    AbilityStyle style();

    AbilityCounter counter();

    /**
     * Each tier is checked on its own, so list order only sets the order in which abilities are
     * handed out.
     */
    List<AbilitySetTier> tiers();

    /**
     * Each call returns a new builder.
     */
    static Builder builder() {
        return new AbilitySetImpl.BuilderImpl();
    }

    interface Builder {

        Builder displayName(Component displayName);

        Builder resolver(AbilitySetResolver resolver);

        Builder style(AbilityStyle style);

        Builder counter(AbilityCounter counter);

        Builder addTier(int pieces, Ability ability);

        Builder addTier(int pieces, Ability ability, AbilityPredicate activationCondition);

        /**
         * A tier that is active only while the slot holds the item, and shown only on that item.
         */
        Builder addVariantTier(int pieces, Ability ability, EquipmentSlot slot, Supplier<? extends ItemLike> itemSupplier);

        AbilitySet build();
    }
}
