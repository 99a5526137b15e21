package dev.midelix.aquamirae.api.common.ability.variable;

/**
 * How a variable's value stands against its base value; wrap colours the formatted value with
 * the game's formatting codes.
 */
public enum ValueState {
    DECREASED("\u00a7c"),
    INCREASED("\u00a7a"),
    UNCHANGED("");

    private final String color;

    ValueState(String color) {
        this.color = color;
    }

    public String wrap(String value) {
        // The reset code after the value stops the colour from running into the text that follows.
        return color.isEmpty() ? value : color + value + "\u00a7r";
    }
}
