/*
 * Serves as the NeoForge entry point. It runs the shared mod initialization first, then subscribes
 * an attribute-modification listener on the mod event bus and registers the ice maze biome
 * modifier serializer.
 */
package dev.midelix.aquamirae.neoforge;

import dev.midelix.aquamirae.Aquamirae;
import dev.midelix.aquamirae.common.hook.handler.LivingEntityHandler;
import dev.midelix.aquamirae.neoforge.common.IceMazeBiomeModifier;
import dev.midelix.fragmentum.api.registry.FragmentumRegistry;
import dev.midelix.fragmentum.api.registry.Registrar;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.event.entity.EntityAttributeModificationEvent;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

@Mod("aquamirae")
public final class NeoAquamirae {

    public NeoAquamirae(IEventBus eventBus) {
        // Shared init runs before the listener and the registrations are set up here.
        Aquamirae.init();

        eventBus.addListener(NeoAquamirae::registerCustomAttributes);
        registerBiomeModifiers();
    }

    private static void registerCustomAttributes(EntityAttributeModificationEvent event) {
        // Every entity type the event lists gets every attribute that createLivingAttributes
        // supplies, with no filtering per type.
        for (final var entityType : event.getTypes()) {
            LivingEntityHandler.createLivingAttributes(attribute ->
                    event.add(entityType, attribute));
        }
    }

    private static void registerBiomeModifiers() {
        // The registrar is scoped to the aquamirae namespace. The codec is given as a supplier, so
        // it is read when the registrar resolves the entry rather than here.
        final Registrar registrar = FragmentumRegistry.INSTANCE.registrar("aquamirae");
        registrar.register(NeoForgeRegistries.Keys.BIOME_MODIFIER_SERIALIZERS, Aquamirae.id("ice_maze"), () -> IceMazeBiomeModifier.CODEC);
    }
}
