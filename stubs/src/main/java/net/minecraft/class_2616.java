// Stand-in for Minecraft's ClientboundAnimatePacket under its intermediary name
// (EntityAnimationS2CPacket).
package net.minecraft;

import net.minecraft.network.protocol.game.ClientboundAnimatePacket;
import net.minecraft.world.entity.Entity;

public class class_2616 extends ClientboundAnimatePacket {

    public class_2616(Entity entity, int action) {
        super(entity, action);
    }
}
