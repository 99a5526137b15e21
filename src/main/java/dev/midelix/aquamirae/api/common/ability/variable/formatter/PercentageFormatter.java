/*
 * Formats a fraction as a percent: the value is scaled by 100 before the shared decimal
 * formatting.
 */
package dev.midelix.aquamirae.api.common.ability.variable.formatter;

import dev.midelix.aquamirae.AquamiraeHelper;

/**
 * A fraction as a percentage: 0.15 shows as 15%.
 */
public final class PercentageFormatter implements VariableFormatter {
    public static final PercentageFormatter SHARED = new PercentageFormatter();

    @Override
    public String format(float value) {
        // The float is widened to double before scaling, so 1.25 shows as 125%.
        return AquamiraeHelper.formatDouble(value * 100.0) + "%";
    }
}
