/*
 * Builds the mod's in-game options screen as one fluent chain of categories, groups and options.
 * Each option is bound to a shared config value from CommonConfig, ClientConfig or EarlyConfig,
 * and the screen's save action writes all three back. Biome lists get a dropdown of the loaded
 * world's biome tags and ids while a world is open, and a plain text list otherwise. A helper
 * makes the grey label with a clickable link that heads the extras category.
 */
package dev.midelix.aquamirae.config;

import dev.midelix.aquamirae.Aquamirae;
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
 * Holds only static members, and the screen is rebuilt from scratch on every call to create, so no
 * state is kept between openings.
 */
public final class ConfigScreenBuilder {

    /**
     * Preview textures for the ice maze biome list and the three pirate structure groups. The list
     * takes its image through webpImage, and each group takes its image as the second argument to
     * the group factory.
     */
    private static final ResourceLocation IMAGE_ICE_MAZE = Aquamirae.id("textures/gui/config/ice_maze.webp");
    private static final ResourceLocation IMAGE_PIRATE_SHIP = Aquamirae.id("textures/gui/config/structure/pirate_ship.webp");
    private static final ResourceLocation IMAGE_PIRATE_OUTPOST = Aquamirae.id("textures/gui/config/structure/pirate_outpost.webp");
    private static final ResourceLocation IMAGE_PIRATE_SHELTER = Aquamirae.id("textures/gui/config/structure/pirate_shelter.webp");

    /**
     * Option keys reused across groups. Every entity group gives its checkbox and its weight and
     * count fields these same keys, and every structure group does the same for spacing and
     * separation, so matching options in different groups carry one shared key.
     */
    private static final String NAME_ENABLE_SPAWNING = "enable_spawning";
    private static final String NAME_SPAWN_WEIGHT = "spawn_weight";
    private static final String NAME_SPAWN_MIN_COUNT = "spawn_min_count";
    private static final String NAME_SPAWN_MAX_COUNT = "spawn_max_count";
    private static final String NAME_PLACEMENT_SPACING = "placement_spacing";
    private static final String NAME_PLACEMENT_SEPARATION = "placement_separation";

    /**
     * Categories appear in call order: world, spawning, items, blizzard, extras. For int fields
     * the two numbers are the accepted lower and upper bounds. For sliders the three numbers are
     * the step, the lower bound and the upper bound, so the shell horn spawn offset runs from -16
     * up to 0 blocks in steps of 1, and the search radius runs from 6 to 64. The ice maze biome
     * list carries a world reload hint, and the structure spacing and separation fields carry the
     * any-reload hint.
     */
    public static Screen create(Screen parent) {
        final var factory = ConfigScreenFactory.Companion.create("aquamirae");
        // Spacing is bounded 1 to 512 and separation 1 to 64 for each pirate structure. Spawn
        // weight is bounded 1 to 1000 and the min and max counts 1 to 10 for each regular mob
        // group. The maze mother has only a chance slider from 0 to 1 in steps of 0.001. The
        // shipbreaker has three minute-formatted sliders in half steps: cooldown (1 to 300), its
        // variance (0 to 300) and a retry delay (1 to 60). The blizzard options come from
        // ClientConfig, and the extras category mixes an EarlyConfig checkbox with a CommonConfig
        // one.
        return factory.createScreen().title(Component.literal("Aquamirae Options"))

                .category(factory.category("world").option(biomeIdList(factory,
                                CommonConfig.ICE_MAZE_BIOMES, "#aquamirae:ice_maze")
                        .webpImage(IMAGE_ICE_MAZE).worldReloadHint())

                        .group(factory.group("pirate_ship", IMAGE_PIRATE_SHIP)
                                .option(factory.intFieldOption(CommonConfig.PIRATE_SHIP_PLACEMENT_SPACING, 1, 512)
                                        .key(NAME_PLACEMENT_SPACING).anyReloadHint())
                                .option(factory.intFieldOption(CommonConfig.PIRATE_SHIP_PLACEMENT_SEPARATION, 1, 64)
                                        .key(NAME_PLACEMENT_SEPARATION).anyReloadHint()))

                        .group(factory.group("pirate_outpost", IMAGE_PIRATE_OUTPOST)
                                .option(factory.intFieldOption(CommonConfig.PIRATE_OUTPOST_PLACEMENT_SPACING, 1, 512)
                                        .key(NAME_PLACEMENT_SPACING).anyReloadHint())
                                .option(factory.intFieldOption(CommonConfig.PIRATE_OUTPOST_PLACEMENT_SEPARATION, 1, 64)
                                        .key(NAME_PLACEMENT_SEPARATION).anyReloadHint()))

                        .group(factory.group("pirate_shelter", IMAGE_PIRATE_SHELTER)
                                .option(factory.intFieldOption(CommonConfig.PIRATE_SHELTER_PLACEMENT_SPACING, 1, 512)
                                        .key(NAME_PLACEMENT_SPACING).anyReloadHint())
                                .option(factory.intFieldOption(CommonConfig.PIRATE_SHELTER_PLACEMENT_SEPARATION, 1, 64)
                                        .key(NAME_PLACEMENT_SEPARATION).anyReloadHint())))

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
                                .option(factory.doubleSliderOption(CommonConfig.MAZE_MOTHER_SPAWN_CHANCE, .001, 0.0, 1.0,
                                        DoubleFormatters.INSTANCE.getPERCENTAGE())))

                        .group(factory.group(Component.translatable("entity.aquamirae.shipbreaker"))
                                .option(factory.checkBoxOption(CommonConfig.ENABLE_SHIPBREAKER_SPAWNING).key(NAME_ENABLE_SPAWNING))
                                .option(factory.doubleSliderOption(CommonConfig.SHIPBREAKER_SPAWN_COOLDOWN, .5, 1., 300., DoubleFormatters.INSTANCE.getMINUTES()))
                                .option(factory.doubleSliderOption(CommonConfig.SHIPBREAKER_SPAWN_COOLDOWN_VARIANCE, .5, 0., 300., DoubleFormatters.INSTANCE.getMINUTES()))
                                .option(factory.doubleSliderOption(CommonConfig.SHIPBREAKER_SPAWN_RETRY_DELAY, .5, 1., 60., DoubleFormatters.INSTANCE.getMINUTES()))))

                .category(factory.category("items")
                        .group(factory.group(Component.translatable("item.aquamirae.shell_horn"))
                                .option(factory.enumCycleOption(CommonConfig.SHELL_HORN_USAGE_MODE, ShellHornItem.UsageMode.class))
                                .option(factory.intSliderOption(CommonConfig.SHELL_HORN_SEARCH_RADIUS, 1, 6, 64, DoubleFormatters.INSTANCE.getBLOCKS()))
                                .option(factory.intSliderOption(CommonConfig.SHELL_HORN_SPAWN_OFFSET, 1, -16, 0, DoubleFormatters.INSTANCE.getBLOCKS()))
                                .option(factory.intSliderOption(CommonConfig.SHELL_HORN_SUMMON_DELAY, 1, 0, 60, DoubleFormatters.INSTANCE.getSECONDS()))
                                .option(factory.intSliderOption(CommonConfig.SHELL_HORN_COOLDOWN, 1, 0, 60, DoubleFormatters.INSTANCE.getSECONDS())))

                        .group(factory.group(Component.translatable("item.aquamirae.remnant_saber"))
                                .option(factory.doubleSliderOption(CommonConfig.REMNANT_SABER_BASE_BONUS, .01, 0.0, 1.0, DoubleFormatters.INSTANCE.getPERCENTAGE()))
                                .option(factory.doubleSliderOption(CommonConfig.REMNANT_SABER_PER_KILL_BONUS, .0001, 0.0, .01, DoubleFormatters.INSTANCE.getPERCENTAGE()))
                                .option(factory.doubleSliderOption(CommonConfig.REMNANT_SABER_MAX_BONUS, .1, 0.0, 10.0, DoubleFormatters.INSTANCE.getPERCENTAGE())))

                        .group(factory.group(Component.translatable("item.aquamirae.terrible_blade"))
                                .option(factory.doubleSliderOption(CommonConfig.TERRIBLE_BLADE_POISON_AMPLIFIER, 1., 0.0, 9.0, DoubleFormatters.INSTANCE.getPOTENCY()))
                                .option(factory.doubleSliderOption(CommonConfig.TERRIBLE_BLADE_POISON_DURATION, 1., 0.0, 60.0, DoubleFormatters.INSTANCE.getSECONDS()))
                                .option(factory.doubleSliderOption(CommonConfig.TERRIBLE_BLADE_REGENERATION_AMPLIFIER, 1., 0.0, 9.0, DoubleFormatters.INSTANCE.getPOTENCY()))
                                .option(factory.doubleSliderOption(CommonConfig.TERRIBLE_BLADE_REGENERATION_DURATION, 1., 0.0, 60.0, DoubleFormatters.INSTANCE.getSECONDS())))

                        .group(factory.group(Component.translatable("item.aquamirae.terrible_cleaver"))
                                .option(factory.doubleSliderOption(CommonConfig.TERRIBLE_CLEAVER_MIN_BONUS_DAMAGE, .01, 0.0, 1.0, DoubleFormatters.INSTANCE.getPERCENTAGE()))
                                .option(factory.doubleSliderOption(CommonConfig.TERRIBLE_CLEAVER_MAX_BONUS_DAMAGE, .01, 0.0, 1.0, DoubleFormatters.INSTANCE.getPERCENTAGE()))
                                .option(factory.doubleSliderOption(CommonConfig.TERRIBLE_CLEAVER_CRIT_CHANCE, .01, 0.0, 1.0, DoubleFormatters.INSTANCE.getPERCENTAGE()))
                                .option(factory.doubleSliderOption(CommonConfig.TERRIBLE_CLEAVER_MIN_CRIT_BONUS, .01, 0.0, 3.0, DoubleFormatters.INSTANCE.getPERCENTAGE()))
                                .option(factory.doubleSliderOption(CommonConfig.TERRIBLE_CLEAVER_MAX_CRIT_BONUS, .01, 0.0, 3.0, DoubleFormatters.INSTANCE.getPERCENTAGE())))

                        .group(factory.group(Component.translatable("item.aquamirae.terrible_fang"))
                                .option(factory.doubleSliderOption(CommonConfig.TERRIBLE_FANG_PER_HEART_BONUS, .01, 0.0, 3.0, DoubleFormatters.INSTANCE.getPERCENTAGE()))
                                .option(factory.doubleSliderOption(CommonConfig.TERRIBLE_FANG_MAX_BONUS, .01, 0.0, 3.0, DoubleFormatters.INSTANCE.getPERCENTAGE()))))

                .category(factory.category("blizzard").option(
                                factory.checkBoxOption(ClientConfig.BLIZZARD_CUSTOM_FOG))
                        .option(factory.doubleSliderOption(ClientConfig.BLIZZARD_FOG_START, 1., 0.0, 256.0, DoubleFormatters.INSTANCE.getRAW()))
                        .option(factory.doubleSliderOption(ClientConfig.BLIZZARD_FOG_END, 1., 0.0, 256.0, DoubleFormatters.INSTANCE.getRAW()))
                        .option(factory.checkBoxOption(ClientConfig.BLIZZARD_CUSTOM_PARTICLES))
                        .option(factory.doubleSliderOption(ClientConfig.BLIZZARD_WIND_OFFSET, 1., 0.0, 100.0, DoubleFormatters.INSTANCE.getRAW()))
                        .option(factory.doubleSliderOption(ClientConfig.BLIZZARD_SPEED_MULTIPLIER, 1., 0.0, 100.0, DoubleFormatters.INSTANCE.getRAW())))

                .category(factory.category("extras").label(missingConfigHint())
                        .option(factory.checkBoxOption(EarlyConfig.THEMED_MAIN_MENU))
                        .option(factory.checkBoxOption(CommonConfig.ENABLE_SHIPBREAKER_GRIEFING)))

                .save(ConfigScreenBuilder::saveAll).build(parent);
    }

    /**
     * Runs when the screen saves. It writes every client and common config value, then the early
     * config manager's shared store, so options from all three sources on the screen are
     * persisted, including the early-config main menu checkbox in extras.
     */
    private static void saveAll() {
        // Client values are written first, then common values, then the early store; each source
        // is written once however many of its options the screen shows.
        ClientConfig.VALUES.forEach(Configurable::save);
        CommonConfig.VALUES.forEach(Configurable::save);
        EarlyConfigManager.SHARED.save();
    }

    /**
     * Builds the editor for a list of biome ids or tags. The dropdown entries come from a supplier
     * handed to the factory rather than a list collected here. Tags come first, each written with
     * a leading '#', sorted, and with the given exclude entry removed, so a tag can be kept out of
     * its own list. Plain biome ids follow, also sorted. The ice maze list, for example, drops
     * "#aquamirae:ice_maze" but still offers every other biome tag.
     */
    public static OptionBuilder<String, ?> biomeIdList(ConfigScreenFactory factory, Configurable<List<String>> value, String exclude) {
        try {
            // Only a loaded client world exposes the registry access that holds the biome
            // registry. On the title screen the level is null, so a plain string list with no
            // suggestions is used.
            final var level = Minecraft.getInstance().level;
            if (level == null) return factory.stringListOption(value);
            // lookupOrThrow throws if the biome registry is absent; the catch below turns that
            // into the same plain list.
            final var biomeLookup = level.registryAccess().lookupOrThrow(Registries.BIOME);
            // A tag with location minecraft:is_ocean is offered as "#minecraft:is_ocean", and a
            // biome key minecraft:plains as "minecraft:plains". The '#' prefix is also why the
            // exclude argument is written with one.
            return factory.dropdownStringListOption(value, () -> Stream
                    .concat(biomeLookup.listTagIds()
                            .map(TagKey::location)
                            .map(ResourceLocation::toString)
                            .map("#%s"::formatted)
                            .filter(Predicate.not(exclude::equals)).sorted(),
                        biomeLookup.listElements()
                            .map(Holder.Reference::key)
                            .map(ResourceKey::location)
                            .map(ResourceLocation::toString)
                            .sorted()).toList(), false, false);
        } catch (Exception ignored) {
            // Any failure while looking up the biome registry or building the dropdown falls back
            // to the editable plain list, so the world category still gets an editor for the
            // value.
            return factory.stringListOption(value);
        }
    }

    /**
     * Builds the extras category label: a translated message drawn in grey, whose single argument
     * is a blue, underlined literal that opens a web page when clicked.
     */
    public static Component missingConfigHint() {
        return Component.translatable("config.aquamirae.label.missing_config_hint", Component.literal("Community Hub")
                .withStyle(style -> style.withClickEvent(new ClickEvent(ClickEvent.Action.OPEN_URL, "https://community.example/invite"))
                        .withColor(ChatFormatting.BLUE)
                        .withUnderlined(true))).withStyle(ChatFormatting.GRAY);
    }
}
