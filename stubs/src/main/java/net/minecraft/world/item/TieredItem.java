// Stand-in for Minecraft's TieredItem (Mojang names): a tool or weapon of a tier.
package net.minecraft.world.item;

import net.minecraft.class_1792;

public class TieredItem extends class_1792 {

    public TieredItem(Tier tier, Properties properties) {
        super(properties.durability(tier.getUses()));
    }
}
