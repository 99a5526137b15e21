// Stand-in for Minecraft's LocalPlayer under its intermediary name (ClientPlayerEntity).
package net.minecraft;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;

public class class_746 extends LocalPlayer {

    public class_746(ClientLevel level, String name, int id) {
        super(level, name, id);
    }
}
