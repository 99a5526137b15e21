// Stand-in for Minecraft's SwordItem (Mojang and SRG names, 1.21 shape): a melee weapon of a tier.
package net.minecraft.world.item;

import net.minecraft.class_1792;

public class SwordItem extends class_1792 {
    private final Tier tier;

    public SwordItem(Tier tier, Properties properties) {
        super(properties.durability(tier.getUses()));
        this.tier = tier;
    }

    public Tier getTier() {
        return tier;
    }
}
