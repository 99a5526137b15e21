/*
 * Turns a potency value into the translated text for potion.potency.N, where N is the rounded
 * value, so 2.6 uses potion.potency.3. SHARED is one reusable instance.
 */
package dev.midelix.aquamirae.api.common.ability.variable.formatter;

import net.minecraft.network.chat.Component;

public final class PotencyFormatter implements VariableFormatter {

    public static final PotencyFormatter SHARED = new PotencyFormatter();

    @Override
    public String format(float value) {
        return Component.m_237115_("potion.potency." + Math.round(value)).getString();
    }

}
