/*
 * Defines a stateless smithing recipe that adds a rune component to an item. matches needs all
 * three input stacks to pass their checks: comp_2677 must pass method_48453, comp_2678 must be a
 * class_1831 or class_1738 item with neither rune component, and comp_2679 must be the rune item.
 * assemble copies the comp_2678 stack and sets the protection component on class_1738 items and
 * the damage component on every other item. One SHARED instance serves every use, and its codecs
 * store no fields, so decoding always yields that same instance.
 */
package dev.midelix.aquamirae.common.recipe;

import com.mojang.serialization.MapCodec;

import dev.midelix.aquamirae.common.component.RuneDamage;
import dev.midelix.aquamirae.common.component.RuneProtection;
import dev.midelix.aquamirae.registry.AquamiraeDataComponents;
import dev.midelix.aquamirae.registry.AquamiraeItems;
import dev.midelix.aquamirae.registry.AquamiraeRecipeSerializers;

import net.minecraft.class_1738;
import net.minecraft.class_1799;
import net.minecraft.class_1831;
import net.minecraft.class_1865;
import net.minecraft.class_1937;
import net.minecraft.class_7225;
import net.minecraft.class_8059;
import net.minecraft.class_9129;
import net.minecraft.class_9139;
import net.minecraft.class_9695;
import net.minecraft.class_9697;

public class RuneSmithingRecipe implements class_8059 {

    public static final RuneSmithingRecipe SHARED = new RuneSmithingRecipe();

    @Override
    public boolean method_48453(class_1799 input) {
        return input.method_7960();
    }

    @Override
    public boolean method_48454(class_1799 input) {
        // Rejecting a stack that already has either rune component stops a second rune, of either
        // kind, from being applied.
        return (input.method_7909() instanceof class_1831
                || input.method_7909() instanceof class_1738)
                && !input.method_57826(AquamiraeDataComponents.RUNE_OF_THE_STORM_DAMAGE)
                && !input.method_57826(AquamiraeDataComponents.RUNE_OF_THE_STORM_PROTECTION);
    }

    @Override
    public boolean method_30029(class_1799 input) {
        return input.method_31574(AquamiraeItems.RUNE_OF_THE_STORM.get());
    }

    public boolean matches(class_9697 input, class_1937 level) {
        return method_48453(input.comp_2677())
                && method_48454(input.comp_2678())
                && method_30029(input.comp_2679());
    }

    public class_1799 assemble(class_9697 input, class_7225.class_7874 provider) {
        // The component goes on method_7972's result rather than the input's own stack, and the
        // choice depends only on item type: for example, a class_1831 item that passed
        // method_48454 gets RuneDamage.
        var output = input.comp_2678().method_7972();
        if (output.method_7909() instanceof class_1738)
            output.method_57379(AquamiraeDataComponents.RUNE_OF_THE_STORM_PROTECTION, RuneProtection.SHARED);
        else output.method_57379(AquamiraeDataComponents.RUNE_OF_THE_STORM_DAMAGE, RuneDamage.SHARED);
        return output;
    }

    @Override
    public class_1799 method_8110(class_7225.class_7874 provider) {
        // The result depends on the base stack, so the fixed result is the constant
        // class_1799.field_8037 and the real output comes from assemble.
        return class_1799.field_8037;
    }

    @Override
    public class_1865<RuneSmithingRecipe> method_8119() {
        return AquamiraeRecipeSerializers.RUNE_SMITHING;
    }

    /**
     * These overrides cast the generic input to class_9697, so an input of any other type throws
     * ClassCastException.
     */
    public class_1799 method_8116(class_9695 input, class_7225.class_7874 provider) {
        return assemble((class_9697) input, provider);
    }

    public boolean method_8115(class_9695 input, class_1937 level) {
        return matches((class_9697) input, level);
    }

    public static class Serializer implements class_1865<RuneSmithingRecipe> {

        /**
         * Unit codecs read and write nothing; every decode, from data or the network stream,
         * returns SHARED.
         */
        public static final MapCodec<RuneSmithingRecipe> CODEC = MapCodec.unit(RuneSmithingRecipe.SHARED);
        public static final class_9139<class_9129, RuneSmithingRecipe> STREAM_CODEC = class_9139.method_56431(RuneSmithingRecipe.SHARED);

        @Override
        public MapCodec<RuneSmithingRecipe> method_53736() {
            return CODEC;
        }

        @Override
        public class_9139<class_9129, RuneSmithingRecipe> method_56104() {
            return STREAM_CODEC;
        }

    }

}
