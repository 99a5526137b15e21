// Stand-in for Minecraft's Tiers (Mojang and SRG names): the vanilla tool materials.
package net.minecraft.world.item;

public enum Tiers implements Tier {
    NETHERITE(2031, 4.0F);

    private final int uses;
    private final float attackDamageBonus;

    Tiers(int uses, float attackDamageBonus) {
        this.uses = uses;
        this.attackDamageBonus = attackDamageBonus;
    }

    @Override
    public int getUses() {
        return uses;
    }

    @Override
    public float getAttackDamageBonus() {
        return attackDamageBonus;
    }
}
