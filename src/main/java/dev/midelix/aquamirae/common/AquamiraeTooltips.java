/*
 * Keeps a static map from items to tooltip registrations and splices a registered item's lines
 * into a tooltip list on request. Registrations go through the fluent Builder, whose build stores
 * a Registration, replacing any earlier one for the same item; the static block performs every
 * registration when the class first loads. apply looks the item up, runs the memoized tooltip
 * through Tooltips.INSTANCE.process with the stored options and inserts the result, optionally
 * framed by blank lines.
 */
package dev.midelix.aquamirae.common;

import com.google.common.base.Suppliers;

import dev.midelix.aquamirae.registry.AquamiraeItems;
import dev.midelix.fragmentum.api.common.tooltip.TooltipOptions;
import dev.midelix.fragmentum.api.common.tooltip.Tooltips;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;

import org.jetbrains.annotations.Nullable;

public final class AquamiraeTooltips {
    private static final Component SMITHING_TEMPLATE_TOOLTIP = Component.m_237115_("tooltip.aquamirae.smithing_template");
    private static final Map<Item, Registration> REGISTRY = new HashMap<>();

    public static Builder register(Item item) {
        return new Builder(item);
    }

    public static void apply(Item item, List<Component> components) {
        final var reg = REGISTRY.get(item);
        if (reg == null)
            return;
        final var tooltip = Tooltips.INSTANCE.process(reg.tooltip.get(), reg.options);
        // idx must lie between 0 and components.size(), or List.add throws
        // IndexOutOfBoundsException; the default 1 needs at least one existing line.
        int idx = reg.insertAt;
        // Inserted at the same index in reverse order: empty line, tooltip, empty line.
        if (reg.emptyAfter) components.add(idx, CommonComponents.f_237098_);
        components.addAll(idx, tooltip);
        if (reg.emptyBefore) components.add(idx, CommonComponents.f_237098_);
    }

    /**
     * Collects one item's settings in any order; nothing reaches the registry until build is
     * called.
     */
    public static final class Builder {
        private final Item item;
        /**
         * Index 1 places the text right after the first existing line.
         */
        private int insertAt = 1;
        private TooltipOptions options = TooltipOptions.Companion.getDESCRIPTION();
        private boolean emptyBefore = false, emptyAfter = false;
        private @Nullable Supplier<Component> customTooltip = null;

        private Builder(Item item) {
            this.item = item;
        }

        public Builder insertAt(int index) {
            this.insertAt = index;
            return this;
        }

        public Builder options(TooltipOptions options) {
            this.options = options;
            return this;
        }

        public Builder emptyBefore() {
            this.emptyBefore = true;
            return this;
        }

        public Builder emptyAfter() {
            this.emptyAfter = true;
            return this;
        }

        public Builder emptyAround() {
            this.emptyBefore = true;
            this.emptyAfter = true;
            return this;
        }

        public Builder tooltip(Supplier<Component> tooltip) {
            this.customTooltip = tooltip;
            return this;
        }

        /**
         * Wraps a fixed component in a supplier that always returns it.
         */
        public Builder tooltip(Component component) {
            return this.tooltip(() -> component);
        }

        public void build() {
            // Memoizing defers the lookup until the first apply and reuses that result, so a
            // custom supplier runs at most once per registration.
            final var resolved = customTooltip != null
                    ? Suppliers.memoize(customTooltip::get)
                    : Suppliers.memoize(() -> Registration.tooltipOf(item));
            REGISTRY.put(item, new Registration(insertAt, options, emptyBefore, emptyAfter, resolved));
        }
    }

    private record Registration(int insertAt, TooltipOptions options, boolean emptyBefore, boolean emptyAfter, Supplier<Component> tooltip) {

        static Component tooltipOf(Item item) {
            // Fallback for items without a custom tooltip: a translatable component whose key
            // comes from the item's m_204114_ chain and m_214296_ with "tooltip".
            return Component.m_237115_(item.m_204114_().m_205785_().m_135782_().m_214296_("tooltip"));
        }
    }

    static {
        // Both smithing templates share one component and insert at index 2 with a blank line
        // above, so their lists need at least two lines already; each .get() in this block runs
        // when the class first loads.
        register(AquamiraeItems.TERRIBLE_UPGRADE_SMITHING_TEMPLATE.get()).tooltip(SMITHING_TEMPLATE_TOOLTIP).insertAt(2).emptyBefore().build();
        register(AquamiraeItems.ABYSSAL_UPGRADE_SMITHING_TEMPLATE.get()).tooltip(SMITHING_TEMPLATE_TOOLTIP).insertAt(2).emptyBefore().build();
        // These four add a blank line after their text; the registrations below keep index 1 and
        // no blank lines.
        register(AquamiraeItems.ESCA_SKEWER.get()).emptyAfter().build();
        register(AquamiraeItems.VOID_SQUID.get()).emptyAfter().build();
        register(AquamiraeItems.JELLYFISH_JELLY.get()).emptyAfter().build();
        register(AquamiraeItems.COOKED_SPINEFISH.get()).emptyAfter().build();
        register(AquamiraeItems.NIVEIS_TEAR.get()).build();
        register(AquamiraeItems.PIRATE_POUCH.get()).build();
        register(AquamiraeItems.TREASURE_POUCH.get()).build();
        register(AquamiraeItems.FROZEN_KEY.get()).build();
        register(AquamiraeItems.ECHO_COMPASS.get()).build();
        register(AquamiraeItems.SHELL_HORN.get()).build();
        register(AquamiraeItems.SHIP_GRAVEYARD_ECHO.get()).build();
        register(AquamiraeItems.WISTERIA_NIVEIS.get()).build();
        register(AquamiraeItems.SPINEFISH.get()).build();
        register(AquamiraeItems.GOLDEN_MOTH_JAR.get()).build();
        register(AquamiraeItems.LUMINESCENT_LAMP.get()).build();
        register(AquamiraeItems.LUMINESCENT_BUBBLE.get()).build();
    }
}
