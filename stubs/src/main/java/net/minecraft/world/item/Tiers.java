// Stand-in for Minecraft's Tiers (Mojang and SRG names): the vanilla tool materials.
package net.minecraft.world.item;

public enum Tiers implements Tier {
    NETHERITE(2031);

    private final int uses;

    Tiers(int uses) {
        this.uses = uses;
    }

    @Override
    public int getUses() {
        return uses;
    }
}
