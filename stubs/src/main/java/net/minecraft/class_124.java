// Stand-in for Minecraft's ChatFormatting under its intermediary name (Formatting). Both are
// enums, so this is a type of its own; formatting converts it.
package net.minecraft;

public enum class_124 {
    field_1080(ChatFormatting.GRAY),
    field_1078(ChatFormatting.BLUE),
    field_1061(ChatFormatting.RED),
    field_1076(ChatFormatting.LIGHT_PURPLE);

    private final ChatFormatting formatting;

    class_124(ChatFormatting formatting) {
        this.formatting = formatting;
    }

    public ChatFormatting formatting() {
        return formatting;
    }
}
