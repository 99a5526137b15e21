// Stand-in for Minecraft's DamageSources (Mojang and SRG names): damage sources of a level, made
// from the damage types in its registries.
package net.minecraft.world.damagesource;

import net.minecraft.class_1282;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

/**
 * Builds damage sources from damage type keys looked up in the level's registries, throwing for a
 * missing key.
 */
public class DamageSources {
    private final RegistryAccess registries;

    public DamageSources(RegistryAccess registries) {
        this.registries = registries;
    }

    public class_1282 source(ResourceKey<DamageType> type, Entity directEntity, Entity causingEntity) {
        return new class_1282(registries.registryOrThrow(Registries.DAMAGE_TYPE).getHolder(type)
                .orElseThrow(() -> new IllegalStateException("Missing damage type " + type.location())), directEntity, causingEntity);
    }

    public class_1282 source(ResourceKey<DamageType> type, Entity entity) {
        return source(type, entity, entity);
    }

    public class_1282 source(ResourceKey<DamageType> type) {
        return source(type, null, null);
    }

    public class_1282 m_269079_(ResourceKey<DamageType> type) {
        return source(type);
    }

    /**
     * Each call builds a new source. Minecraft builds its fixed sources once and returns that same
     * object each time.
     */
    public class_1282 generic() {
        return source(DamageTypes.GENERIC);
    }

    public class_1282 starve() {
        return source(DamageTypes.STARVE);
    }

    public class_1282 dryOut() {
        return source(DamageTypes.DRY_OUT);
    }

    public class_1282 mobAttack(LivingEntity attacker) {
        return source(DamageTypes.MOB_ATTACK, attacker);
    }

    public class_1282 playerAttack(Player attacker) {
        return source(DamageTypes.PLAYER_ATTACK, attacker);
    }
}
