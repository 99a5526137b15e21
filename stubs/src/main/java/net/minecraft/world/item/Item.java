// Stand-in for Minecraft's Item (Mojang and SRG names).
package net.minecraft.world.item;

import java.util.UUID;

public class Item {
    public static final UUID BASE_ATTACK_DAMAGE_UUID = UUID.fromString("CB3F55D3-645C-4F38-A497-9C13A33DB5CF");
    public static final UUID BASE_ATTACK_SPEED_UUID = UUID.fromString("FA233E1C-4180-4865-B01B-BCCE9785ACA3");
    public static final UUID f_41374_ = BASE_ATTACK_DAMAGE_UUID;
    public static final UUID f_41375_ = BASE_ATTACK_SPEED_UUID;
}
