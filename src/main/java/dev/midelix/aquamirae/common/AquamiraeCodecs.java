/*
 * Codecs that store an equipment slot and an attribute-modifier operation as plain strings.
 */
package dev.midelix.aquamirae.common;

import com.mojang.serialization.Codec;

import java.util.Locale;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;

public final class AquamiraeCodecs {

    public static final Codec<EquipmentSlot> EQUIPMENT_SLOT = Codec.STRING.xmap(EquipmentSlot::m_20747_, EquipmentSlot::m_20751_);

    /**
     * Encoding writes the constant name such as ADDITION; decoding lowercases first, so that name
     * reads back, as do "addition" or "Multiply_Total".
     */
    public static final Codec<AttributeModifier.Operation> OPERATION = Codec.STRING.xmap(AquamiraeCodecs::parseOperation, Enum::name);

    private static AttributeModifier.Operation parseOperation(String input) {
        return switch (input.toLowerCase(Locale.ROOT)) {
            case "addition" -> AttributeModifier.Operation.ADDITION;
            case "multiply_base" -> AttributeModifier.Operation.MULTIPLY_BASE;
            case "multiply_total" -> AttributeModifier.Operation.MULTIPLY_TOTAL;
            // Any other string throws, with the input in the message.
            default -> throw new IllegalArgumentException("Invalid attribute modifier operation: " + input);
        };
    }
}
