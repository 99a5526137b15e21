/*
 * Subclasses hand over a description and a variable builder, which is built into a map once, in
 * the constructor. Computing a value and formatting the description both go to that one map, so
 * placeholders and values always come from the same variables.
 */
package dev.midelix.aquamirae.api.common.ability;

import dev.midelix.aquamirae.api.common.ability.variable.VariableMap;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;

/**
 * An ability described by a translated text whose {name} placeholders are its variables.
 */
public abstract class SimpleAbility implements Ability {
    private final Component description;
    private final VariableMap variables;

    protected SimpleAbility(Component description, VariableMap.Builder variables) {
        this.description = description;
        this.variables = variables.build();
    }

    /**
     * The value of the named variable for self, as the map computes it for that entity.
     */
    public float computeVariable(String name, LivingEntity self) {
        return variables.computeVariable(name, self);
    }

    @Override
    public Component getFormattedDescription(LivingEntity entity, boolean highlight) {
        return variables.formatDescription(description, entity, highlight);
    }
}
