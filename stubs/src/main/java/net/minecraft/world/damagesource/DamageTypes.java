// Stand-in for Minecraft's DamageTypes (Mojang and SRG names): keys of the vanilla damage types,
// whose definitions are data (data/minecraft/damage_type).
package net.minecraft.world.damagesource;

import net.minecraft.class_5321;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class DamageTypes {
    public static final class_5321<DamageType> GENERIC = key("generic");
    public static final class_5321<DamageType> STARVE = key("starve");
    public static final class_5321<DamageType> MOB_ATTACK = key("mob_attack");
    public static final class_5321<DamageType> PLAYER_ATTACK = key("player_attack");
    public static final class_5321<DamageType> DRY_OUT = key("dry_out");

    private static class_5321<DamageType> key(String name) {
        return ResourceKey.create(Registries.DAMAGE_TYPE, new ResourceLocation(name));
    }
}
