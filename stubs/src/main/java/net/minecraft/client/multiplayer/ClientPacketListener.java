// Stand-in for Minecraft's ClientPacketListener (Mojang and SRG names): the client end of the
// connection, handling what the server sends on the client thread.
package net.minecraft.client.multiplayer;

import net.minecraft.class_2602;
import net.minecraft.class_746;
import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.network.protocol.game.ClientboundAnimatePacket;
import net.minecraft.network.protocol.game.ClientboundSoundPacket;

public class ClientPacketListener implements class_2602 {
    private final Minecraft minecraft;

    public ClientPacketListener(Minecraft minecraft) {
        this.minecraft = minecraft;
    }

    public class_746 getPlayer() {
        return minecraft.player;
    }

    public void handleSoundEvent(ClientboundSoundPacket packet) {
        // Played as an interface sound, ignoring the packet's position and source; Minecraft's
        // plays it at that position.
        minecraft.getSoundManager().play(SimpleSoundInstance.forUI(packet.sound(), packet.pitch(), packet.volume()));
    }

    public void handleAnimate(int entityId, int action) {
        System.out.println("[animation] entity " + entityId + (action == ClientboundAnimatePacket.CRITICAL_HIT ? " critical hit" : " action " + action));
    }

    /**
     * Shows the screen of a menu the server opened; the stand-in prints its title.
     */
    public void handleOpenScreen(net.minecraft.network.protocol.game.ClientboundOpenScreenPacket packet) {
        System.out.println("[screen] " + packet.title().getString() + " (menu " + packet.containerId() + ")");
    }

    /**
     * Shows the boss bar in the overlay, or takes it away.
     */
    public void handleBossUpdate(net.minecraft.network.protocol.game.ClientboundBossEventPacket packet) {
        ((net.minecraft.class_310) minecraft).field_1705.method_1740().update(packet.id(), packet.name() == null ? null : new net.minecraft.class_345((net.minecraft.class_2561) packet.name()));
    }
}
