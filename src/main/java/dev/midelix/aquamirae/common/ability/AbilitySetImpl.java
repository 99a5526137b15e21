/*
 * An immutable ability set record and the builder that assembles it. The builder starts with the
 * BLUE_GEM style and the PIECES counter, collects tiers in the order they are added, and needs
 * displayName and resolver to be set before build is called. Each tier pairs a required piece
 * count and an ability with two checks: an activation predicate tested against the wearer, and an
 * item filter that decides which item tooltips list the tier. Building snapshots the tier list, so
 * tiers added to the builder later do not reach an AbilitySet that was already built.
 */
package dev.midelix.aquamirae.common.ability;

import com.google.common.base.Predicates;

import dev.midelix.aquamirae.api.common.ability.Ability;
import dev.midelix.aquamirae.api.common.ability.AbilityCounter;
import dev.midelix.aquamirae.api.common.ability.AbilityCounters;
import dev.midelix.aquamirae.api.common.ability.AbilityPredicate;
import dev.midelix.aquamirae.api.common.ability.AbilitySet;
import dev.midelix.aquamirae.api.common.ability.AbilitySetTier;
import dev.midelix.aquamirae.api.common.ability.AbilityStyle;
import dev.midelix.aquamirae.api.common.ability.AbilityStyles;
import dev.midelix.aquamirae.api.common.ability.resolver.AbilitySetResolver;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;
import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;

public record AbilitySetImpl(
        Component displayName,
        AbilitySetResolver resolver,
        AbilityStyle style,
        AbilityCounter counter,
        List<AbilitySetTier> tiers
) implements AbilitySet {

    public static final class BuilderImpl implements Builder {

        /**
         * Tiers keep their call order and are neither sorted nor checked for duplicates, so two
         * tiers with the same piece count are both kept.
         */
        private final List<AbilitySetTier> tiers = new ArrayList<>();
        private AbilityStyle style = AbilityStyles.BLUE_GEM;
        private AbilityCounter counter = AbilityCounters.PIECES;
        /**
         * Stays null until its setter is called; build then throws NullPointerException through
         * requireNonNull, and the resolver field below follows the same rule.
         */
        private @Nullable Component displayName;
        private @Nullable AbilitySetResolver resolver;

        @Override
        public Builder displayName(Component displayName) {
            this.displayName = displayName;
            return this;
        }

        @Override
        public Builder resolver(AbilitySetResolver resolver) {
            this.resolver = resolver;
            return this;
        }

        @Override
        public Builder style(AbilityStyle style) {
            this.style = style;
            return this;
        }

        @Override
        public Builder counter(AbilityCounter counter) {
            this.counter = counter;
            return this;
        }

        @Override
        public Builder addTier(int pieces, Ability ability) {
            // The activation condition here always passes and the tooltip filter accepts every
            // item, so the tier is listed on all items of the set.
            this.tiers.add(new Tier(pieces, ability, AbilityPredicate.alwaysTrue(), Predicates.alwaysTrue()));
            return this;
        }

        @Override
        public Builder addTier(int pieces, Ability ability, AbilityPredicate activationCondition) {
            this.tiers.add(new Tier(pieces, ability, activationCondition, Predicates.alwaysTrue()));
            return this;
        }

        @Override
        public Builder addVariantTier(
                int pieces,
                Ability ability,
                EquipmentSlot slot,
                Supplier<? extends ItemLike> itemSupplier
        ) {
            // The supplier is called each time a predicate runs, not when the tier is added. The
            // tier activates only while the wearer's stack in that slot is the supplied item, and
            // it is listed only on that exact item's tooltip.
            this.tiers.add(new Tier(pieces, ability,
                    (abilitySet, self) -> self.getItemBySlot(slot).is(itemSupplier.get().asItem()),
                    item -> item.equals(itemSupplier.get().asItem())));
            return this;
        }

        @Override
        public AbilitySet build() {
            // List.copyOf returns an unmodifiable snapshot and throws on null elements, so the
            // built set cannot change when the builder is used again.
            return new AbilitySetImpl(
                    Objects.requireNonNull(displayName),
                    Objects.requireNonNull(resolver),
                    style,
                    counter,
                    List.copyOf(tiers));
        }
    }

    /**
     * Both interface checks delegate straight to the stored predicates and add no logic of their
     * own.
     */
    private record Tier(
            int requiredPieces,
            Ability ability,
            AbilityPredicate activationCondition,
            Predicate<Item> tooltipFilter
    ) implements AbilitySetTier {

        @Override
        public boolean shouldActivate(Holder<AbilitySet> abilitySet, LivingEntity self) {
            return activationCondition.test(abilitySet, self);
        }

        @Override
        public boolean shouldDisplay(Item item) {
            return tooltipFilter.test(item);
        }
    }
}
