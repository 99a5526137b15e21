/*
 * Provides a config-screen controller for a string option that encodes one attribute modifier as
 * text: an attribute id, an operation keyword and a value range in parentheses. The option row
 * shows a parsed summary of the pending value, and a click or Enter or Space opens a separate
 * editor screen. That editor lists every entry of the registry it iterates in a sorted dropdown
 * and prefills from the current text through a reverse id-to-label lookup. Its edits go into a
 * mutable holder, and saving writes the re-encoded string back with requestSet.
 */
package dev.midelix.aquamirae.config;

import dev.isxander.yacl3.api.Binding;
import dev.isxander.yacl3.api.ConfigCategory;
import dev.isxander.yacl3.api.Controller;
import dev.isxander.yacl3.api.NameableEnum;
import dev.isxander.yacl3.api.Option;
import dev.isxander.yacl3.api.YetAnotherConfigLib;
import dev.isxander.yacl3.api.controller.ControllerBuilder;
import dev.isxander.yacl3.api.controller.DoubleFieldControllerBuilder;
import dev.isxander.yacl3.api.controller.DropdownStringControllerBuilder;
import dev.isxander.yacl3.api.controller.EnumControllerBuilder;
import dev.isxander.yacl3.api.utils.Dimension;
import dev.isxander.yacl3.gui.AbstractWidget;
import dev.isxander.yacl3.gui.YACLScreen;
import dev.isxander.yacl3.gui.controllers.ControllerWidget;
import dev.midelix.aquamirae.AquamiraeHelper;
import dev.midelix.aquamirae.config.data.DoubleRange;

import java.util.ArrayList;
import java.util.Map;
import java.util.Optional;
import java.util.TreeMap;

import net.minecraft.class_124;
import net.minecraft.class_1320;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_5134;
import net.minecraft.class_5321;
import net.minecraft.class_6880;
import net.minecraft.class_7923;

import org.lwjgl.glfw.GLFW;

/**
 * The wrapped option holds the raw encoded string; this record reads it through pendingValue and
 * writes it through requestSet instead of keeping its own copy.
 */
record AttributeController(Option<String> option) implements Controller<String> {

    /**
     * Sample of the encoded form: attribute id, a space, the operation keyword, then the value
     * inside parentheses.
     */
    public static final String DEFAULT_ENTRY = "generic.max_health set(20)";

    @Override
    public class_2561 formatValue() {
        // Null or blank text shows a translated not-set label and skips parsing.
        final var raw = option.pendingValue();
        if (raw == null || raw.isBlank())
            return ConfigScreenBuilder.translate("attribute_controller.not_set")
                    .method_27692(class_124.field_1080);
        // Text that fails to parse and entries that parse but are not valid both reach the catch,
        // so the raw text is echoed back with a different style to flag it.
        try {
            final var entry = ConfiguredAttribute.parse(raw);
            if (!entry.isValid()) throw new IllegalArgumentException(raw);
            return summarize(entry);
        } catch (Exception ignored) {
            return class_2561.method_43470(raw)
                    .method_27692(class_124.field_1061);
        }
    }

    /**
     * Builds a one-line summary of the translated attribute name, a space, an operation symbol and
     * the range; for example, SET with both bounds 5 gives the name followed by '=' and the
     * formatted 5.
     */
    private static class_2561 summarize(ConfiguredAttribute entry) {
        final var attrName = class_2561.method_43471(((class_1320) ((class_6880<?>) entry.attribute())
                .comp_349()).method_26830()).getString();
        final var symbol = switch (entry.operation()) {
            case SET -> "=";
            // ADD shows '+' only when both bounds are non-negative; a range from -1 to 3 gets no
            // symbol.
            case ADD -> entry.value().min()
                    >= 0 && entry.value()
                            .max()
                            >= 0 ? "+" : "";
            case MULTIPLY -> "×";
            default -> "?";
        };
        final var range = entry.value();
        // Equal bounds collapse to one formatted number; otherwise the two formatted bounds are
        // joined with '~', so min 1 and max 3 appear as the first followed by '~' and the second.
        final var rangeText = range.min() == range.max()
                ? AquamiraeHelper.formatDouble(range.min())
                : AquamiraeHelper.formatDouble(range.min()) + "~"
                        + AquamiraeHelper.formatDouble(range.max());
        return class_2561.method_43470(attrName + " " + symbol + rangeText);
    }

    @Override
    public AbstractWidget provideWidget(
            YACLScreen screen, Dimension<Integer> widgetDimension) {
        return new Element(this, screen, widgetDimension);
    }

    /**
     * Builds and opens a nested config screen whose four options bind to a throwaway EditState
     * rather than to the real option, so nothing changes until that screen is saved.
     */
    private static void openEditor(YACLScreen parent, AttributeController control) {
        final var attributeOptions = collectAttributeOptions();
        // Prefills from the current pending text, falling back to defaults when that text cannot
        // be mapped to a dropdown label.
        final var defaults = parseOrDefault(control.option().pendingValue(),
                attributeOptions);
        final var state = new EditState(defaults.attributeLabel(), defaults.operation(),
                defaults.min(), defaults.max());
        // The dropdown accepts only existing labels, with no free text and no empty value; min and
        // max are plain double fields with no check that min stays below max.
        final var category = ConfigCategory.createBuilder()
                .name(ConfigScreenBuilder.translate("attribute_editor.title"))
                .option(Option
                        .<String>createBuilder()
                        .name(ConfigScreenBuilder
                                .translate("attribute_editor.attribute"))
                        .description(ConfigScreenBuilder.Opts
                                .descriptionOf(ConfigScreenBuilder.translate(
                                        "attribute_editor.attribute.desc")))
                        .binding(Binding.generic(state.attributeLabel,
                                () -> state.attributeLabel,
                                v -> state.attributeLabel = v))
                        .controller(opt -> DropdownStringControllerBuilder.create(opt)
                                .values(new ArrayList<>(attributeOptions.keySet()))
                                .allowAnyValue(false)
                                .allowEmptyValue(false))
                        .build())
                .option(Option
                        .<OperationChoice>createBuilder()
                        .name(ConfigScreenBuilder
                                .translate("attribute_editor.operation"))
                        .description(ConfigScreenBuilder.Opts
                                .descriptionOf(ConfigScreenBuilder.translate(
                                        "attribute_editor.operation.desc")))
                        .binding(Binding.generic(state.operation, () -> state.operation,
                                v -> state.operation = v))
                        .controller(opt -> EnumControllerBuilder.create(opt)
                                .enumClass(OperationChoice.class))
                        .build())
                .option(Option
                        .<Double>createBuilder()
                        .name(ConfigScreenBuilder.translate("attribute_editor.min"))
                        .description(ConfigScreenBuilder.Opts
                                .descriptionOf(ConfigScreenBuilder.translate(
                                        "attribute_editor.min.desc")))
                        .binding(Binding.generic(state.min, () -> state.min,
                                v -> state.min = v))
                        .controller(DoubleFieldControllerBuilder::create)
                        .build())
                .option(Option
                        .<Double>createBuilder()
                        .name(ConfigScreenBuilder.translate("attribute_editor.max"))
                        .description(ConfigScreenBuilder.Opts
                                .descriptionOf(ConfigScreenBuilder.translate(
                                        "attribute_editor.max.desc")))
                        .binding(Binding.generic(state.max, () -> state.max,
                                v -> state.max = v))
                        .controller(DoubleFieldControllerBuilder::create)
                        .build())
                .build();
        // The generated screen is given the opening screen as its parent, and its save callback
        // re-encodes the holder's final state.
        class_310.method_1551()
                .method_1507(YetAnotherConfigLib
                        .createBuilder()
                        .title(ConfigScreenBuilder.translate("attribute_editor.title"))
                        .category(category)
                        .save(() -> {
                            // Resolves the chosen label back to its id string; an unknown label,
                            // such as the empty string fallbackLabel returns when nothing was
                            // collected, leaves the option untouched.
                            final var attributeId = attributeOptions.get(
                                    state.attributeLabel);
                            if (attributeId == null)
                                return;
                            final var range = new DoubleRange(state.min, state.max);
                            // Written as the id, the operation keyword and the range's string form
                            // inside parentheses.
                            control.option.requestSet(
                                    "%s %s(%s)".formatted(attributeId,
                                            state.operation.keyword(), range));
                        })
                        .build()
                        .generateScreen(parent));
    }

    /**
     * Maps dropdown labels to id strings; the TreeMap keeps labels in alphabetical order, both for
     * the dropdown and for the first-entry fallback.
     */
    private static Map<String, String> collectAttributeOptions() {
        final var options = new TreeMap<String, String>();
        for (final var entry : class_7923.field_41190.method_29722()) {
            final var id = entry.getKey().method_29177();
            final var displayName = class_2561
                    .method_43471(entry.getValue().method_26830())
                    .getString();
            // Ids in the minecraft namespace lose it, so minecraft:generic.max_health becomes
            // generic.max_health while other:thing stays whole, matching the short form in
            // DEFAULT_ENTRY.
            final var idString = "minecraft".equals(id.method_12836())
                    ? id.method_12832()
                    : id.toString();
            // The label pairs the translated name with the id, so a name N with id
            // generic.max_health gives "N (generic.max_health)".
            options.put("%s (%s)".formatted(displayName, idString), idString);
        }
        return options;
    }

    /**
     * Recovers editor defaults from raw text: parse it, look up the attribute's registry id,
     * shorten that id the same way collectAttributeOptions does, then scan for the label whose
     * value equals it.
     */
    private static EditorDefaults parseOrDefault(
            String raw, Map<String, String> attributeOptions) {
        if (raw != null && !raw.isBlank())
            try {
                final var parsed = ConfiguredAttribute.parse(raw);
                if (parsed.isValid()) {
                    final var id = class_7923.field_41190.method_10221(
                            (class_1320) ((class_6880<?>) parsed.attribute()).comp_349());
                    // A null id gives a null idString, which matches no value and leads to the
                    // fallback.
                    final var idString = id == null ? null
                            : ("minecraft".equals(id.method_12836())
                                    ? id.method_12832()
                                    : id.toString());
                    final var label = attributeOptions.entrySet().stream()
                            .filter(e -> e.getValue().equals(idString))
                            .map(Map.Entry::getKey)
                            .findFirst();
                    // The operation goes through OperationChoice.from, so an operation without a
                    // matching choice becomes ADD.
                    if (label.isPresent())
                        return new EditorDefaults(label.get(),
                                OperationChoice.from(parsed.operation()),
                                parsed.value().min(), parsed.value().max());
                }
            } catch (Exception ignored) {
            }
        // Blank input, parse errors, invalid entries and attributes without a label all end here,
        // with ADD and a 0 to 0 range.
        return new EditorDefaults(fallbackLabel(attributeOptions),
                OperationChoice.ADD, 0.0, 0.0);
    }

    /**
     * Prefers the label of the class_5134.field_23716 attribute, then the alphabetically first
     * label, then an empty string when no attributes were collected.
     */
    private static String fallbackLabel(Map<String, String> attributeOptions) {
        final var fallbackId = class_7923.field_41190.method_10221(class_5134.field_23716);
        final var fallbackIdString = fallbackId == null ? null
                : ("minecraft".equals(
                        fallbackId.method_12836()) ? fallbackId
                                .method_12832() : fallbackId.toString());
        return attributeOptions.entrySet().stream()
                .filter(e -> e.getValue().equals(fallbackIdString))
                .map(Map.Entry::getKey)
                .findFirst()
                .orElseGet(
                        () -> attributeOptions.keySet().stream().findFirst().orElse(""));
    }

    /**
     * Operation choices offered in the editor; the keyword is written into the encoded string, and
     * the display name is just the constant name, such as MULTIPLY.
     */
    public enum OperationChoice implements NameableEnum {
        SET(ConfiguredAttribute.Operation.SET, "set"),
        ADD(ConfiguredAttribute.Operation.ADD, "add"),
        MULTIPLY(ConfiguredAttribute.Operation.MULTIPLY, "multiply");

        private final ConfiguredAttribute.Operation operation;
        private final String keyword;

        OperationChoice(ConfiguredAttribute.Operation operation, String keyword) {
            this.operation = operation;
            this.keyword = keyword;
        }

        public String keyword() {
            return keyword;
        }

        /**
         * Linear search over the three choices; any unmatched operation, null included, defaults
         * to ADD.
         */
        public static OperationChoice from(ConfiguredAttribute.Operation operation) {
            for (var choice : values())
                if (choice.operation == operation)
                    return choice;
            return ADD;
        }

        @Override
        public class_2561 getDisplayName() {
            return class_2561.method_43470(name());
        }
    }

    /**
     * Prefill values computed once before the editor screen is built.
     */
    private record EditorDefaults(String attributeLabel, OperationChoice operation,
                                  double min, double max) {
    }

    /**
     * Mutable holder captured by the editor's binding lambdas, since locals used inside lambdas
     * must be effectively final; the save callback reads whatever state it ends with.
     */
    private static final class EditState {

        private String attributeLabel;
        private OperationChoice operation;
        private double min;
        private double max;

        private EditState(String attributeLabel, OperationChoice operation, double min,
                          double max) {
            this.attributeLabel = attributeLabel;
            this.operation = operation;
            this.min = min;
            this.max = max;
        }

    }

    /**
     * Builder passed to the options API so an option can be configured with this controller.
     */
    public static final class Factory implements ControllerBuilder<String> {

        private final Option<String> option;

        private Factory(Option<String> option) {
            this.option = option;
        }

        public static Factory create(Option<String> option) {
            return new Factory(option);
        }

        @Override
        public Controller<String> build() {
            return new AttributeController(option);
        }

    }

    /**
     * Row widget that never edits inline; clicks and keys hand off to openEditor.
     */
    public static class Element extends ControllerWidget<AttributeController> {

        public Element(
                AttributeController control,
                YACLScreen screen,
                Dimension<Integer> dim) {
            super(control, screen, dim);
        }

        @Override
        protected int getHoveredControlWidth() {
            return getUnhoveredControlWidth();
        }

        @Override
        public boolean method_25402(double mouseX, double mouseY, int button) {
            if (method_25405(mouseX, mouseY) && isAvailable()) {
                this.playDownSound();
                AttributeController.openEditor(screen, control);
                return true;
            }
            return false;
        }

        @Override
        public boolean method_25404(int keyCode, int scanCode, int modifiers) {
            // Unfocused widgets ignore keys, so only the selected row reacts.
            if (!focused) return false;
            // Enter, keypad Enter or Space opens the editor
            if (keyCode != GLFW.GLFW_KEY_ENTER
                    && keyCode != GLFW.GLFW_KEY_KP_ENTER
                    && keyCode != GLFW.GLFW_KEY_SPACE)
                return false;
            AttributeController.openEditor(screen, control);
            return true;
        }

        @Override
        public boolean canReset() {
            return true;
        }

    }

}
