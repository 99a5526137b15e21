/*
 * Forge mod entry point that runs shared initialisation, runs client setup only on the client, and
 * registers an attribute listener on the mod event bus.
 */
package dev.midelix.aquamirae.forge;

import dev.midelix.aquamirae.Aquamirae;
import dev.midelix.aquamirae.common.hook.handler.LivingEntityHandler;
import dev.midelix.aquamirae.forge.client.ForgeAquamiraeClient;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.entity.EntityAttributeModificationEvent;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("aquamirae")
public final class ForgeAquamirae {

    public ForgeAquamirae() {
        Aquamirae.init();

        // Wrapping the client init in a supplier keeps the client class from loading on a
        // dedicated server.
        DistExecutor.safeRunWhenOn(Dist.CLIENT, () -> ForgeAquamiraeClient::init);
        FMLJavaModLoadingContext.get().getModEventBus()
                .addListener(ForgeAquamirae::registerCustomAttributes);
    }

    private static void registerCustomAttributes(EntityAttributeModificationEvent event) {
        // Adds every attribute entry the shared handler yields to each entity type the event
        // lists.
        for (var entityType : event.getTypes())
            LivingEntityHandler.createLivingAttributes(entry -> event.add(entityType, entry));
    }
}
