// Stand-in for the fragmentum library's FragmentumContext: what the library knows of the running
// game, written from its callers (registryAccess, the running server's registries). The loader
// stand-in tells it of the server as it starts.
package dev.midelix.fragmentum.api;

import net.minecraft.core.RegistryAccess;
import net.minecraft.server.MinecraftServer;

public final class FragmentumContext {
    public static final FragmentumContext INSTANCE = new FragmentumContext();

    private MinecraftServer server;

    private FragmentumContext() {
    }

    public void setServer(MinecraftServer server) {
        this.server = server;
    }

    public RegistryAccess registryAccess() {
        if (server == null) throw new IllegalStateException("No server is running");
        return server.registryAccess();
    }
}
