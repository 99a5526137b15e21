package dev.midelix.aquamirae.api.common.ability.variable.formatter;

import dev.midelix.aquamirae.AquamiraeHelper;

/**
 * A plain number, with up to three decimals.
 */
public final class DecimalFormatter implements VariableFormatter {
    /**
     * The formatter holds no state, so one shared instance serves every variable.
     */
    public static final DecimalFormatter SHARED = new DecimalFormatter();

    @Override
    public String format(float value) {
        return AquamiraeHelper.formatDouble(value);
    }
}
