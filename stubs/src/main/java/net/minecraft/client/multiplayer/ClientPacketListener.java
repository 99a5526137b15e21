// Stand-in for Minecraft's ClientPacketListener (Mojang and SRG names): the client end of the
// connection, handling what the server sends on the client thread.
package net.minecraft.client.multiplayer;

import net.minecraft.class_2602;
import net.minecraft.class_746;
import net.minecraft.client.Minecraft;

public class ClientPacketListener implements class_2602 {
    private final Minecraft minecraft;

    public ClientPacketListener(Minecraft minecraft) {
        this.minecraft = minecraft;
    }

    public class_746 getPlayer() {
        return minecraft.player;
    }
}
