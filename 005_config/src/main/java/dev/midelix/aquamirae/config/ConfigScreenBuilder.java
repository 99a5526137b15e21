/*
 * Builds the mod's in-game options screen through a fragmentum ConfigScreenFactory. It binds each
 * setting held in CommonConfig, ClientConfig and EarlyConfig to a slider, field, checkbox, enum
 * cycler or list widget, in five categories: gameplay, world, spawning, blizzard and extras. When
 * the screen saves, saveAll writes all three stores. biomeIdList and missingConfigHint are public
 * helpers used inside the build chain. They supply a biome picker that reads the currently loaded
 * world's registry, and a styled label for the extras category.
 */
package dev.midelix.aquamirae.config;

import dev.midelix.aquamirae.Aquamirae;
import dev.midelix.aquamirae.common.AquamiraeDifficulty;
import dev.midelix.aquamirae.common.item.ShellHornItem;
import dev.midelix.aquamirae.config.early.EarlyConfig;
import dev.midelix.aquamirae.config.early.EarlyConfigManager;
import dev.midelix.aquamirae.server.spawner.BiomeSpawnerMode;
import dev.midelix.fragmentum.api.config.Configurable;
import dev.midelix.fragmentum.api.config.format.DoubleFormatters;
import dev.midelix.fragmentum.api.config.screen.ConfigScreenFactory;
import dev.midelix.fragmentum.api.config.screen.OptionBuilder;

import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Stream;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.ClickEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

/**
 * Holds only static members. Each call to create builds a new screen, and no screen state is kept
 * between calls.
 */
public final class ConfigScreenBuilder {

    /**
     * Texture ids are resolved through Aquamirae.id, so they live under the mod's own namespace.
     * The ice maze image goes on the biome list option, and the three structure images go on the
     * groups of the world category.
     */
    private static final ResourceLocation IMAGE_ICE_MAZE = Aquamirae.id("textures/gui/config/ice_maze.webp");
    /**
     * Passed to factory.group together with the group name "pirate_ship", so the image belongs to
     * the whole group rather than to one option.
     */
    private static final ResourceLocation IMAGE_PIRATE_SHIP = Aquamirae.id("textures/gui/config/structure/pirate_ship.webp");
    private static final ResourceLocation IMAGE_PIRATE_OUTPOST = Aquamirae.id("textures/gui/config/structure/pirate_outpost.webp");
    private static final ResourceLocation IMAGE_PIRATE_SHELTER = Aquamirae.id("textures/gui/config/structure/pirate_shelter.webp");

    /**
     * These keys are passed to .key(...), so matching options in different groups share one key
     * string. For example, seven entity groups give their enable-spawning checkbox the same key,
     * and three structure groups do the same for spacing and separation.
     */
    private static final String NAME_ENABLE_SPAWNING = "enable_spawning";
    private static final String NAME_SPAWN_WEIGHT = "spawn_weight";
    private static final String NAME_SPAWN_MIN_COUNT = "spawn_min_count";
    private static final String NAME_SPAWN_MAX_COUNT = "spawn_max_count";
    /**
     * Used by the spacing field of all three pirate structure groups. Each field is bound to a
     * different CommonConfig value.
     */
    private static final String NAME_PLACEMENT_SPACING = "placement_spacing";
    private static final String NAME_PLACEMENT_SEPARATION = "placement_separation";

    /**
     * Returns a fresh Screen on every call. The parent is handed to build, and saveAll is
     * registered as the save action. Nothing is written to disk here; values only persist once
     * that save action runs.
     */
    public static Screen create(Screen parent) {
        final var factory = ConfigScreenFactory.Companion.create("aquamirae");
        // The slider calls take the value, then the step, minimum, maximum and display formatter.
        // For example, the shell horn spawn offset moves in whole blocks from -16 to 0, and the
        // remnant saber per-kill bonus moves in steps of 0.0001 across 0 to 0.01, which gives 100
        // positions. intFieldOption takes only a minimum and maximum, such as 1 to 512 for
        // placement spacing. World options carry reload hints because their values are marked as
        // taking effect only after a reload. The blizzard category binds ClientConfig values,
        // while extras mixes an EarlyConfig flag with a CommonConfig flag. That mix is why saveAll
        // has to cover all three stores.
        return factory.createScreen()
                .title(Component.literal("Aquamirae Options"))
                .category(factory.category("gameplay")
                        .option(factory.enumCycleOption(CommonConfig.DIFFICULTY, AquamiraeDifficulty.class))
                        .group(factory.group(Component.translatable("item.aquamirae.shell_horn"))
                                .option(factory.enumCycleOption(CommonConfig.SHELL_HORN_USAGE_MODE, ShellHornItem.UsageMode.class))
                                .option(factory.intSliderOption(CommonConfig.SHELL_HORN_SEARCH_RADIUS, 1, 6, 64, DoubleFormatters.INSTANCE.getBLOCKS()))
                                .option(factory.intSliderOption(CommonConfig.SHELL_HORN_SPAWN_OFFSET, 1, -16, 0, DoubleFormatters.INSTANCE.getBLOCKS()))
                                .option(factory.intSliderOption(CommonConfig.SHELL_HORN_SUMMON_DELAY, 1, 0, 60, DoubleFormatters.INSTANCE.getSECONDS()))
                                .option(factory.intSliderOption(CommonConfig.SHELL_HORN_COOLDOWN, 1, 0, 60, DoubleFormatters.INSTANCE.getSECONDS())))
                        .group(factory.group(Component.translatable("item.aquamirae.remnant_saber"))
                                .option(factory.doubleSliderOption(CommonConfig.REMNANT_SABER_BASE_BONUS, 0.01, 0d, 1d, DoubleFormatters.INSTANCE.getPERCENTAGE()))
                                .option(factory.doubleSliderOption(CommonConfig.REMNANT_SABER_PER_KILL_BONUS, 0.0001, 0d, 0.01, DoubleFormatters.INSTANCE.getPERCENTAGE()))
                                .option(factory.doubleSliderOption(CommonConfig.REMNANT_SABER_MAX_BONUS, 0.1, 0d, 10d, DoubleFormatters.INSTANCE.getPERCENTAGE())))
                        .group(factory.group(Component.translatable("item.aquamirae.terrible_blade"))
                                .option(factory.doubleSliderOption(CommonConfig.TERRIBLE_BLADE_POISON_AMPLIFIER, 1d, 0d, 9d, DoubleFormatters.INSTANCE.getPOTENCY()))
                                .option(factory.doubleSliderOption(CommonConfig.TERRIBLE_BLADE_POISON_DURATION, 1d, 0d, 60d, DoubleFormatters.INSTANCE.getSECONDS()))
                                .option(factory.doubleSliderOption(CommonConfig.TERRIBLE_BLADE_REGENERATION_AMPLIFIER, 1d, 0d, 9d, DoubleFormatters.INSTANCE.getPOTENCY()))
                                .option(factory.doubleSliderOption(CommonConfig.TERRIBLE_BLADE_REGENERATION_DURATION, 1d, 0d, 60d, DoubleFormatters.INSTANCE.getSECONDS())))
                        .group(factory.group(Component.translatable("item.aquamirae.terrible_cleaver"))
                                .option(factory.doubleSliderOption(CommonConfig.TERRIBLE_CLEAVER_MIN_BONUS_DAMAGE, 0.01, 0d, 1d, DoubleFormatters.INSTANCE.getPERCENTAGE()))
                                .option(factory.doubleSliderOption(CommonConfig.TERRIBLE_CLEAVER_MAX_BONUS_DAMAGE, 0.01, 0d, 1d, DoubleFormatters.INSTANCE.getPERCENTAGE()))
                                .option(factory.doubleSliderOption(CommonConfig.TERRIBLE_CLEAVER_CRIT_CHANCE, 0.01, 0d, 1d, DoubleFormatters.INSTANCE.getPERCENTAGE()))
                                .option(factory.doubleSliderOption(CommonConfig.TERRIBLE_CLEAVER_MIN_CRIT_BONUS, 0.01, 0d, 3d, DoubleFormatters.INSTANCE.getPERCENTAGE()))
                                .option(factory.doubleSliderOption(CommonConfig.TERRIBLE_CLEAVER_MAX_CRIT_BONUS, 0.01, 0d, 3d, DoubleFormatters.INSTANCE.getPERCENTAGE())))
                        .group(factory.group(Component.translatable("item.aquamirae.terrible_fang"))
                                .option(factory.doubleSliderOption(CommonConfig.TERRIBLE_FANG_PER_HEART_BONUS, 0.01, 0d, 3d, DoubleFormatters.INSTANCE.getPERCENTAGE()))
                                .option(factory.doubleSliderOption(CommonConfig.TERRIBLE_FANG_MAX_BONUS, 0.01, 0d, 3d, DoubleFormatters.INSTANCE.getPERCENTAGE()))))
                .category(factory.category("world")
                        .option(biomeIdList(factory, CommonConfig.ICE_MAZE_BIOMES, "#aquamirae:ice_maze")
                                .webpImage(IMAGE_ICE_MAZE)
                                .worldReloadHint())
                        .group(factory.group("pirate_ship", IMAGE_PIRATE_SHIP)
                                .option(factory.intFieldOption(CommonConfig.PIRATE_SHIP_PLACEMENT_SPACING, 1, 512)
                                        .key(NAME_PLACEMENT_SPACING)
                                        .anyReloadHint())
                                .option(factory.intFieldOption(CommonConfig.PIRATE_SHIP_PLACEMENT_SEPARATION, 1, 64)
                                        .key(NAME_PLACEMENT_SEPARATION)
                                        .anyReloadHint()))
                        .group(factory.group("pirate_outpost", IMAGE_PIRATE_OUTPOST)
                                .option(factory.intFieldOption(CommonConfig.PIRATE_OUTPOST_PLACEMENT_SPACING, 1, 512)
                                        .key(NAME_PLACEMENT_SPACING)
                                        .anyReloadHint())
                                .option(factory.intFieldOption(CommonConfig.PIRATE_OUTPOST_PLACEMENT_SEPARATION, 1, 64)
                                        .key(NAME_PLACEMENT_SEPARATION)
                                        .anyReloadHint()))
                        .group(factory.group("pirate_shelter", IMAGE_PIRATE_SHELTER)
                                .option(factory.intFieldOption(CommonConfig.PIRATE_SHELTER_PLACEMENT_SPACING, 1, 512)
                                        .key(NAME_PLACEMENT_SPACING)
                                        .anyReloadHint())
                                .option(factory.intFieldOption(CommonConfig.PIRATE_SHELTER_PLACEMENT_SEPARATION, 1, 64)
                                        .key(NAME_PLACEMENT_SEPARATION)
                                        .anyReloadHint())))
                .category(factory.category("spawning")
                        .option(factory.enumCycleOption(CommonConfig.BIOME_SPAWNER_MODE, BiomeSpawnerMode.class))
                        .group(factory.group(Component.translatable("entity.aquamirae.scuttler"))
                                .option(factory.checkBoxOption(CommonConfig.ENABLE_SCUTTLER_SPAWNING).key(NAME_ENABLE_SPAWNING))
                                .option(factory.intFieldOption(CommonConfig.SCUTTLER_SPAWN_WEIGHT, 1, 1000).key(NAME_SPAWN_WEIGHT))
                                .option(factory.intFieldOption(CommonConfig.SCUTTLER_SPAWN_MIN_COUNT, 1, 10).key(NAME_SPAWN_MIN_COUNT))
                                .option(factory.intFieldOption(CommonConfig.SCUTTLER_SPAWN_MAX_COUNT, 1, 10).key(NAME_SPAWN_MAX_COUNT)))
                        .group(factory.group(Component.translatable("entity.aquamirae.maw"))
                                .option(factory.checkBoxOption(CommonConfig.ENABLE_MAW_SPAWNING).key(NAME_ENABLE_SPAWNING))
                                .option(factory.intFieldOption(CommonConfig.MAW_SPAWN_WEIGHT, 1, 1000).key(NAME_SPAWN_WEIGHT))
                                .option(factory.intFieldOption(CommonConfig.MAW_SPAWN_MIN_COUNT, 1, 10).key(NAME_SPAWN_MIN_COUNT))
                                .option(factory.intFieldOption(CommonConfig.MAW_SPAWN_MAX_COUNT, 1, 10).key(NAME_SPAWN_MAX_COUNT)))
                        .group(factory.group(Component.translatable("entity.aquamirae.anglerfish"))
                                .option(factory.checkBoxOption(CommonConfig.ENABLE_ANGLERFISH_SPAWNING).key(NAME_ENABLE_SPAWNING))
                                .option(factory.intFieldOption(CommonConfig.ANGLERFISH_SPAWN_WEIGHT, 1, 1000).key(NAME_SPAWN_WEIGHT))
                                .option(factory.intFieldOption(CommonConfig.ANGLERFISH_SPAWN_MIN_COUNT, 1, 10).key(NAME_SPAWN_MIN_COUNT))
                                .option(factory.intFieldOption(CommonConfig.ANGLERFISH_SPAWN_MAX_COUNT, 1, 10).key(NAME_SPAWN_MAX_COUNT)))
                        .group(factory.group(Component.translatable("entity.aquamirae.spinefish"))
                                .option(factory.checkBoxOption(CommonConfig.ENABLE_SPINEFISH_SPAWNING).key(NAME_ENABLE_SPAWNING))
                                .option(factory.intFieldOption(CommonConfig.SPINEFISH_SPAWN_WEIGHT, 1, 1000).key(NAME_SPAWN_WEIGHT))
                                .option(factory.intFieldOption(CommonConfig.SPINEFISH_SPAWN_MIN_COUNT, 1, 10).key(NAME_SPAWN_MIN_COUNT))
                                .option(factory.intFieldOption(CommonConfig.SPINEFISH_SPAWN_MAX_COUNT, 1, 10).key(NAME_SPAWN_MAX_COUNT)))
                        .group(factory.group(Component.translatable("entity.aquamirae.abyssal_scyphoid"))
                                .option(factory.checkBoxOption(CommonConfig.ENABLE_ABYSSAL_SCYPHOID_SPAWNING).key(NAME_ENABLE_SPAWNING))
                                .option(factory.intFieldOption(CommonConfig.ABYSSAL_SCYPHOID_SPAWN_WEIGHT, 1, 1000).key(NAME_SPAWN_WEIGHT))
                                .option(factory.intFieldOption(CommonConfig.ABYSSAL_SCYPHOID_SPAWN_MIN_COUNT, 1, 10).key(NAME_SPAWN_MIN_COUNT))
                                .option(factory.intFieldOption(CommonConfig.ABYSSAL_SCYPHOID_SPAWN_MAX_COUNT, 1, 10).key(NAME_SPAWN_MAX_COUNT)))
                        .group(factory.group(Component.translatable("entity.aquamirae.maze_mother"))
                                .option(factory.checkBoxOption(CommonConfig.ENABLE_MAZE_MOTHER_SPAWNING).key(NAME_ENABLE_SPAWNING))
                                .option(factory.doubleSliderOption(CommonConfig.MAZE_MOTHER_SPAWN_CHANCE, 0.001, 0d, 1d, DoubleFormatters.INSTANCE.getPERCENTAGE())))
                        .group(factory.group(Component.translatable("entity.aquamirae.shipbreaker"))
                                .option(factory.checkBoxOption(CommonConfig.ENABLE_SHIPBREAKER_SPAWNING).key(NAME_ENABLE_SPAWNING))
                                .option(factory.doubleSliderOption(CommonConfig.SHIPBREAKER_SPAWN_COOLDOWN, 0.5, 1d, 300d, DoubleFormatters.INSTANCE.getMINUTES()))
                                .option(factory.doubleSliderOption(CommonConfig.SHIPBREAKER_SPAWN_COOLDOWN_VARIANCE, 0.5, 0d, 300d, DoubleFormatters.INSTANCE.getMINUTES()))
                                .option(factory.doubleSliderOption(CommonConfig.SHIPBREAKER_SPAWN_RETRY_DELAY, 0.5, 1d, 60d, DoubleFormatters.INSTANCE.getMINUTES()))))
                .category(factory.category("blizzard")
                        .option(factory.checkBoxOption(ClientConfig.BLIZZARD_CUSTOM_FOG))
                        .option(factory.doubleSliderOption(ClientConfig.BLIZZARD_FOG_START, 1d, 0d, 256d, DoubleFormatters.INSTANCE.getRAW()))
                        .option(factory.doubleSliderOption(ClientConfig.BLIZZARD_FOG_END, 1d, 0d, 256d, DoubleFormatters.INSTANCE.getRAW()))
                        .option(factory.checkBoxOption(ClientConfig.BLIZZARD_CUSTOM_PARTICLES))
                        .option(factory.doubleSliderOption(ClientConfig.BLIZZARD_WIND_OFFSET, 1d, 0d, 100d, DoubleFormatters.INSTANCE.getRAW()))
                        .option(factory.doubleSliderOption(ClientConfig.BLIZZARD_SPEED_MULTIPLIER, 1d, 0d, 100d, DoubleFormatters.INSTANCE.getRAW())))
                .category(factory.category("extras")
                        .label(missingConfigHint())
                        .option(factory.checkBoxOption(EarlyConfig.THEMED_MAIN_MENU))
                        .option(factory.checkBoxOption(CommonConfig.ENABLE_SHIPBREAKER_GRIEFING))
                )
                .save(ConfigScreenBuilder::saveAll)
                .build(parent);
    }

    /**
     * Saves the client values, then the common values, then the early config. Exceptions are not
     * caught here, so if one save throws, the saves after it in this method do not run.
     */
    private static void saveAll() {
        // Calls save on every Configurable in the store's VALUES collection, including values that
        // have no widget on this screen.
        ClientConfig.VALUES.forEach(Configurable::save);
        CommonConfig.VALUES.forEach(Configurable::save);
        // The early config is saved through its shared manager rather than value by value. This is
        // how the themed main menu flag from the extras category gets written.
        EarlyConfigManager.SHARED.save();
    }

    /**
     * The warning is suppressed because every call in this file passes the same exclude string.
     * The method returns a plain editable string list when no biome registry can be reached.
     * Otherwise it returns a dropdown offering biome tag ids, each prefixed with '#', followed by
     * plain biome ids.
     */
    @SuppressWarnings("SameParameterValue")
    public static OptionBuilder<String, ?> biomeIdList(ConfigScreenFactory factory, Configurable<List<String>> value, String exclude) {
        // Any exception while reaching the registry, such as lookupOrThrow failing, falls through
        // to the same plain list used when no world is loaded. The screen therefore still opens.
        try {
            // The client level is null when no world is loaded, for instance when the screen is
            // opened from the title screen. No biome registry is available in that case.
            var level = Minecraft.getInstance().level;
            if (level == null) return factory.stringListOption(value);
            // The lookup is captured once, here. The supplier below reads from this captured
            // lookup each time it runs, not from whatever level is current at that moment.
            var biomeLookup = level.registryAccess().lookupOrThrow(Registries.BIOME);
            // Entries are computed lazily by the supplier. Tag ids come first, sorted and written
            // as "#namespace:path", and the value of exclude is filtered out of them. Plain biome
            // ids follow, sorted separately. The filter runs after the '#' prefix is added, so
            // exclude must include the '#' to match. For example, a tag whose location is
            // aquamirae:ice_maze becomes "#aquamirae:ice_maze", which equals the exclude argument
            // and is dropped, so the list cannot offer the tag that this option targets.
            return factory.dropdownStringListOption(value,
                    () -> Stream.concat(
                            biomeLookup.listTagIds().map(TagKey::location)
                                    .map(ResourceLocation::toString)
                                    .map(id -> "#%s".formatted(id))
                                    .filter(Predicate.not(exclude::equals))
                                    .sorted(),
                            biomeLookup.listElements().map(Holder.Reference::key)
                                    .map(ResourceKey::location).map(ResourceLocation::toString)
                                    .sorted()).toList(), false, false);
        } catch (Exception exception) {
            // Same fallback as the null-level case. The user can still edit the list as free text,
            // and no entries are suggested.
            return factory.stringListOption(value);
        }
    }

    /**
     * Builds the label shown at the top of the extras category. The label is a translatable
     * message with one argument, a clickable text that opens a web page.
     */
    public static Component missingConfigHint() {
        // The argument carries its own style: blue, underlined, with a click event that opens a
        // URL. The outer gray style is applied to the translated message around it.
        return Component.translatable("config.aquamirae.label.missing_config_hint",
                        Component.literal("Example Collection").withStyle(style -> style
                                .withClickEvent(new ClickEvent(ClickEvent.Action.OPEN_URL, "https://community.example/collection"))
                                .withColor(ChatFormatting.BLUE)
                                .withUnderlined(true))
                )
                .withStyle(ChatFormatting.GRAY);
    }
}
