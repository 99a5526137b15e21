package dev.midelix.aquamirae.integration.hook;

import dev.midelix.aquamirae.api.common.TooltipImageProvider;
import dev.midelix.aquamirae.api.common.ability.AbilitySetTooltip;
import dev.midelix.aquamirae.common.component.ItemTooltip;
import dev.midelix.aquamirae.registry.AquamiraeDataComponents;
import dev.midelix.fragmentum.api.common.tooltip.CompositeTooltipComponent;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Optional;

import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_5632;
import net.minecraft.core.component.TypedDataComponent;

public final class HookItemStack {

    /**
     * The images of the stack's components that provide one, highest priority first, then the
     * image of the ability set the stack carries. Empty when there is none.
     */
    public static Optional<class_5632> getTooltipImage(class_1799 stack) {
        final var providers = new ArrayList<TooltipImageProvider>();
        for (final TypedDataComponent<?> component : stack.getComponents()) {
            if (component.value() instanceof TooltipImageProvider provider) providers.add(provider);
        }
        // Highest priority comes first. List.sort is stable, so equal priorities keep the stack's
        // component order.
        providers.sort(Comparator.comparingInt(TooltipImageProvider::priority).reversed());
        class_5632 image = null;
        for (final var provider : providers) {
            // image starts as null, so the first provider's call receives null as its first
            // argument.
            image = CompositeTooltipComponent.Companion.of(image, provider.getTooltipImage(stack));
        }
        final var abilitySet = stack.method_58694(AquamiraeDataComponents.ABILITY_SET);
        // The ability set image is always composed last, after every provider.
        if (abilitySet != null) image = CompositeTooltipComponent.Companion.of(image, new AbilitySetTooltip(abilitySet, stack));
        return Optional.ofNullable(image);
    }

    /**
     * The stack's tooltip line goes at its index (or last, past the end), with the blank lines it
     * asks for around it.
     */
    public static void appendTooltipLines(class_1799 stack, List<class_2561> lines) {
        final ItemTooltip tooltip = stack.method_58694(AquamiraeDataComponents.TOOLTIP);
        if (tooltip == null) return;
        final var added = new ArrayList<class_2561>();
        if (tooltip.emptyBefore()) added.add(class_2561.method_43473());
        added.add((class_2561) tooltip.content());
        if (tooltip.emptyAfter()) added.add(class_2561.method_43473());
        // The index is clamped to the list size: insertAt 5 on a 3-line tooltip inserts at 3. A
        // negative insertAt is not clamped and makes addAll throw.
        lines.addAll(Math.min(tooltip.insertAt(), lines.size()), added);
    }
}
