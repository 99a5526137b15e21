/*
 * Describes one attribute modifier in config form, as an attribute, an operation and an amount,
 * and turns it into a live AttributeModifier for a given equipment slot. The codec reads these
 * three fields by name. The UUID for each modifier is chosen so that the same template in the same
 * slot always gets the same identifier.
 */
package dev.midelix.aquamirae.config.data;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import dev.midelix.aquamirae.common.AquamiraeCodecs;

import java.util.UUID;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Item;

public record ModifierTemplate(
        Holder<Attribute> attribute,
        AttributeModifier.Operation operation,
        double amount
) {
    public AttributeModifier create(EquipmentSlot slot) {
        // Every modifier built here carries the same display name, so they are told apart only by
        // their UUID.
        return new AttributeModifier(selectUuid(slot), "Data-Driven Modifier", amount, operation);
    }

    // Additive base attack modifiers reuse the item's built-in UUIDs; everything else gets a derived one.
    private UUID selectUuid(EquipmentSlot slot) {
        // The template is checked against two fixed attributes in turn, and the first match
        // returns the matching fixed UUID from Item; a slot-based UUID is derived only when
        // neither matches.
        if (isBase(Attributes.f_22281_)) return Item.f_41374_;
        else if (isBase(Attributes.f_22283_)) return Item.f_41375_;
        else return generateUuid(slot);
    }

    private boolean isBase(Attribute attribute) {
        // A match needs both the ADDITION operation and the very same attribute instance that the
        // holder resolves to.
        return operation == AttributeModifier.Operation.ADDITION
                && this.attribute.m_203334_() == attribute;
    }

    private UUID generateUuid(EquipmentSlot slot) {
        // This is a name-based hash of text such as "HEAD:ADDITION:2.0", so the same slot,
        // operation and amount always give the same UUID; the attribute is not part of that text.
        return UUID.nameUUIDFromBytes("%s:%s:%s".formatted(slot, operation, amount).getBytes());
    }

    public static final Codec<ModifierTemplate> CODEC = RecordCodecBuilder.create(codec -> codec.group(
            BuiltInRegistries.f_256951_.m_206110_().fieldOf("attribute").forGetter(ModifierTemplate::attribute),
            AquamiraeCodecs.OPERATION.fieldOf("operation").forGetter(ModifierTemplate::operation),
            Codec.DOUBLE.fieldOf("amount").forGetter(ModifierTemplate::amount)
    ).apply(codec, ModifierTemplate::new));
}
