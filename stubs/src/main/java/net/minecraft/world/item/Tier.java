// Stand-in for Minecraft's Tier (Mojang and SRG names): a tool material.
package net.minecraft.world.item;

public interface Tier {

    int getUses();

    float getAttackDamageBonus();
}
