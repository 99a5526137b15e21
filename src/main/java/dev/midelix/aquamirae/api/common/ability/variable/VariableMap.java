/*
 * Named Variables paired with formatters and built through a Builder. computeVariable evaluates a
 * named variable for a holder, and formatDescription renders a description for a recipient, with
 * changed values highlighted when the flag is set.
 */
package dev.midelix.aquamirae.api.common.ability.variable;

import dev.midelix.aquamirae.api.common.ability.variable.formatter.VariableFormatter;
import dev.midelix.aquamirae.common.ability.VariableMapImpl;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;

public interface VariableMap {

    static Builder builder() {
        // Each call returns a fresh builder: define the entries, then call build.
        return new VariableMapImpl.BuilderImpl();
    }

    float computeVariable(String name, LivingEntity holder);

    Component formatDescription(Component description, LivingEntity recipient, boolean highlightChanges);

    interface Builder {
        Builder define(String name, Variable variable, VariableFormatter formatter);
        VariableMap build();
    }

}
