// Stand-in for Minecraft's LocalPlayer (Mojang and SRG names): the player on the client.
package net.minecraft.client.player;

import net.minecraft.class_1657;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.EntityType;

public class LocalPlayer extends class_1657 {

    public LocalPlayer(ClientLevel level, String name, int id) {
        super(EntityType.PLAYER, level, name);
        setId(id);
    }
}
