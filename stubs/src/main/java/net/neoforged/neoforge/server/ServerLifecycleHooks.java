// Stand-in for NeoForge's ServerLifecycleHooks: what NeoForge does as a server starts, before its
// levels load (NeoForge calls it from the game's server start): it fires the about-to-start event
// to its listeners, then runs the biome modifiers of the data packs on every biome, phase by
// phase.
package net.neoforged.neoforge.server;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.core.registries.Registries;
import net.minecraft.server.MinecraftServer;
import net.neoforged.neoforge.common.world.BiomeModifier;
import net.neoforged.neoforge.common.world.ModifiableBiomeInfo;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public final class ServerLifecycleHooks {
    private static final List<Consumer<MinecraftServer>> ABOUT_TO_START = new ArrayList<>();

    private ServerLifecycleHooks() {
    }

    /**
     * NeoForge has no such list; it posts ServerAboutToStartEvent on its game bus.
     */
    public static void onServerAboutToStart(Consumer<MinecraftServer> listener) {
        ABOUT_TO_START.add(listener);
    }

    public static void handleServerAboutToStart(MinecraftServer server) {
        ABOUT_TO_START.forEach(listener -> listener.accept(server));
        final var modifiers = server.registryAccess().registry(NeoForgeRegistries.Keys.BIOME_MODIFIERS);
        if (modifiers.isEmpty()) return;
        server.registryAccess().registryOrThrow(Registries.BIOME).holders().forEach(biome -> {
            final var builder = ModifiableBiomeInfo.BiomeInfo.Builder.copyOf(biome.value());
            for (final var phase : BiomeModifier.Phase.values())
                for (final var modifier : modifiers.get()) modifier.modify(biome, phase, builder);
            builder.applyTo(biome.value());
        });
    }
}
