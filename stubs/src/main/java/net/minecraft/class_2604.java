// Stand-in for Minecraft's ClientboundAddEntityPacket under its intermediary name
// (EntitySpawnS2CPacket): what a client makes an entity from. The stand-in's client reads the
// server's entities, so the game sends none; it carries the id it is made with.
package net.minecraft;

public class class_2604 {
    private final int id;

    public class_2604(class_1297 entity) {
        this.id = entity.method_5628();
    }

    public int method_11167() {
        return id;
    }
}
