// Stand-in for Minecraft's ItemLike (Mojang and SRG names): what can be turned into an item.
package net.minecraft.world.level;

import net.minecraft.world.item.Item;

public interface ItemLike {

    Item asItem();
}
