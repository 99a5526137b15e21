package dev.midelix.aquamirae.api.common.ability.variable.formatter;

/**
 * Turns a variable's value into the text an ability description shows.
 */
@FunctionalInterface
public interface VariableFormatter {

    /**
     * The formatter receives the raw computed value; any scaling, such as to a percentage, happens
     * here.
     */
    String format(float value);
}
