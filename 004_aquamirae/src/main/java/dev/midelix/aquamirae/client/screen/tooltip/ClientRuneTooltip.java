/*
 * Tooltip for rune components that shows a shared rune item icon beside wrapped description text.
 * The damage and protection variants differ only in their translation key and ignore the component
 * passed in. Text is processed with the description defaults for style, prefix and processor, and
 * a line length of 32.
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

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_5684;

public record ClientRuneTooltip(
        class_1799 icon,
        List<class_2561> description) implements class_5684 {

    public static ClientRuneTooltip create(RuneDamage ignored) {
        return create(DAMAGE_DESCRIPTION);
    }

    public static ClientRuneTooltip create(RuneProtection ignored) {
        return create(PROTECTION_DESCRIPTION);
    }

    private static ClientRuneTooltip create(class_2561 plainText) {
        return new ClientRuneTooltip(
                SHARED_ICON.get(),
                Tooltips.INSTANCE.process(plainText, OPTIONS));
    }

    @Override
    public int method_32664(class_327 font) {
        // 20 px for the icon column, matching the text's x + 20, plus the widest line.
        var maxWidth = 0;
        for (var component : this.description())
            maxWidth = Math.max(maxWidth, font.method_27525(component));
        return 10 + 10 + maxWidth;
    }

    @Override
    public int method_32661() {
        // At least 22 px so the icon fits; otherwise 10 px per line, e.g. 3 lines give 30.
        return Math.max(10 + 10 + 2, this.description().size() * 10);
    }

    @Override
    public void method_32666(class_327 font, int x, int y, class_332 graphics) {
        graphics.method_51427(this.icon(), x + 2, y + 2);
        var offset = 0;
        for (var component : this.description()) {
            graphics.method_27535(font, component, x + 20, y + offset, -1);
            offset += 10;
        }
    }

    /**
     * Guava memoizes the icon stack, so it is built on the first get rather than at class
     * initialisation, and that one stack is shared by every instance.
     */
    private static final Supplier<class_1799> SHARED_ICON = Suppliers.memoize(
            () -> ((class_1792) AquamiraeItems.RUNE_OF_THE_STORM.get()).method_7854());
    private static final class_2561 DAMAGE_DESCRIPTION =
            class_2561.method_43471("tooltip.aquamirae.rune_damage");
    private static final class_2561 PROTECTION_DESCRIPTION =
            class_2561.method_43471("tooltip.aquamirae.rune_protection");
    private static final TooltipOptions OPTIONS = TooltipOptions.Companion.builder()
            .withDefaultStyle(TooltipOptions.Companion.getDESCRIPTION().getDefaultStyle())
            .withDefaultPrefix(TooltipOptions.Companion.getDESCRIPTION().getDefaultPrefix())
            .withProcessor(TooltipOptions.Companion.getDESCRIPTION().getProcessor())
            .withMaxLineLength(32)
            .build();
}
