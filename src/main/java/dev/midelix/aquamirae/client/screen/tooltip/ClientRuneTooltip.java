/*
 * A tooltip showing a rune item icon beside a wrapped description. The damage and protection
 * variants differ only in their translated text and read no value from the component passed in.
 * The text is processed with the standard description style, prefix and processor at a maximum
 * line length of 32, then drawn 10 px per line to the right of a 20 px icon column.
 */
package dev.midelix.aquamirae.client.screen.tooltip;

import com.google.common.base.Suppliers;

import dev.midelix.aquamirae.common.component.RuneDamage;
import dev.midelix.aquamirae.common.component.RuneProtection;
import dev.midelix.aquamirae.registry.AquamiraeItems;
import dev.midelix.fragmentum.api.common.tooltip.TooltipOptions;
import dev.midelix.fragmentum.api.common.tooltip.Tooltips;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipComponent;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

public record ClientRuneTooltip(ItemStack icon, List<Component> description) implements ClientTooltipComponent {

    /**
     * The argument only picks this overload.
     */
    public static ClientRuneTooltip create(RuneDamage runeDamage) {
        return create(DAMAGE_DESCRIPTION);
    }

    public static ClientRuneTooltip create(RuneProtection runeProtection) {
        return create(PROTECTION_DESCRIPTION);
    }

    private static ClientRuneTooltip create(Component description) {
        return new ClientRuneTooltip(SHARED_ICON.get(), Tooltips.INSTANCE.process(description, OPTIONS));
    }

    @Override
    public int getWidth(Font font) {
        var width = 0;
        for (final var component : this.description()) {
            width = Math.max(width, font.width(component));
        }
        // 20 px is reserved for the icon column.
        return 20 + width;
    }

    @Override
    public int getHeight() {
        // At least 22 px, so the 16 px item with its 2 px inset fits even with a one- or two-line
        // description.
        return Math.max(22, this.description().size() * 10);
    }

    @Override
    public void renderImage(Font font, int x, int y, GuiGraphics graphics) {
        graphics.renderItem(this.icon(), x + 2, y + 2);
        var offset = 0;
        for (var component : this.description()) {
            graphics.drawString(font, component, x + 20, y + offset, 0xFFFFFFFF);
            offset += 10;
        }
    }

    /**
     * Memoized, so the icon stack is built on first use and then shared by every instance.
     */
    private static final Supplier<ItemStack> SHARED_ICON = Suppliers.memoize(() -> AquamiraeItems.RUNE_OF_THE_STORM.get().getDefaultInstance());
    private static final Component DAMAGE_DESCRIPTION = Component.translatable("tooltip.aquamirae.rune_damage");
    private static final Component PROTECTION_DESCRIPTION = Component.translatable("tooltip.aquamirae.rune_protection");
    /**
     * Copies the standard description options and only changes the maximum line length to 32.
     */
    private static final TooltipOptions OPTIONS = TooltipOptions.Companion.builder()
            .withDefaultStyle(TooltipOptions.Companion.getDESCRIPTION().getDefaultStyle())
            .withDefaultPrefix(TooltipOptions.Companion.getDESCRIPTION().getDefaultPrefix())
            .withProcessor(TooltipOptions.Companion.getDESCRIPTION().getProcessor())
            .withMaxLineLength(32).build();
}
