// Stand-in for Minecraft's CombatRules (Mojang and SRG names): damage after armor.
package net.minecraft.world.damagesource;

import net.minecraft.util.Mth;

public class CombatRules {

    public static float getDamageAfterAbsorb(float damage, float armor, float toughness) {
        final var effectiveArmor = Mth.clamp(armor - damage / (2.0F + toughness / 4.0F), armor * 0.2F, 20.0F);
        return damage * (1.0F - effectiveArmor / 25.0F);
    }
}
