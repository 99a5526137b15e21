/*
 * Builds the Aquamirae options screen on top of the YetAnotherConfigLib API. Four categories are
 * assembled into one root screen, and each item or creature button opens a nested screen built on
 * demand from its own category. Every option reads and writes its setting through the private
 * Value interface, which wraps both regular Configurable values and early config values so a
 * single set of option factories serves both. Pressing save on the root screen or on any nested
 * screen runs saveAll, which writes the client, common and early config stores together.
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

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.ClickEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.tags.TagKey;

/**
 * Lombok's UtilityClass makes every member static and gives the class a private constructor, so it
 * is never instantiated.
 */
@UtilityClass
public class ConfigScreenBuilder {

    /**
     * These option names are shared by every spawning group, so each entity's enable, weight and
     * count fields resolve to the same label and description keys under config.aquamirae.option.
     */
    private static final String NAME_ENABLE_SPAWNING = "enable_spawning";
    private static final String NAME_SPAWN_WEIGHT = "spawn_weight";
    private static final String NAME_SPAWN_MIN_COUNT = "spawn_min_count";
    private static final String NAME_SPAWN_MAX_COUNT = "spawn_max_count";

    /**
     * The order of the category calls sets the tab order (gameplay, spawning, blizzard, extras),
     * which differs from the order of the builder methods below. The generated screen returns to
     * parent when closed.
     */
    public static Screen create(Screen parent) {
        return YetAnotherConfigLib.createBuilder()
                .title(Component.m_237113_("Aquamirae Options"))
                .category(buildGameplayCategory())
                .category(buildSpawningCategory())
                .category(buildBlizzardCategory())
                .category(buildExtrasCategory())
                .save(ConfigScreenBuilder::saveAll)
                .build().generateScreen(parent);
    }

    /**
     * Gameplay holds a hint label and two groups. Each entry in a group is a button that opens its
     * own nested screen, so most settings are only built when that button is pressed.
     */
    private static ConfigCategory buildGameplayCategory() {
        return category("gameplay")
                .option(Opts.missingConfigHint())
                .group(group("items")
                        .option(Opts.innerScreen("item.aquamirae.shell_horn", builder -> builder
                                .option(Opts.enumCycle(val(CommonConfig.SHELL_HORN_USAGE_MODE), ShellHornItem.UsageMode.class))
                                .option(Opts.intSlider(val(CommonConfig.SHELL_HORN_SEARCH_RADIUS), 6, 64, 1, ValueFormat.BLOCKS))
                                .option(Opts.intSlider(val(CommonConfig.SHELL_HORN_SPAWN_OFFSET), -16, 0, 1, ValueFormat.BLOCKS))
                                .option(Opts.intSlider(val(CommonConfig.SHELL_HORN_SUMMON_DELAY), 0, 60, 1, ValueFormat.SECONDS))
                                .option(Opts.intSlider(val(CommonConfig.SHELL_HORN_COOLDOWN), 0, 60, 1, ValueFormat.SECONDS))
                        ))
                        .option(Opts.innerScreen("item.aquamirae.remnant_saber", builder -> builder
                                .option(Opts.doubleSlider(val(CommonConfig.REMNANT_SABER_BASE_BONUS), 0D, 1D, 0.01D, ValueFormat.PERCENT))
                                .option(Opts.doubleSlider(val(CommonConfig.REMNANT_SABER_PER_KILL_BONUS), 0D, 0.01D, 0.0001D, ValueFormat.PERCENT))
                                .option(Opts.doubleSlider(val(CommonConfig.REMNANT_SABER_MAX_BONUS), 0D, 10D, 0.1D, ValueFormat.PERCENT))
                        ))
                        .option(Opts.innerScreen("item.aquamirae.terrible_blade", builder -> builder
                                .option(Opts.doubleSlider(val(CommonConfig.TERRIBLE_BLADE_POISON_AMPLIFIER), 0D, 9D, 1D, ValueFormat.POTENCY))
                                .option(Opts.doubleSlider(val(CommonConfig.TERRIBLE_BLADE_POISON_DURATION), 0D, 60D, 1D, ValueFormat.SECONDS))
                                .option(Opts.doubleSlider(val(CommonConfig.TERRIBLE_BLADE_REGENERATION_AMPLIFIER), 0D, 9D, 1D, ValueFormat.POTENCY))
                                .option(Opts.doubleSlider(val(CommonConfig.TERRIBLE_BLADE_REGENERATION_DURATION), 0D, 60D, 1D, ValueFormat.SECONDS))
                        ))
                        .build())
                .group(group("creatures")
                        .option(Opts.innerScreen("entity.aquamirae.scuttler", builder -> builder
                                .option(Opts.attributes(val(CommonConfig.SCUTTLER_ATTRIBUTES)))
                        ))
                        .option(Opts.innerScreen("entity.aquamirae.shellback", builder -> builder
                                .option(Opts.attributes(val(CommonConfig.SHELLBACK_ATTRIBUTES)))
                        ))
                        .option(Opts.innerScreen("entity.aquamirae.golden_moth", builder -> builder
                                .option(Opts.attributes(val(CommonConfig.GOLDEN_MOTH_ATTRIBUTES)))
                        ))
                        .option(Opts.innerScreen("entity.aquamirae.spinefish", builder -> builder
                                .option(Opts.attributes(val(CommonConfig.SPINEFISH_ATTRIBUTES)))
                        ))
                        .option(Opts.innerScreen("entity.aquamirae.maw", builder -> builder
                                .option(Opts.attributes(val(CommonConfig.MAW_ATTRIBUTES)))
                        ))
                        .option(Opts.innerScreen("entity.aquamirae.anglerfish", builder -> builder
                                .option(Opts.attributes(val(CommonConfig.ANGLERFISH_ATTRIBUTES)))
                        ))
                        .option(Opts.innerScreen("entity.aquamirae.eel", builder -> builder
                                .option(Opts.attributes(val(CommonConfig.EEL_ATTRIBUTES)))
                        ))
                        .option(Opts.innerScreen("entity.aquamirae.tortured_soul", builder -> builder
                                .option(Opts.attributes(val(CommonConfig.TORTURED_SOUL_ATTRIBUTES)))
                        ))
                        .option(Opts.innerScreen("entity.aquamirae.maze_mother", builder -> builder
                                .option(Opts.attributes(val(CommonConfig.MAZE_MOTHER_ATTRIBUTES)))
                        ))
                        .option(Opts.innerScreen("entity.aquamirae.captain_cornelia", builder -> builder
                                .option(Opts.attributes(val(CommonConfig.CAPTAIN_CORNELIA_ATTRIBUTES)))
                        ))
                        .build())
                .build();
    }

    /**
     * Fog distances are sliders over 0 to 256 in steps of 1, shown as plain numbers. The wind
     * offset and speed multiplier both use 0 to 100.
     */
    private static ConfigCategory buildBlizzardCategory() {
        return category("blizzard")
                .option(Opts.bool(val(ClientConfig.BLIZZARD_CUSTOM_FOG)))
                .option(Opts.doubleSlider(val(ClientConfig.BLIZZARD_FOG_START), 0D, 256D, 1D, ValueFormat.RAW))
                .option(Opts.doubleSlider(val(ClientConfig.BLIZZARD_FOG_END), 0D, 256D, 1D, ValueFormat.RAW))
                .option(Opts.bool(val(ClientConfig.BLIZZARD_CUSTOM_PARTICLES)))
                .option(Opts.doubleSlider(val(ClientConfig.BLIZZARD_WIND_OFFSET), 0D, 100D, 1D, ValueFormat.RAW))
                .option(Opts.doubleSlider(val(ClientConfig.BLIZZARD_SPEED_MULTIPLIER), 0D, 100D, 1D, ValueFormat.RAW))
                .build();
    }

    /**
     * Mixes an early config flag with a common config flag. val picks EarlyValueAdapter for the
     * first and ConfigValueAdapter for the second by argument type.
     */
    private static ConfigCategory buildExtrasCategory() {
        return category("extras")
                .option(Opts.bool(val(EarlyConfig.THEMED_MAIN_MENU)))
                .option(Opts.bool(val(CommonConfig.ENABLE_SHIPBREAKER_GRIEFING)))
                .build();

    }

    /**
     * Each entity group passes an explicit option name, so its labels come from the shared NAME_
     * constants and not from the bound value's name. The groups themselves use customGroup, so
     * their titles are the entity's own translation key. Weight fields are limited to 1 to 400 and
     * count fields to 1 to 10.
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
                        .option(Opts.doubleSlider(val(CommonConfig.MAZE_MOTHER_SPAWN_CHANCE), 0D, 1D, 0.01D, ValueFormat.PERCENT))
                        .build())
                .group(customGroup("entity.aquamirae.shipbreaker")
                        .option(Opts.bool(NAME_ENABLE_SPAWNING, val(CommonConfig.ENABLE_SHIPBREAKER_SPAWNING)))
                        .option(Opts.doubleSlider(val(CommonConfig.SHIPBREAKER_SPAWN_COOLDOWN),
                                1D, 300D, 0.5D, ValueFormat.MINUTES))
                        .option(Opts.doubleSlider(val(CommonConfig.SHIPBREAKER_SPAWN_COOLDOWN_VARIANCE),
                                0D, 300D, 0.5D, ValueFormat.MINUTES))
                        .option(Opts.doubleSlider(val(CommonConfig.SHIPBREAKER_SPAWN_RETRY_DELAY),
                                1D, 60D, 0.5D, ValueFormat.MINUTES))
                        .build())
                .build();
    }

    /**
     * Runs on every save, whether it comes from the root screen or from a nested one. A save
     * inside a nested screen therefore writes all three stores, including values changed
     * elsewhere.
     */
    private static void saveAll() {
        ClientConfig.VALUES.forEach(Configurable::save);
        CommonConfig.VALUES.forEach(Configurable::save);
        EarlyConfigManager.SHARED.save();
    }

    /**
     * Category titles are resolved from config.aquamirae.category.<key>, for example "gameplay"
     * becomes config.aquamirae.category.gameplay.
     */
    private static ConfigCategory.Builder category(String key) {
        return ConfigCategory.createBuilder()
                .name(translate("category." + key));
    }

    /**
     * Unlike category, the key is used as given, with no config.aquamirae prefix. innerScreen
     * relies on this so a nested screen's tab shows an item or entity name.
     */
    private static ConfigCategory.Builder customCategory(String key) {
        return ConfigCategory.createBuilder()
                .name(Component.m_237115_(key));
    }

    /**
     * Both the name and the description derive from the key: "items" gives group.items and
     * group.items.desc under the config.aquamirae prefix.
     */
    private static OptionGroup.Builder group(String key) {
        return OptionGroup.createBuilder()
                .name(translate("group." + key))
                .description(Opts.descriptionOf(translate("group." + key + ".desc")));
    }

    /**
     * Named by the raw key with no description, which lets spawning groups reuse an entity's
     * translation key as their heading.
     */
    private static OptionGroup.Builder customGroup(String key) {
        return OptionGroup.createBuilder()
                .name(Component.m_237115_(key));
    }

    /**
     * Every screen text key in this class goes through here or through the overload below, so all
     * of them share the config.aquamirae. prefix.
     */
    static MutableComponent translate(String key) {
        return Component.m_237115_("config.aquamirae." + key);
    }

    /**
     * Same prefix, with format arguments substituted into the translated text; ValueFormat and the
     * hint label pass numbers or components this way.
     */
    static MutableComponent translate(String key, Object... args) {
        return Component.m_237110_("config.aquamirae." + key, args);
    }

    /**
     * Picked at compile time for Configurable arguments, so call sites never name an adapter type.
     */
    static <T> Value<T> val(Configurable<T> value) {
        return new ConfigValueAdapter<>(value);
    }

    /**
     * Overload chosen for early config values. Both overloads return the same Value view, so the
     * Opts factories accept either.
     */
    static <T> Value<T> val(EarlyConfigValue<T> value) {
        return new EarlyValueAdapter<>(value);
    }

    /**
     * Factories for individual YACL options. Most of them start from base, so the label,
     * description and binding follow one key scheme: option.<name> and option.<name>.desc.
     */
    public static final class Opts {

        private Opts() {}

        /**
         * Descriptions are styled with ChatFormatting.GRAY, applied to the result of calling
         * m_6881_ on the given text.
         */
        public static OptionDescription descriptionOf(Component text) {
            return OptionDescription.of(text.m_6881_().m_130940_(ChatFormatting.GRAY));
        }

        /**
         * Uses the value's own name as the option name, e.g. a value named shell_horn_cooldown
         * reads its label from config.aquamirae.option.shell_horn_cooldown.
         */
        static <T> Option.Builder<T> base(Value<T> value) {
            return base(value, value.name());
        }

        /**
         * Only the texts use optionName; the binding still goes to the given value. This lets
         * several values share one label.
         */
        static <T> Option.Builder<T> base(Value<T> value, String optionName) {
            return Option.createBuilder()
                    .name(ConfigScreenBuilder.translate("option." + optionName))
                    .description(descriptionOf(ConfigScreenBuilder.translate("option." + optionName + ".desc")))
                    .binding(binding(value));
        }

        /**
         * Delegates with the value's own name; the two-argument form below is for shared names
         * such as NAME_ENABLE_SPAWNING.
         */
        static Option<Boolean> bool(Value<Boolean> value) {
            return bool(value.name(), value);
        }

        /**
         * Shown as a tick box bound to the boolean value.
         */
        static Option<Boolean> bool(String optionName, Value<Boolean> value) {
            return base(value, optionName)
                    .controller(TickBoxControllerBuilder::create)
                    .build();
        }

        /**
         * enumClass tells the controller which constants it can cycle through, such as
         * ShellHornItem.UsageMode or BiomeSpawnerMode.
         */
        static <T extends Enum<T>> Option<T> enumCycle(Value<T> value, Class<T> enumClass) {
            return base(value)
                    .controller(option -> EnumControllerBuilder.create(option)
                            .enumClass(enumClass))
                    .build();
        }

        /**
         * min, max and step go straight to the slider, and format.formatter turns the current
         * double into display text. For example, the per-kill bonus uses 0 to 0.01 in steps of
         * 0.0001, which PERCENT shows as 0 to 1 in steps of 0.01.
         */
        static Option<Double> doubleSlider(Value<Double> value,
                                           double min,
                                           double max,
                                           double step,
                                           ValueFormat format
        ) {
            return base(value)
                    .controller(option -> DoubleSliderControllerBuilder.create(option)
                            .range(min, max)
                            .step(step)
                            .formatValue(format.formatter))
                    .build();
        }

        /**
         * Short form that takes the label key from the value's own name.
         */
        static Option<Integer> intSlider(Value<Integer> value,
                                         int min,
                                         int max,
                                         int step,
                                         ValueFormat format
        ) {
            return intSlider(value.name(), value, min, max, step, format);
        }

        /**
         * The slider holds an Integer, but ValueFormat formatters take a Double. The cast unboxes
         * to int and widens to double, so 12 becomes 12.0 and BLOCKS then passes intValue 12 back
         * to the translation.
         */
        static Option<Integer> intSlider(String optionName,
                                         Value<Integer> value,
                                         int min,
                                         int max,
                                         int step,
                                         ValueFormat format
        ) {
            return base(value, optionName)
                    .controller(option -> IntegerSliderControllerBuilder.create(option)
                            .range(min, max)
                            .step(step)
                            .formatValue(v -> format.formatter.format((double) (int) v)))
                    .build();
        }

        /**
         * A typed entry field limited to [min, max] rather than a slider. The spawning groups use
         * it for weight and counts.
         */
        static Option<Integer> intField(String optionName, Value<Integer> value, int min, int max) {
            return base(value, optionName)
                    .controller(option -> IntegerFieldControllerBuilder.create(option)
                            .range(min, max))
                    .build();
        }

        /**
         * Uses the value's own name for its texts, like the other short forms.
         */
        static Option<Double> doubleField(Value<Double> value, double min, double max) {
            return doubleField(value.name(), value, min, max);
        }

        /**
         * Double counterpart of intField, limited to [min, max].
         */
        static Option<Double> doubleField(String optionName, Value<Double> value, double min, double max) {
            return base(value, optionName)
                    .controller(option -> DoubleFieldControllerBuilder.create(option)
                            .range(min, max))
                    .build();
        }

        /**
         * Free-text entry bound directly to a string value.
         */
        static Option<String> string(Value<String> value) {
            return base(value)
                    .controller(StringControllerBuilder::create)
                    .build();
        }

        /**
         * The screen edits the enum as a string. The binding encodes with Easing::name and decodes
         * with Easing::valueOf, and the dropdown offers exactly the names of Easing.values().
         */
        static Option<String> easing(Value<Easing> value) {
            return Option.createBuilder()
                    .name(ConfigScreenBuilder.translate("option." + value.name()))
                    .description(descriptionOf(ConfigScreenBuilder.translate("option." + value.name() + ".desc")))
                    .binding(binding(value, Easing::name, Easing::valueOf))
                    .controller(option -> DropdownStringControllerBuilder.create(option)
                            .values(Arrays.stream(Easing.values()).map(Easing::name).toList()))
                    .build();
        }

        /**
         * The dropdown choices are read from the registry once, when the controller is created.
         * Each entry maps through SoundEvent::m_11660_ and then ResourceLocation::toString.
         */
        static Option<String> sound(Value<String> value) {
            return base(value)
                    .controller(option -> DropdownStringControllerBuilder.create(option)
                            .values(BuiltInRegistries.f_256894_.m_123024_()
                                    .map(SoundEvent::m_11660_)
                                    .map(ResourceLocation::toString)
                                    .toList()))
                    .build();
        }

        /**
         * Uses the value's name both as the label key and as the description key.
         */
        static ListOption<String> stringList(Value<List<String>> value, String initialEntry) {
            return stringList(value.name(), value, initialEntry);
        }

        /**
         * The label comes from key, but the description always comes from value.name(). Through
         * attributes, every creature list therefore shares one label while keeping its own
         * description. New rows start with initialEntry.
         */
        static ListOption<String> stringList(String key, Value<List<String>> value, String initialEntry) {
            return ListOption.<String>createBuilder()
                    .name(ConfigScreenBuilder.translate("option." + key))
                    .description(descriptionOf(ConfigScreenBuilder.translate("option." + value.name() + ".desc")))
                    .binding(binding(value))
                    .controller(StringControllerBuilder::create)
                    .initial(initialEntry)
                    .build();
        }

        /**
         * New rows begin with the text "attribute operation(value)" as a template for the user to
         * overwrite.
         */
        static ListOption<String> attributes(Value<List<String>> value) {
            return stringList("attributes", value, "attribute operation(value)");
        }

        /**
         * Offers every key of the f_257033_ registry as a string, sorted alphabetically.
         */
        static ListOption<String> itemIdList(Value<List<String>> value) {
            return dropdownList(value, () -> BuiltInRegistries.f_257033_.m_6566_().stream()
                    .map(ResourceLocation::toString)
                    .sorted()
                    .toList());
        }

        /**
         * Lists the tag keys of the same registry, converted to strings and sorted.
         */
        static ListOption<String> itemTagList(Value<List<String>> value) {
            return dropdownList(value, () -> BuiltInRegistries.f_257033_.m_203613_()
                    .map(TagKey::f_203868_)
                    .map(ResourceLocation::toString)
                    .sorted()
                    .toList());
        }

        /**
         * Maps each registry key through ResourceLocation::m_135827_, then removes duplicates and
         * sorts, so each distinct result appears once.
         */
        static ListOption<String> modIdList(Value<List<String>> value) {
            return dropdownList(value, () -> BuiltInRegistries.f_257033_.m_6566_().stream()
                    .map(ResourceLocation::m_135827_)
                    .distinct()
                    .sorted()
                    .toList());
        }

        /**
         * The returned button carries the key's own translation as its label and the shared
         * button.configure text.
         */
        static ButtonOption innerScreen(String key, Consumer<ConfigCategory.Builder> builder) {
            return ButtonOption.createBuilder()
                    .name(Component.m_237115_(key))
                    .text(ConfigScreenBuilder.translate("button.configure"))
                    .action((screen, option) -> {
                        // The category is rebuilt on every click, so its options are created fresh
                        // and their bindings pick up the current setting values.
                        final var categoryBuilder = customCategory(key);
                        // The caller's consumer adds that screen's options to the new, still
                        // unbuilt category.
                        builder.accept(categoryBuilder);
                        //noinspection DataFlowIssue
                        Minecraft.m_91087_().m_91152_(YetAnotherConfigLib.createBuilder()
                                .title(Component.m_237115_(key))
                                .category(categoryBuilder.build())
                                .save(ConfigScreenBuilder::saveAll)
                                .build().generateScreen(screen));
                    })
                    .build();
        }

        /**
         * The button replaces the current screen with whatever screenFactory returns, passing the
         * current screen in so the new one can return to it. Label, button text and description
         * all derive from option.<key>.
         */
        static ButtonOption screenButton(String key, Function<Screen, Screen> screenFactory) {
            return ButtonOption.createBuilder()
                    .name(ConfigScreenBuilder.translate("option." + key))
                    .text(ConfigScreenBuilder.translate("option." + key + ".button"))
                    .description(descriptionOf(ConfigScreenBuilder.translate("option." + key + ".desc")))
                    .action((screen, option) -> Minecraft.m_91087_().m_91152_(screenFactory.apply(screen)))
                    .build();
        }

        /**
         * The supplier runs when the controller is created, and the dropdown rejects values not in
         * that list as well as empty values. Rows added by the user start as an empty string.
         */
        private static ListOption<String> dropdownList(Value<List<String>> value, Supplier<List<String>> valuesSupplier) {
            return ListOption.<String>createBuilder()
                    .name(ConfigScreenBuilder.translate("option." + value.name()))
                    .description(descriptionOf(ConfigScreenBuilder.translate("option." + value.name() + ".desc")))
                    .binding(binding(value))
                    .controller(option -> DropdownStringControllerBuilder.create(option)
                            .values(valuesSupplier.get())
                            .allowAnyValue(false)
                            .allowEmptyValue(false))
                    .initial("")
                    .build();
        }

        /**
         * Binding.generic takes the default, a getter and a setter. The default is what YACL
         * restores on reset, and get and set go straight through to the stored setting.
         */
        private static <T> Binding<T> binding(Value<T> value) {
            return Binding.generic(value.getDefault(), value::get, value::set);
        }

        /**
         * Binds a screen-side type V to a stored type T. Reads and the default are passed through
         * encode, and writes pass through decode before reaching the value.
         */
        private static <T, V> Binding<V> binding(Value<T> value,
                                                 Function<T, V> encode,
                                                 Function<V, T> decode
        ) {
            // The default is encoded once, when the binding is built, while the getter encodes on
            // each call.
            return Binding.generic(encode.apply(value.getDefault()),
                    () -> encode.apply(value.get()),
                    decoded -> value.set(decode.apply(decoded)));
        }

        /**
         * A gray label whose translation receives one argument, a styled link text with a click
         * event that opens a web page.
         */
        static LabelOption missingConfigHint() {
            return LabelOption.create(ConfigScreenBuilder.translate("label.missing_config_hint",
                            Component.m_237113_("Settings Companion").m_130938_(style -> style
                                    .m_131142_(new ClickEvent(ClickEvent.Action.OPEN_URL, "https://community.example"))
                                    .m_131140_(ChatFormatting.BLUE)
                                    .m_131162_(true)))
                    .m_130940_(ChatFormatting.GRAY));
        }
    }

    // Common view over regular and early config values.
    private interface Value<T> {
        /**
         * Used to build translation keys, so it must match the option.<name> entries in the
         * language files.
         */
        String name();
        T get();
        T getDefault();
        void set(T value);
    }

    /**
     * Forwards each call to a Configurable, mapping name() to getName(). This lets Configurable
     * settings fit the Value view.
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
     * Same forwarding for early config values, whose accessor is already called name().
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
     * Display formatters for slider values. Each constant wraps a ValueFormatter<Double>, and
     * integer sliders reuse them by converting to double first.
     */
    enum ValueFormat {
        RAW(value -> Component.m_237113_(AquamiraeHelper.formatDouble(value))),
        /**
         * The rounded value becomes part of the key itself, so 2.0 looks up
         * config.aquamirae.format.potency.2; each level needs its own translation entry.
         */
        POTENCY(value -> translate("format.potency.%s".formatted(Math.round(value)))),
        BLOCKS(value -> translate("format.blocks", value.intValue())),
        MINUTES(value -> translate("format.minutes", AquamiraeHelper.formatDouble(value))),
        SECONDS(value -> translate("format.seconds", AquamiraeHelper.formatDouble(value))),
        /**
         * Stored values are fractions, so 0.25 is passed as 25 to the format.percent translation
         * after AquamiraeHelper.formatDouble.
         */
        PERCENT(value -> translate("format.percent", AquamiraeHelper.formatDouble(value * 100D))),
        PIXELS(value -> translate("format.pixels", value.intValue())),
        ENTRIES(value -> translate("format.entries", value.intValue()));

        /**
         * Read directly by the slider factories in Opts.
         */
        final ValueFormatter<Double> formatter;

        /**
         * Each constant supplies its formatter here, once, when the enum is initialized.
         */
        ValueFormat(ValueFormatter<Double> formatter) {
            this.formatter = formatter;
        }
    }
}
