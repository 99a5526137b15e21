// Stand-in for Forge's ServerLifecycleHooks: what Forge does as a server starts, before its levels
// load (Forge calls it from the game's server start): it runs the biome modifiers of the data
// packs on every biome.
package net.minecraftforge.server;

import net.minecraft.core.registries.Registries;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.registries.ForgeRegistries;

public final class ServerLifecycleHooks {

    private ServerLifecycleHooks() {
    }

    /**
     * Posts no ServerAboutToStartEvent here, unlike Forge.
     */
    public static void handleServerAboutToStart(MinecraftServer server) {
        final var modifiers = server.registryAccess().registry(ForgeRegistries.Keys.BIOME_MODIFIERS);
        if (modifiers.isEmpty()) return;
        server.registryAccess().registryOrThrow(Registries.BIOME).holders()
                .forEach(biome -> modifiers.get().forEach(modifier -> modifier.modify(biome, server.registryAccess())));
    }
}
