package dev.midelix.aquamirae.forge.client;

import dev.midelix.aquamirae.client.AquamiraeClient;
import dev.midelix.aquamirae.config.ConfigScreenBuilder;

import net.minecraft.class_437;
import net.minecraftforge.client.ConfigScreenHandler;
import net.minecraftforge.fml.ModLoadingContext;

/**
 * The client start on Forge, run by ForgeAquamirae on the client only. The mods list opens the
 * config screen over the screen it is shown on.
 */
public final class ForgeAquamiraeClient {

    public static void init() {
        AquamiraeClient.init();
        // The parent is cast to class_437, the type ConfigScreenBuilder.create takes. The
        // minecraft argument is not used.
        ModLoadingContext.get().registerExtensionPoint(ConfigScreenHandler.ConfigScreenFactory.class,
                () -> new ConfigScreenHandler.ConfigScreenFactory((minecraft, parent) -> ConfigScreenBuilder.create((class_437) parent)));
    }
}
