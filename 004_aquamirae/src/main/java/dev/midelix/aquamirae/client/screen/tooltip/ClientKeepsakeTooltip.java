/*
 * Draws one translated line naming a keepsake's owner in a colour whose hue swings around a red
 * base. The phase comes from time elapsed since the class loaded, so the colour changes from frame
 * to frame without any stored state.
 */
package dev.midelix.aquamirae.client.screen.tooltip;

import dev.midelix.aquamirae.common.component.Keepsake;
import dev.midelix.fragmentum.api.common.color.ColorsKt;
import dev.midelix.fragmentum.api.common.color.HSV;

import net.minecraft.class_2561;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_3532;
import net.minecraft.class_5684;

public record ClientKeepsakeTooltip(class_2561 component) implements class_5684 {

    private static final long START_TIME = System.currentTimeMillis();
    private static final String LANG_KEY = "tooltip.aquamirae.keepsake";
    private static final HSV BASE_COLOR = ColorsKt.rgbOf(0xFF5555).toHSV();

    public static ClientKeepsakeTooltip create(Keepsake keepsake) {
        return new ClientKeepsakeTooltip(class_2561.method_43469(LANG_KEY, keepsake.owner()));
    }

    @Override
    public int method_32661() {
        // Fixed 12-px height for the single line.
        return 12;
    }

    @Override
    public int method_32664(class_327 font) {
        return font.method_27525(this.component);
    }

    @Override
    public void method_32666(class_327 font, int x, int y, class_332 graphics) {
        // Elapsed time in half-second units, e.g. 1500 ms gives 3. It is passed through
        // method_15362 and scaled by 0.15 to shift the hue.
        var timer = (System.currentTimeMillis() - START_TIME) / 500F;
        var color = BASE_COLOR.shiftHue(0.15F * class_3532.method_15362(timer))
                .toARGB(1F).decimal();
        graphics.method_27535(font, this.component, x, y, color);
    }
}
