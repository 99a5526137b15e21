/*
 * Deals crystallization damage to one living entity as a server event. tick looks up the damage
 * type in the entity's level registry and hurts the entity for 999999. isFinished reports true
 * from the start, so the event has nothing left to do after that single hit.
 */
package dev.midelix.aquamirae.server.event;

import dev.midelix.aquamirae.api.server.TickableEvent;
import dev.midelix.aquamirae.registry.references.AquamiraeDamageTypes;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.LivingEntity;

public record CrystallizationEvent(
        LivingEntity entity) implements TickableEvent {

    @Override
    public void tick(ServerLevel level) {
        final Registry<DamageType> registry = entity.level().registryAccess().registryOrThrow(Registries.DAMAGE_TYPE);
        final Holder.Reference<DamageType> type = registry.getHolderOrThrow(AquamiraeDamageTypes.CRYSTALLIZATION);
        entity.hurt(new DamageSource(type), 999999);
    }

    @Override
    public boolean isFinished() {
        return true;
    }
}
