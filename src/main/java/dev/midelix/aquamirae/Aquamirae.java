/*
 * Mod entry point. It holds the mod id, a logger and a platform service found through
 * ServiceLoader. Its init wires up, in a fixed order, config, the ice maze biome tag, item
 * definitions, registries, commands, network payloads and a built-in server data pack. The id
 * method builds identifiers under the mod's namespace.
 */
package dev.midelix.aquamirae;

import dev.midelix.aquamirae.config.CommonConfig;
import dev.midelix.aquamirae.config.defs.ItemDefs;
import dev.midelix.aquamirae.integration.TagPostProcessors;
import dev.midelix.aquamirae.network.ClientboundAnimationPlayPayload;
import dev.midelix.aquamirae.network.ClientboundAnimationStopPayload;
import dev.midelix.aquamirae.network.ClientboundCameraShakePayload;
import dev.midelix.aquamirae.network.ClientboundLeviathanStartPayload;
import dev.midelix.aquamirae.network.ClientboundLeviathanSyncPayload;
import dev.midelix.aquamirae.network.ClientboundLogBookOpenPayload;
import dev.midelix.aquamirae.network.ClientboundShipbreakerAddPayload;
import dev.midelix.aquamirae.network.ClientboundShipbreakerRemovePayload;
import dev.midelix.aquamirae.network.ClientboundTestPayload;
import dev.midelix.aquamirae.network.ClientboundTravelPayload;
import dev.midelix.aquamirae.registry.AquamiraeRegistries;
import dev.midelix.aquamirae.registry.tags.AquamiraeBiomeTags;
import dev.midelix.aquamirae.server.AnimationCommand;
import dev.midelix.aquamirae.server.TestCommand;
import dev.midelix.fragmentum.api.common.resource.BuiltInPacks;
import dev.midelix.fragmentum.api.network.FragmentumNetworking;
import dev.midelix.fragmentum.api.server.FragmentumServerRegistry;

import java.util.ServiceLoader;

import lombok.experimental.UtilityClass;

import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_5352;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@UtilityClass
public final class Aquamirae {

    /**
     * Used as the namespace in id, for the payload registrar and for the built-in pack's resource
     * lookup.
     */
    public static final String MOD_ID = "aquamirae";
    public static final String DISPLAY_NAME = "Aquamirae";
    /**
     * The logger is named by the display name, not by MOD_ID.
     */
    public static final Logger LOG = LoggerFactory.getLogger(DISPLAY_NAME);
    /**
     * Resolved once when the class loads. If no AquamiraeService implementation is found,
     * orElseThrow makes class initialization fail, so the first use of Aquamirae throws.
     */
    public static final AquamiraeService SERVICE = ServiceLoader.load(AquamiraeService.class).findFirst().orElseThrow();

    /**
     * Builds an identifier with MOD_ID as the namespace and key as the path.
     */
    public static class_2960 id(String key) {
        return new class_2960(MOD_ID, key);
    }

    /**
     * Setup runs in a fixed sequence: config (and the ice maze biomes it lists), item definitions,
     * registries, commands, payloads, and then the built-in data pack.
     */
    public static void init() {
        // Config loads first because the tag post-processor below reads ICE_MAZE_BIOMES. Its
        // supplier calls get only when invoked, so the list is read then, not at registration. For
        // example, "#a:b" has its leading '#' stripped and becomes Tag a:b, while "a:b" becomes
        // Element a:b; an entry without a namespace is left to class_2960's own parsing.
        CommonConfig.init();
        // The ice maze biome tag gets the config's list each time the biome tags load: "#id" names
        // a tag, any other entry a biome.
        TagPostProcessors.register(AquamiraeBiomeTags.ICE_MAZE, () -> CommonConfig.ICE_MAZE_BIOMES.get().stream()
                .<TagPostProcessors.Entry>map(entry -> entry.startsWith("#")
                        ? new TagPostProcessors.Entry.Tag(new class_2960(entry.substring(1)))
                        : new TagPostProcessors.Entry.Element(new class_2960(entry)))
                .toList());
        ItemDefs.init();
        AquamiraeRegistries.init();

        // Command registration is handed to the server registry as method references; the register
        // methods are not called here.
        FragmentumServerRegistry.INSTANCE.registerCommand(TestCommand::register);
        FragmentumServerRegistry.INSTANCE.registerCommand(AnimationCommand::register);

        registerPayloads();

        // Builds a built-in server data pack named Maze Expansion. Its files are read from the
        // directory "packs/maze_expansion", with resources located through Aquamirae.class and
        // MOD_ID, and packSource is set to class_5352.field_25348.
        BuiltInPacks.INSTANCE.createServerData()
                .displayName(class_2561.method_43470("Maze Expansion"))
                .resourcesFrom(Aquamirae.class, MOD_ID)
                .directory("packs/" + "maze_expansion")
                .packSource(class_5352.field_25348)
                .build();
    }

    /**
     * Registers ten clientbound payload types, by their INFO, with one registrar scoped to MOD_ID;
     * nothing serverbound is registered.
     */
    private static void registerPayloads() {
        final var registrar = FragmentumNetworking.INSTANCE.registrar(MOD_ID);
        registrar.registerClientbound(ClientboundTestPayload.INFO);
        registrar.registerClientbound(ClientboundCameraShakePayload.INFO);
        registrar.registerClientbound(ClientboundShipbreakerAddPayload.INFO);
        registrar.registerClientbound(ClientboundShipbreakerRemovePayload.INFO);
        registrar.registerClientbound(ClientboundAnimationPlayPayload.INFO);
        registrar.registerClientbound(ClientboundAnimationStopPayload.INFO);
        registrar.registerClientbound(ClientboundLogBookOpenPayload.INFO);
        registrar.registerClientbound(ClientboundTravelPayload.INFO);
        registrar.registerClientbound(ClientboundLeviathanStartPayload.INFO);
        registrar.registerClientbound(ClientboundLeviathanSyncPayload.INFO);
    }

}
