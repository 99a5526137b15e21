// Stand-in for Forge's ConfigScreenHandler: the config screen a mod offers in the mods list.
package net.minecraftforge.client;

import java.util.Optional;
import java.util.function.BiFunction;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraftforge.fml.ModLoadingContext;

public final class ConfigScreenHandler {

    private ConfigScreenHandler() {
    }

    public static Optional<BiFunction<Minecraft, Screen, Screen>> getScreenFactoryFor(String modId) {
        return ModLoadingContext.get().getExtensionPoint(modId, ConfigScreenFactory.class).map(ConfigScreenFactory::screenFunction);
    }

    public record ConfigScreenFactory(BiFunction<Minecraft, Screen, Screen> screenFunction) {
    }
}
