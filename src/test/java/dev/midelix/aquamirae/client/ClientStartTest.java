/*
 * Checks that client start-up has registered the mod's client pieces. Each listed model layer must
 * bake, and the ghost particle type must produce a GhostParticle with its own sprite. The echo
 * compass angle property must be known to class_5272, and the scuttler walk Molang variable must
 * exist.
 */
package dev.midelix.aquamirae.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import com.eliotlash.mclib.math.Variable;

import dev.midelix.aquamirae.Aquamirae;
import dev.midelix.aquamirae.TestGame;
import dev.midelix.aquamirae.client.model.AquamiraeModelLayers;
import dev.midelix.aquamirae.client.particle.GhostParticle;
import dev.midelix.aquamirae.registry.AquamiraeParticleTypes;

import java.util.List;

import net.minecraft.class_5272;

import org.junit.jupiter.api.Test;

import software.bernie.geckolib.core.molang.MolangParser;

class ClientStartTest {

    @Test
    void theClientStartRegistersLayersParticlesTheCompassAndMolang() {
        final var client = TestGame.get().getClient();
        // bakeLayer must return a model for every listed layer, so a layer left out of
        // registration fails here.
        for (final var layer : List.of(AquamiraeModelLayers.ABYSSAL_SCYPHOID, AquamiraeModelLayers.SPINEFISH, AquamiraeModelLayers.HANGING_CHEST,
                AquamiraeModelLayers.SHELLBACK_SADDLE, AquamiraeModelLayers.MAW, AquamiraeModelLayers.ANGLERFISH, AquamiraeModelLayers.MAZE_MOTHER,
                AquamiraeModelLayers.CAPTAIN_CORNELIA, AquamiraeModelLayers.EEL, AquamiraeModelLayers.TORTURED_SOUL,
                AquamiraeModelLayers.TERRIBLE_CHAKRAM, AquamiraeModelLayers.MAZE_ROSE))
            assertNotNull(client.getEntityModels().bakeLayer(layer));

        // assertInstanceOf checks the type the particle engine's factory made and also casts it,
        // so the sprite's name can be read next.
        final var ghost = assertInstanceOf(GhostParticle.class, client.particleEngine.createParticle(AquamiraeParticleTypes.GHOST.get(), 0, 64, 0, 0, 0.1, 0));
        assertEquals(Aquamirae.id("ghost"), ghost.sprite().name());

        assertNotNull(class_5272.getProperty(Aquamirae.id("echo_compass/angle")));
        // The walk variable reads 0 while nothing is animating a scuttler.
        final Variable walk = MolangParser.INSTANCE.getVariable(AquamiraeClient.MOLANG_SCUTTLER_WALK);
        assertEquals(0, walk.get());
    }
}
