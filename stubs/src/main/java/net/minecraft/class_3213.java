// Stand-in for Minecraft's ServerBossEvent under its intermediary name (ServerBossBar): a boss bar
// the server shows to the players added to it; each is sent the bar when added and its removal
// when taken off.
package net.minecraft;

import java.util.LinkedHashSet;
import java.util.Set;

import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundBossEventPacket;

public class class_3213 extends class_1259 {
    private final Set<class_3222> players = new LinkedHashSet<>();

    public class_3213(Component name, class_1260 color, class_1261 style) {
        super(name, color, style);
    }

    public void method_14088(class_3222 player) {
        // Sends even when hidden, unlike Minecraft's visible-only send.
        if (players.add(player)) player.connection.send(new ClientboundBossEventPacket(method_5407(), name));
    }

    public void method_14089(class_3222 player) {
        if (players.remove(player)) player.connection.send(new ClientboundBossEventPacket(method_5407(), null));
    }
}
