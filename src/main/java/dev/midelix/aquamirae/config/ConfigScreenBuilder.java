/*
 * Builds the mod's YetAnotherConfigLib settings screen from four categories (gameplay, spawning,
 * blizzard, extras) assembled with fluent builders. Every option reaches its stored setting
 * through the private Value interface, which the val overloads adapt from either a Configurable or
 * an EarlyConfigValue. The Opts factories derive each label and description key from the value's
 * name under the "config.aquamirae." prefix and wire a Binding to the value's default, getter and
 * setter. Saving from the main screen or from any nested screen opened by innerScreen runs
 * saveAll, which writes the client, common and early values together.
 */
package dev.midelix.aquamirae.config;

import dev.isxander.yacl3.api.Binding;
import dev.isxander.yacl3.api.ButtonOption;
import dev.isxander.yacl3.api.ConfigCategory;
import dev.isxander.yacl3.api.LabelOption;
import dev.isxander.yacl3.api.ListOption;
import dev.isxander.yacl3.api.Option;
import dev.isxander.yacl3.api.OptionDescription;
import dev.isxander.yacl3.api.OptionGroup;
import dev.isxander.yacl3.api.YetAnotherConfigLib;
import dev.isxander.yacl3.api.controller.DoubleFieldControllerBuilder;
import dev.isxander.yacl3.api.controller.DoubleSliderControllerBuilder;
import dev.isxander.yacl3.api.controller.DropdownStringControllerBuilder;
import dev.isxander.yacl3.api.controller.EnumControllerBuilder;
import dev.isxander.yacl3.api.controller.IntegerFieldControllerBuilder;
import dev.isxander.yacl3.api.controller.IntegerSliderControllerBuilder;
import dev.isxander.yacl3.api.controller.StringControllerBuilder;
import dev.isxander.yacl3.api.controller.TickBoxControllerBuilder;
import dev.isxander.yacl3.api.controller.ValueFormatter;
import dev.midelix.aquamirae.AquamiraeHelper;
import dev.midelix.aquamirae.common.item.ShellHornItem;
import dev.midelix.aquamirae.config.early.EarlyConfig;
import dev.midelix.aquamirae.config.early.EarlyConfigManager;
import dev.midelix.aquamirae.config.early.EarlyConfigValue;
import dev.midelix.aquamirae.server.spawner.BiomeSpawnerMode;
import dev.midelix.fragmentum.api.common.easing.Easing;
import dev.midelix.fragmentum.api.config.Configurable;

import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import lombok.experimental.UtilityClass;

import net.minecraft.class_124;
import net.minecraft.class_2558;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3414;
import net.minecraft.class_437;
import net.minecraft.class_5250;
import net.minecraft.class_6862;
import net.minecraft.class_7923;

/**
 * Lombok's UtilityClass makes every member static and the class uninstantiable, which is why
 * translate and val are declared without the static keyword yet are called from static code.
 */
@UtilityClass
public class ConfigScreenBuilder {
    /**
     * Shared option names let every entity group in the spawning category reuse one label key, for
     * example "config.aquamirae.option.spawn_weight", while each option still binds to its own
     * entity's setting.
     */
    private static final String NAME_ENABLE_SPAWNING = "enable_spawning";
    private static final String NAME_SPAWN_WEIGHT = "spawn_weight";
    private static final String NAME_SPAWN_MIN_COUNT = "spawn_min_count";
    private static final String NAME_SPAWN_MAX_COUNT = "spawn_max_count";

    /**
     * The parent screen is where the generated screen returns when closed. Categories appear in
     * the order they are added, so gameplay is the first tab. Saving runs saveAll.
     */
    public static class_437 create(class_437 parent) {
        return YetAnotherConfigLib.createBuilder()
                .title(class_2561.method_43470("Aquamirae Options"))
                .category(buildGameplayCategory())
                .category(buildSpawningCategory())
                .category(buildBlizzardCategory())
                .category(buildExtrasCategory())
                .save(ConfigScreenBuilder::saveAll)
                .build()
                .generateScreen(parent);
    }

    /**
     * The hint label comes first, then two groups whose entries are buttons opening nested
     * screens. Slider ranges hold raw stored values: the saber per-kill bonus runs 0 to 0.01 in
     * steps of 0.0001, giving 100 positions, and PERCENT displays 0.0001 as 0.01%.
     */
    private static ConfigCategory buildGameplayCategory() {
        return category("gameplay")
                .option(Opts.missingConfigHint())
                .group(group("items")
                        .option(Opts.innerScreen("item.aquamirae.shell_horn", screen -> screen
                                .option(Opts.enumCycle(val(CommonConfig.SHELL_HORN_USAGE_MODE), ShellHornItem.UsageMode.class))
                                .option(Opts.intSlider(val(CommonConfig.SHELL_HORN_SEARCH_RADIUS), 6, 64, 1, ValueFormat.BLOCKS))
                                .option(Opts.intSlider(val(CommonConfig.SHELL_HORN_SPAWN_OFFSET), -16, 0, 1, ValueFormat.BLOCKS))
                                .option(Opts.intSlider(val(CommonConfig.SHELL_HORN_SUMMON_DELAY), 0, 60, 1, ValueFormat.SECONDS))
                                .option(Opts.intSlider(val(CommonConfig.SHELL_HORN_COOLDOWN), 0, 60, 1, ValueFormat.SECONDS))))
                        .option(Opts.innerScreen("item.aquamirae.remnant_saber", screen -> screen
                                .option(Opts.doubleSlider(val(CommonConfig.REMNANT_SABER_BASE_BONUS), 0D, 1D, 1 / 100D, ValueFormat.PERCENT))
                                .option(Opts.doubleSlider(val(CommonConfig.REMNANT_SABER_PER_KILL_BONUS), 0D, 1 / 100D, 1 / 10000D, ValueFormat.PERCENT))
                                .option(Opts.doubleSlider(val(CommonConfig.REMNANT_SABER_MAX_BONUS), 0D, 10D, 1 / 10D, ValueFormat.PERCENT))))
                        .option(Opts.innerScreen("item.aquamirae.terrible_blade", screen -> screen
                                .option(Opts.doubleSlider(val(CommonConfig.TERRIBLE_BLADE_POISON_AMPLIFIER), 0D, 9D, 1, ValueFormat.POTENCY))
                                .option(Opts.doubleSlider(val(CommonConfig.TERRIBLE_BLADE_POISON_DURATION), 0D, 60D, 1, ValueFormat.SECONDS))
                                .option(Opts.doubleSlider(val(CommonConfig.TERRIBLE_BLADE_REGENERATION_AMPLIFIER), 0D, 9D, 1, ValueFormat.POTENCY))
                                .option(Opts.doubleSlider(val(CommonConfig.TERRIBLE_BLADE_REGENERATION_DURATION), 0D, 60D, 1, ValueFormat.SECONDS))))
                        .build())
                .group(group("creatures")
                        .option(Opts.innerScreen("entity.aquamirae.scuttler", screen -> screen
                                .option(Opts.attributes(val(CommonConfig.SCUTTLER_ATTRIBUTES)))))
                        .option(Opts.innerScreen("entity.aquamirae.shellback", screen -> screen
                                .option(Opts.attributes(val(CommonConfig.SHELLBACK_ATTRIBUTES)))))
                        .option(Opts.innerScreen("entity.aquamirae.golden_moth", screen -> screen
                                .option(Opts.attributes(val(CommonConfig.GOLDEN_MOTH_ATTRIBUTES)))))
                        .option(Opts.innerScreen("entity.aquamirae.spinefish", screen -> screen
                                .option(Opts.attributes(val(CommonConfig.SPINEFISH_ATTRIBUTES)))))
                        .option(Opts.innerScreen("entity.aquamirae.maw", screen -> screen
                                .option(Opts.attributes(val(CommonConfig.MAW_ATTRIBUTES)))))
                        .option(Opts.innerScreen("entity.aquamirae.anglerfish", screen -> screen
                                .option(Opts.attributes(val(CommonConfig.ANGLERFISH_ATTRIBUTES)))))
                        .option(Opts.innerScreen("entity.aquamirae.eel", screen -> screen
                                .option(Opts.attributes(val(CommonConfig.EEL_ATTRIBUTES)))))
                        .option(Opts.innerScreen("entity.aquamirae.tortured_soul", screen -> screen
                                .option(Opts.attributes(val(CommonConfig.TORTURED_SOUL_ATTRIBUTES)))))
                        .option(Opts.innerScreen("entity.aquamirae.maze_mother", screen -> screen
                                .option(Opts.attributes(val(CommonConfig.MAZE_MOTHER_ATTRIBUTES)))))
                        .option(Opts.innerScreen("entity.aquamirae.captain_cornelia", screen -> screen
                                .option(Opts.attributes(val(CommonConfig.CAPTAIN_CORNELIA_ATTRIBUTES)))))
                        .build())
                .build();
    }

    /**
     * Every option here binds to ClientConfig, and RAW shows the number unchanged. Fog start and
     * end each take 0 to 256 in whole steps.
     */
    private static ConfigCategory buildBlizzardCategory() {
        return category("blizzard")
                .option(Opts.bool(val(ClientConfig.BLIZZARD_CUSTOM_FOG)))
                .option(Opts.doubleSlider(val(ClientConfig.BLIZZARD_FOG_START), 0D, 256D, 1, ValueFormat.RAW))
                .option(Opts.doubleSlider(val(ClientConfig.BLIZZARD_FOG_END), 0D, 256D, 1, ValueFormat.RAW))
                .option(Opts.bool(val(ClientConfig.BLIZZARD_CUSTOM_PARTICLES)))
                .option(Opts.doubleSlider(val(ClientConfig.BLIZZARD_WIND_OFFSET), 0D, 100D, 1, ValueFormat.RAW))
                .option(Opts.doubleSlider(val(ClientConfig.BLIZZARD_SPEED_MULTIPLIER), 0D, 100D, 1, ValueFormat.RAW))
                .build();
    }

    /**
     * The val overload is chosen by static type, so THEMED_MAIN_MENU goes through
     * EarlyValueAdapter and the griefing toggle through ConfigValueAdapter, yet both appear side
     * by side.
     */
    private static ConfigCategory buildExtrasCategory() {
        return category("extras")
                .option(Opts.bool(val(EarlyConfig.THEMED_MAIN_MENU)))
                .option(Opts.bool(val(CommonConfig.ENABLE_SHIPBREAKER_GRIEFING)))
                .build();
    }

    /**
     * Each customGroup is named by the entity's own translation key, while its options use the
     * shared NAME_ constants. Weight fields accept 1 to 400 and count fields 1 to 10. The
     * shipbreaker sliders move in half-minute steps, so 1 to 300 minutes gives 599 steps.
     */
    private static ConfigCategory buildSpawningCategory() {
        return category("spawning")
                .option(Opts.enumCycle(val(CommonConfig.BIOME_SPAWNER_MODE), BiomeSpawnerMode.class))
                .group(customGroup("entity.aquamirae.maw")
                        .option(Opts.bool(NAME_ENABLE_SPAWNING, val(CommonConfig.ENABLE_MAW_SPAWNING)))
                        .option(Opts.intField(NAME_SPAWN_WEIGHT, val(CommonConfig.MAW_SPAWN_WEIGHT), 1, 400))
                        .option(Opts.intField(NAME_SPAWN_MIN_COUNT, val(CommonConfig.MAW_SPAWN_MIN_COUNT), 1, 10))
                        .option(Opts.intField(NAME_SPAWN_MAX_COUNT, val(CommonConfig.MAW_SPAWN_MAX_COUNT), 1, 10))
                        .build())
                .group(customGroup("entity.aquamirae.anglerfish")
                        .option(Opts.bool(NAME_ENABLE_SPAWNING, val(CommonConfig.ENABLE_ANGLERFISH_SPAWNING)))
                        .option(Opts.intField(NAME_SPAWN_WEIGHT, val(CommonConfig.ANGLERFISH_SPAWN_WEIGHT), 1, 400))
                        .option(Opts.intField(NAME_SPAWN_MIN_COUNT, val(CommonConfig.ANGLERFISH_SPAWN_MIN_COUNT), 1, 10))
                        .option(Opts.intField(NAME_SPAWN_MAX_COUNT, val(CommonConfig.ANGLERFISH_SPAWN_MAX_COUNT), 1, 10))
                        .build())
                .group(customGroup("entity.aquamirae.scuttler")
                        .option(Opts.bool(NAME_ENABLE_SPAWNING, val(CommonConfig.ENABLE_SCUTTLER_SPAWNING)))
                        .option(Opts.intField(NAME_SPAWN_WEIGHT, val(CommonConfig.SCUTTLER_SPAWN_WEIGHT), 1, 400))
                        .option(Opts.intField(NAME_SPAWN_MIN_COUNT, val(CommonConfig.SCUTTLER_SPAWN_MIN_COUNT), 1, 10))
                        .option(Opts.intField(NAME_SPAWN_MAX_COUNT, val(CommonConfig.SCUTTLER_SPAWN_MAX_COUNT), 1, 10))
                        .build())
                .group(customGroup("entity.aquamirae.spinefish")
                        .option(Opts.bool(NAME_ENABLE_SPAWNING, val(CommonConfig.ENABLE_SPINEFISH_SPAWNING)))
                        .option(Opts.intField(NAME_SPAWN_WEIGHT, val(CommonConfig.SPINEFISH_SPAWN_WEIGHT), 1, 400))
                        .option(Opts.intField(NAME_SPAWN_MIN_COUNT, val(CommonConfig.SPINEFISH_SPAWN_MIN_COUNT), 1, 10))
                        .option(Opts.intField(NAME_SPAWN_MAX_COUNT, val(CommonConfig.SPINEFISH_SPAWN_MAX_COUNT), 1, 10))
                        .build())
                .group(customGroup("entity.aquamirae.abyssal_scyphoid")
                        .option(Opts.bool(NAME_ENABLE_SPAWNING, val(CommonConfig.ENABLE_ABYSSAL_SCYPHOID_SPAWNING)))
                        .option(Opts.intField(NAME_SPAWN_WEIGHT, val(CommonConfig.ABYSSAL_SCYPHOID_SPAWN_WEIGHT), 1, 400))
                        .option(Opts.intField(NAME_SPAWN_MIN_COUNT, val(CommonConfig.ABYSSAL_SCYPHOID_SPAWN_MIN_COUNT), 1, 10))
                        .option(Opts.intField(NAME_SPAWN_MAX_COUNT, val(CommonConfig.ABYSSAL_SCYPHOID_SPAWN_MAX_COUNT), 1, 10))
                        .build())
                .group(customGroup("entity.aquamirae.maze_mother")
                        .option(Opts.bool(NAME_ENABLE_SPAWNING, val(CommonConfig.ENABLE_MAZE_MOTHER_SPAWNING)))
                        .option(Opts.doubleSlider(val(CommonConfig.MAZE_MOTHER_SPAWN_CHANCE), 0D, 1D, 1 / 100D, ValueFormat.PERCENT))
                        .build())
                .group(customGroup("entity.aquamirae.shipbreaker")
                        .option(Opts.bool(NAME_ENABLE_SPAWNING, val(CommonConfig.ENABLE_SHIPBREAKER_SPAWNING)))
                        .option(Opts.doubleSlider(val(CommonConfig.SHIPBREAKER_SPAWN_COOLDOWN), 1D, 300D, 1 / 2D, ValueFormat.MINUTES))
                        .option(Opts.doubleSlider(val(CommonConfig.SHIPBREAKER_SPAWN_COOLDOWN_VARIANCE), 0D, 300D, 1 / 2D, ValueFormat.MINUTES))
                        .option(Opts.doubleSlider(val(CommonConfig.SHIPBREAKER_SPAWN_RETRY_DELAY), 1D, 60D, 1 / 2D, ValueFormat.MINUTES))
                        .build())
                .build();
    }

    /**
     * Every save callback in this class points here, so a save from a nested screen also persists
     * the client, common and early values, in that order.
     */
    private static void saveAll() {
        ClientConfig.VALUES.forEach(Configurable::save);
        CommonConfig.VALUES.forEach(Configurable::save);
        EarlyConfigManager.SHARED.save();
    }

    /**
     * Prefixes the key, so "gameplay" resolves to "config.aquamirae.category.gameplay".
     */
    private static ConfigCategory.Builder category(String key) {
        return ConfigCategory.createBuilder()
                .name(translate("category." + key));
    }

    /**
     * Uses the key verbatim, with no prefix. innerScreen relies on this to title a nested category
     * with an item or entity key such as "item.aquamirae.shell_horn".
     */
    private static ConfigCategory.Builder customCategory(String key) {
        return ConfigCategory.createBuilder()
                .name(class_2561.method_43471(key));
    }

    /**
     * Both name and description are prefixed: "items" gives "config.aquamirae.group.items" and
     * "config.aquamirae.group.items.desc".
     */
    private static OptionGroup.Builder group(String key) {
        return OptionGroup.createBuilder()
                .name(translate("group." + key))
                .description(Opts.descriptionOf(translate("group." + key + ".desc")));
    }

    /**
     * Takes the raw key and sets no description, unlike group.
     */
    private static OptionGroup.Builder customGroup(String key) {
        return OptionGroup.createBuilder()
                .name(class_2561.method_43471(key));
    }

    /**
     * Every config key this class builds passes through here, so the prefix is applied once.
     */
    class_5250 translate(String key) {
        return class_2561.method_43471("config.aquamirae." + key);
    }

    /**
     * The args fill the translation's placeholders. ValueFormat uses this form to insert a
     * formatted number into a unit string.
     */
    class_5250 translate(String key, Object... args) {
        return class_2561.method_43469("config.aquamirae." + key, args);
    }

    <T> Value<T> val(Configurable<T> value) {
        // Overload resolution picks this adapter for Configurable values and the one below for
        // EarlyConfigValue, so callers never name an adapter type.
        return new ConfigValueAdapter<>(value);
    }

    <T> Value<T> val(EarlyConfigValue<T> value) {
        return new EarlyValueAdapter<>(value);
    }

    /**
     * Option factories. Every one except the button and label ones ends in a Binding built from a
     * Value, so the screen reads and writes config state only through Value.get and Value.set.
     */
    public static final class Opts {
        private Opts() {
        }

        /**
         * Applies class_124.field_1080 formatting to a component derived from the given text and
         * wraps it as an OptionDescription. All descriptions in this class pass through here.
         */
        public static OptionDescription descriptionOf(class_2561 text) {
            return OptionDescription.of(text.method_27661().method_27692(class_124.field_1080));
        }

        /**
         * Defaults the option name to the value's own name, so both keys follow the stored
         * setting's name.
         */
        static <T> Option.Builder<T> base(Value<T> value) {
            return base(value, value.name());
        }

        /**
         * The label key is "option.<name>" and the description key adds ".desc". The binding uses
         * the value's default for the reset action.
         */
        static <T> Option.Builder<T> base(Value<T> value, String optionName) {
            return Option.<T>createBuilder()
                    .name(translate("option." + optionName))
                    .description(descriptionOf(translate("option." + optionName + ".desc")))
                    .binding(binding(value));
        }

        /**
         * Label and description come from the value's own name.
         */
        static Option<Boolean> bool(Value<Boolean> value) {
            return bool(value.name(), value);
        }

        /**
         * Taking the name separately lets the spawning groups share the enable_spawning label
         * across entities.
         */
        static Option<Boolean> bool(String optionName, Value<Boolean> value) {
            return base(value, optionName)
                    .controller(TickBoxControllerBuilder::create)
                    .build();
        }

        /**
         * The controller offers the constants of enumClass. The stored value stays an enum, so no
         * encoding step is needed.
         */
        static <T extends Enum<T>> Option<T> enumCycle(Value<T> value, Class<T> enumClass) {
            return base(value)
                    .controller(option -> EnumControllerBuilder.create(option).enumClass(enumClass))
                    .build();
        }

        /**
         * min, max and step act on the stored number. The ValueFormat only changes the text shown,
         * not the value that is saved.
         */
        static Option<Double> doubleSlider(Value<Double> value, double min, double max, double step, ValueFormat format) {
            return base(value)
                    .controller(option -> DoubleSliderControllerBuilder.create(option)
                            .range(min, max)
                            .step(step)
                            .formatValue(format.formatter))
                    .build();
        }

        /**
         * Label comes from the value's name; the overload below does the work.
         */
        static Option<Integer> intSlider(Value<Integer> value, int min, int max, int step, ValueFormat format) {
            return intSlider(value.name(), value, min, max, step, format);
        }

        /**
         * The formatter takes a Double, so each Integer is widened first. With BLOCKS, 12 becomes
         * 12.0 and then intValue 12 again for the translation argument.
         */
        static Option<Integer> intSlider(String optionName, Value<Integer> value, int min, int max, int step, ValueFormat format) {
            return base(value, optionName)
                    .controller(option -> IntegerSliderControllerBuilder.create(option)
                            .range(min, max)
                            .step(step)
                            .formatValue(val -> format.formatter.format(val.doubleValue())))
                    .build();
        }

        /**
         * A typed field limited to min and max, with no display formatter.
         */
        static Option<Integer> intField(String optionName, Value<Integer> value, int min, int max) {
            return base(value, optionName)
                    .controller(option -> IntegerFieldControllerBuilder.create(option)
                            .range(min, max))
                    .build();
        }

        /**
         * Label comes from the value's name.
         */
        static Option<Double> doubleField(Value<Double> value, double min, double max) {
            return doubleField(value.name(), value, min, max);
        }

        /**
         * Same as intField for doubles.
         */
        static Option<Double> doubleField(String optionName, Value<Double> value, double min, double max) {
            return base(value, optionName)
                    .controller(option -> DoubleFieldControllerBuilder.create(option)
                            .range(min, max))
                    .build();
        }

        /**
         * Free-text entry bound straight to the stored string.
         */
        static Option<String> string(Value<String> value) {
            return base(value)
                    .controller(StringControllerBuilder::create)
                    .build();
        }

        /**
         * The option holds a String while the setting holds an Easing. The three-argument binding
         * encodes with Enum::name and decodes with Easing.valueOf. The dropdown lists exactly
         * those names, so a picked entry maps back to a constant. For example, a stored constant
         * shows as its name and choosing a name stores the constant of that name.
         */
        static Option<String> easing(Value<Easing> value) {
            return Option.<String>createBuilder()
                    .name(translate("option." + value.name()))
                    .description(descriptionOf(translate("option." + value.name() + ".desc")))
                    .binding(binding(value, Enum::name, Easing::valueOf))
                    .controller(option -> DropdownStringControllerBuilder.create(option)
                            .values(Arrays.stream(Easing.values()).map(Enum::name).toList()))
                    .build();
        }

        /**
         * Choices are the entries of class_7923.field_41172, each mapped through
         * class_3414::method_14833 and then class_2960.toString. The list is built when the
         * controller is created.
         */
        static Option<String> sound(Value<String> value) {
            return base(value)
                    .controller(option -> DropdownStringControllerBuilder.create(option)
                            .values(class_7923.field_41172.method_10220()
                                    .map(class_3414::method_14833)
                                    .map(class_2960::toString)
                                    .toList()))
                    .build();
        }

        /**
         * Uses the value's name as the label key as well.
         */
        static ListOption<String> stringList(Value<List<String>> value, String initialEntry) {
            return stringList(value.name(), value, initialEntry);
        }

        /**
         * The label key comes from key, but the description key still comes from value.name().
         * initialEntry fills rows added by the user.
         */
        static ListOption<String> stringList(String key, Value<List<String>> value, String initialEntry) {
            return ListOption.<String>createBuilder()
                    .name(translate("option." + key))
                    .description(descriptionOf(translate("option." + value.name() + ".desc")))
                    .binding(binding(value))
                    .controller(StringControllerBuilder::create)
                    .initial(initialEntry)
                    .build();
        }

        /**
         * Each row is edited through AttributeController; new rows start from its default entry.
         */
        static ListOption<String> attributes(Value<List<String>> value) {
            // Every creature shares the one label "option.attributes". The description key comes
            // from the value's own name, so each creature's screen explains its own list.
            return ListOption.<String>createBuilder()
                    .name(translate("option.attributes"))
                    .description(descriptionOf(translate("option." + value.name() + ".desc")))
                    .binding(binding(value))
                    .controller(AttributeController.Factory::create)
                    .initial(AttributeController.DEFAULT_ENTRY)
                    .build();
        }

        /**
         * Choices are the keys of class_7923.field_41178 as strings, sorted alphabetically.
         */
        static ListOption<String> itemIdList(Value<List<String>> value) {
            return dropdownList(value, () -> class_7923.field_41178.method_10235().stream()
                    .map(class_2960::toString).sorted().toList());
        }

        /**
         * Choices come from class_7923.field_41178.method_40273, mapped through
         * class_6862::comp_327 to strings and sorted.
         */
        static ListOption<String> itemTagList(Value<List<String>> value) {
            return dropdownList(value, () -> class_7923.field_41178.method_40273()
                    .map(class_6862::comp_327).map(class_2960::toString).sorted().toList());
        }

        /**
         * Only the namespace of each key is kept, and distinct collapses repeats, so two keys
         * sharing a namespace yield one entry.
         */
        static ListOption<String> modIdList(Value<List<String>> value) {
            return dropdownList(value, () -> class_7923.field_41178.method_10235().stream()
                    .map(class_2960::method_12836).distinct().sorted().toList());
        }

        // Button that opens a nested config screen built from a single category
        static ButtonOption innerScreen(String key, Consumer<ConfigCategory.Builder> builder) {
            // The name shows the raw key's translation, and every such button shares the
            // "button.configure" text.
            return ButtonOption.createBuilder()
                    .name(class_2561.method_43471(key))
                    .text(translate("button.configure"))
                    .action((yacl, option) -> {
                        // A new category builder is made on each click, so the consumer rebuilds
                        // the options every time and they read the current values through their
                        // bindings.
                        final var categoryBuilder = customCategory(key);
                        builder.accept(categoryBuilder);
                        // The current config screen is passed as the parent, so closing the nested
                        // screen returns to it. Saving the nested screen persists all values.
                        class_310.method_1551().method_1507(YetAnotherConfigLib.createBuilder()
                                .title(class_2561.method_43471(key))
                                .category(categoryBuilder.build())
                                .save(ConfigScreenBuilder::saveAll)
                                .build()
                                .generateScreen(yacl));
                    })
                    .build();
        }

        /**
         * The factory receives the current config screen, so the screen it returns can return to
         * it. Label, button text and description share one key stem.
         */
        static ButtonOption screenButton(String key, Function<class_437, class_437> screenFactory) {
            return ButtonOption.createBuilder()
                    .name(translate("option." + key))
                    .text(translate("option." + key + ".button"))
                    .description(descriptionOf(translate("option." + key + ".desc")))
                    .action((yacl, option) -> class_310.method_1551().method_1507(screenFactory.apply(yacl)))
                    .build();
        }

        /**
         * Entries are limited to the supplied choices and may not be empty. valuesSupplier.get()
         * runs each time the controller function is invoked, so the registry is read then and not
         * when the option is built.
         */
        private static ListOption<String> dropdownList(Value<List<String>> value, Supplier<List<String>> valuesSupplier) {
            return ListOption.<String>createBuilder()
                    .name(translate("option." + value.name()))
                    .description(descriptionOf(translate("option." + value.name() + ".desc")))
                    .binding(binding(value))
                    .controller(option -> DropdownStringControllerBuilder.create(option)
                            .values(valuesSupplier.get())
                            .allowAnyValue(false)
                            .allowEmptyValue(false))
                    .initial("")
                    .build();
        }

        /**
         * All three parts come from the Value, so reset, read and write stay tied to the same
         * setting.
         */
        private static <T> Binding<T> binding(Value<T> value) {
            return Binding.generic(value.getDefault(), value::get, value::set);
        }

        /**
         * The screen only sees V. The default and each read are encoded, and each write is decoded
         * before set. With Easing, T is the enum and V its name.
         */
        private static <T, V> Binding<V> binding(Value<T> value, Function<T, V> encode, Function<V, T> decode) {
            return Binding.generic(
                    encode.apply(value.getDefault()),
                    () -> encode.apply(value.get()),
                    decoded -> value.set(decode.apply(decoded)));
        }

        /**
         * The label's single argument is a literal text given a click action of kind
         * class_2558.class_2559.field_11749, plus field_1078 formatting and method_30938(true).
         * The whole label then receives field_1080 formatting, like the descriptions.
         */
        static LabelOption missingConfigHint() {
            return LabelOption.create(translate("label.missing_config_hint",
                    class_2561.method_43470("Midelix Collection").method_27694(style -> style
                            .method_10958(new class_2558(class_2558.class_2559.field_11749, "https://invite.example/community"))
                            .method_10977(class_124.field_1078)
                            .method_30938(true)))
                    .method_27692(class_124.field_1080));
        }
    }

    /**
     * A common view over both config back ends. name feeds translation keys, getDefault feeds the
     * binding's reset, and get and set move values between the screen and storage.
     */
    private interface Value<T> {
        String name();

        T get();

        T getDefault();

        void set(T value);
    }

    /**
     * Forwards every call to the Configurable. The name comes from getName.
     */
    private record ConfigValueAdapter<T>(Configurable<T> configValue) implements Value<T> {
        @Override
        public String name() {
            return configValue.getName();
        }

        @Override
        public T get() {
            return configValue.get();
        }

        @Override
        public T getDefault() {
            return configValue.getDefault();
        }

        @Override
        public void set(T value) {
            configValue.set(value);
        }
    }

    /**
     * Forwards every call to the EarlyConfigValue. The name comes from name().
     */
    private record EarlyValueAdapter<T>(EarlyConfigValue<T> configValue) implements Value<T> {
        @Override
        public String name() {
            return configValue.name();
        }

        @Override
        public T get() {
            return configValue.get();
        }

        @Override
        public T getDefault() {
            return configValue.getDefault();
        }

        @Override
        public void set(T value) {
            configValue.set(value);
        }
    }

    /**
     * Each constant turns a slider's double into display text. POTENCY rounds to a level-specific
     * key, so 2.0 gives "config.aquamirae.format.potency.2". PERCENT multiplies by 100, so 0.25
     * shows as 25. BLOCKS, PIXELS and ENTRIES truncate with intValue, so 3.9 shows as 3.
     */
    enum ValueFormat {
        RAW(val -> class_2561.method_43470(AquamiraeHelper.formatDouble(val))),
        POTENCY(val -> translate("format.potency.%s".formatted(Math.round(val)))),
        BLOCKS(val -> translate("format.blocks", val.intValue())),
        MINUTES(val -> translate("format.minutes", AquamiraeHelper.formatDouble(val))),
        SECONDS(val -> translate("format.seconds", AquamiraeHelper.formatDouble(val))),
        PERCENT(val -> translate("format.percent", AquamiraeHelper.formatDouble(val * 100))),
        PIXELS(val -> translate("format.pixels", val.intValue())),
        ENTRIES(val -> translate("format.entries", val.intValue()));

        /**
         * Passed to slider controllers. intSlider widens its Integer to double before calling it.
         */
        final ValueFormatter<Double> formatter;

        ValueFormat(ValueFormatter<Double> formatter) {
            this.formatter = formatter;
        }
    }
}
