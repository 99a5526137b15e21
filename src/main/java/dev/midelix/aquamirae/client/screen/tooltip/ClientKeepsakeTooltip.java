/*
 * A one-line tooltip naming a keepsake's owner, drawn in a red whose hue swings back and forth
 * over time; it is 12 px high and as wide as its text.
 */
package dev.midelix.aquamirae.client.screen.tooltip;

import dev.midelix.aquamirae.common.component.Keepsake;
import dev.midelix.fragmentum.api.common.color.ColorsKt;
import dev.midelix.fragmentum.api.common.color.HSV;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipComponent;
import net.minecraft.network.chat.Component;
import net.minecraft.util.Mth;

public record ClientKeepsakeTooltip(Component component) implements ClientTooltipComponent {

    /**
     * Clock origin fixed at class load and shared by every instance, so all keepsake tooltips
     * pulse in phase.
     */
    private static final long START_TIME = System.currentTimeMillis();
    private static final String LANG_KEY = "tooltip.aquamirae.keepsake";
    private static final HSV BASE_COLOR = ColorsKt.rgbOf(0xFF5555).toHSV();

    public static ClientKeepsakeTooltip create(Keepsake keepsake) {
        return new ClientKeepsakeTooltip(Component.translatable(LANG_KEY, keepsake.owner()));
    }

    @Override
    public int getHeight() {
        return 12;
    }

    @Override
    public int getWidth(Font font) {
        return font.width(this.component);
    }

    @Override
    public void renderImage(Font font, int x, int y, GuiGraphics graphics) {
        // Time is counted in half-seconds. The hue shifts by 0.15*cos(time), swinging ±0.15 around
        // the base red, with one cycle about every 3.1 s (2π × 500 ms).
        final var time = (System.currentTimeMillis() - START_TIME) / 500F;
        final var color = BASE_COLOR.shiftHue(0.15F * Mth.cos(time)).toARGB(1F).decimal();
        graphics.drawString(font, this.component, x, y, color);
    }
}
