// Stand-in for Minecraft's AttributeInstance (Mojang and SRG names): an entity's value of one
// attribute, its base value with the modifiers applied.
package net.minecraft.world.entity.ai.attributes;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class AttributeInstance {
    private final Attribute attribute;
    private final Map<UUID, AttributeModifier> modifiers = new LinkedHashMap<>();
    private double baseValue;

    public AttributeInstance(Attribute attribute, double baseValue) {
        this.attribute = attribute;
        this.baseValue = baseValue;
    }

    public double getBaseValue() {
        return baseValue;
    }

    public void setBaseValue(double baseValue) {
        this.baseValue = baseValue;
    }

    public void addTransientModifier(AttributeModifier modifier) {
        // A modifier whose id is already present replaces the old one here, where the game throws
        // instead.
        modifiers.put(modifier.getId(), modifier);
    }

    /**
     * Adds a modifier that is kept with the entity's saved attributes.
     */
    public void addPermanentModifier(AttributeModifier modifier) {
        // This stub keeps no separate set of permanent modifiers, so nothing marks this one to be
        // saved, unlike the game.
        addTransientModifier(modifier);
    }

    public void removeModifier(UUID id) {
        modifiers.remove(id);
    }

    public Collection<AttributeModifier> getModifiers() {
        return modifiers.values();
    }

    public double getValue() {
        var value = baseValue;
        for (final var modifier : modifiers.values())
            if (modifier.getOperation() == AttributeModifier.Operation.ADDITION) value += modifier.getAmount();
        var result = value;
        for (final var modifier : modifiers.values())
            if (modifier.getOperation() == AttributeModifier.Operation.MULTIPLY_BASE) result += value * modifier.getAmount();
        for (final var modifier : modifiers.values())
            if (modifier.getOperation() == AttributeModifier.Operation.MULTIPLY_TOTAL) result *= 1 + modifier.getAmount();
        return attribute.sanitizeValue(result);
    }
}
