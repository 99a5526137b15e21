// Stand-in for Minecraft's SwordItem (Mojang and SRG names, 1.21 shape): a melee weapon of a tier.
package net.minecraft.world.item;

public class SwordItem extends TieredItem {

    public SwordItem(Tier tier, Properties properties) {
        super(tier, properties);
    }
}
