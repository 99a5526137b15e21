package dev.midelix.aquamirae.forge.client;

import dev.midelix.aquamirae.client.AquamiraeClient;

/**
 * The client start on Forge, run by ForgeAquamirae on the client only.
 */
public final class ForgeAquamiraeClient {

    public static void init() {
        AquamiraeClient.init();
    }
}
