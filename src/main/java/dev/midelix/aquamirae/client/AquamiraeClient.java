/*
 * Client-side entry points. init registers, through a registrar for the "aquamirae" namespace, the
 * tooltip components, model layers, entity renderers, particle providers, the echo compass item
 * property and one Molang variable. The other static helpers act directly on the client instance
 * from class_310.method_1551(): they play a sound, play an entity effect, or report the tick
 * fraction. pendingLevel is state shared with other code, and isMaelstromPending only reads it.
 */
package dev.midelix.aquamirae.client;

import com.eliotlash.mclib.math.Variable;

import dev.midelix.aquamirae.Aquamirae;
import dev.midelix.aquamirae.api.common.ability.AbilitySetTooltip;
import dev.midelix.aquamirae.client.model.AquamiraeModelLayers;
import dev.midelix.aquamirae.client.model.ModelAbyssalScyphoid;
import dev.midelix.aquamirae.client.model.ModelAbyssalShard;
import dev.midelix.aquamirae.client.model.ModelAnglerfish;
import dev.midelix.aquamirae.client.model.ModelCaptainCornelia;
import dev.midelix.aquamirae.client.model.ModelEel;
import dev.midelix.aquamirae.client.model.ModelHangingChest;
import dev.midelix.aquamirae.client.model.ModelMaw;
import dev.midelix.aquamirae.client.model.ModelMazeMother;
import dev.midelix.aquamirae.client.model.ModelMazeRose;
import dev.midelix.aquamirae.client.model.ModelShellbackSaddle;
import dev.midelix.aquamirae.client.model.ModelSpinefish;
import dev.midelix.aquamirae.client.model.ModelTerribleChakram;
import dev.midelix.aquamirae.client.model.ModelTorturedSoul;
import dev.midelix.aquamirae.client.particle.GhostParticle;
import dev.midelix.aquamirae.client.particle.GhostShineParticle;
import dev.midelix.aquamirae.client.particle.ShineParticle;
import dev.midelix.aquamirae.client.renderer.entity.AbyssalScyphoidRenderer;
import dev.midelix.aquamirae.client.renderer.entity.AbyssalShardRenderer;
import dev.midelix.aquamirae.client.renderer.entity.AnglerfishRenderer;
import dev.midelix.aquamirae.client.renderer.entity.CaptainCorneliaRenderer;
import dev.midelix.aquamirae.client.renderer.entity.EelRenderer;
import dev.midelix.aquamirae.client.renderer.entity.GoldenMothRenderer;
import dev.midelix.aquamirae.client.renderer.entity.MawRenderer;
import dev.midelix.aquamirae.client.renderer.entity.MazeMotherRenderer;
import dev.midelix.aquamirae.client.renderer.entity.MazeRoseRenderer;
import dev.midelix.aquamirae.client.renderer.entity.ScuttlerRenderer;
import dev.midelix.aquamirae.client.renderer.entity.ShellbackRenderer;
import dev.midelix.aquamirae.client.renderer.entity.SpinefishRenderer;
import dev.midelix.aquamirae.client.renderer.entity.TerribleChakramRenderer;
import dev.midelix.aquamirae.client.renderer.entity.TorturedSoulRenderer;
import dev.midelix.aquamirae.client.screen.tooltip.ClientAbilitySetTooltip;
import dev.midelix.aquamirae.client.screen.tooltip.ClientKeepsakeTooltip;
import dev.midelix.aquamirae.client.screen.tooltip.ClientRuneTooltip;
import dev.midelix.aquamirae.client.sound.RelativeSoundInstance;
import dev.midelix.aquamirae.common.component.Keepsake;
import dev.midelix.aquamirae.common.component.RuneDamage;
import dev.midelix.aquamirae.common.component.RuneProtection;
import dev.midelix.aquamirae.common.item.EchoCompassItem;
import dev.midelix.aquamirae.common.region.AquamiraeRegion;
import dev.midelix.aquamirae.config.ClientConfig;
import dev.midelix.aquamirae.registry.AquamiraeEntityTypes;
import dev.midelix.aquamirae.registry.AquamiraeParticleTypes;
import dev.midelix.fragmentum.api.client.ClientRegistrar;
import dev.midelix.fragmentum.api.client.FragmentumClientRegistry;

import net.minecraft.class_1297;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_3414;
import net.minecraft.class_5321;
import net.minecraft.class_6395;
import net.minecraft.class_7391;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.core.molang.MolangParser;

public final class AquamiraeClient {

    /**
     * Variable name registered with MolangParser in init; any code that reads or sets this
     * variable must use the same string.
     */
    public static final String MOLANG_SCUTTLER_WALK = "aquamirae.scuttler_walk";

    /**
     * While method_1493 reports true this returns the constant 1, so callers get a fixed fraction
     * in that state; otherwise it returns the client's method_1488 value.
     */
    public static float partialTicks() {
        return class_310.method_1551().method_1493() ? 1 : class_310.method_1551().method_1488();
    }

    /**
     * Starts out null. Nothing in this class assigns it; it is only read by isMaelstromPending.
     */
    public static @Nullable class_5321<class_1937> pendingLevel;

    /**
     * Compares identifiers from method_29177 rather than key instances, so any key whose
     * identifier equals THE_MAELSTROM's counts. A null pendingLevel returns false before the
     * comparison runs.
     */
    public static boolean isMaelstromPending() {
        return pendingLevel != null
                && pendingLevel.method_29177().equals(AquamiraeRegion.THE_MAELSTROM.method_29177());
    }

    public static void animateCritEffect(class_1297 entity) {
        // Passes the entity and the field_11205 constant to the client's field_1713; nothing is
        // checked first, so it relies on the client having that field set.
        class_310.method_1551().field_1713.method_3061(entity, class_2398.field_11205);
    }

    public static void playRelativeSound(class_3414 soundEvent, class_243 absolutePos, float volume, float pitch) {
        // Builds a new RelativeSoundInstance from the absolute position on each call and starts it
        // through method_1483().method_4873, the same path BlizzardContext uses for its blizzard
        // sound.
        class_310.method_1551().method_1483().method_4873(new RelativeSoundInstance(soundEvent, absolutePos, volume, pitch));
    }

    public static void init() {
        // ClientConfig is initialised before any registration in this method runs.
        ClientConfig.init();
        // Every registration below goes through this one registrar, so all of them fall under the
        // "aquamirae" namespace.
        final ClientRegistrar registrar = FragmentumClientRegistry.INSTANCE.registrar("aquamirae");

        // Initialize tooltips system
        {
            // Each tooltip component class is mapped to a factory for its client-side tooltip.
            // RuneDamage and RuneProtection share ClientRuneTooltip::create.
            registrar.registerTooltipComponent(AbilitySetTooltip.class, component ->
                    ClientAbilitySetTooltip.create(component));
            registrar.registerTooltipComponent(RuneDamage.class, ClientRuneTooltip::create);
            registrar.registerTooltipComponent(RuneProtection.class, ClientRuneTooltip::create);
            registrar.registerTooltipComponent(Keepsake.class, ClientKeepsakeTooltip::create);
        }
        // Initialize model layers
        {
            // Each layer key is bound to the matching model's createBodyLayer factory. The list
            // does not match the renderer list one to one: HANGING_CHEST and SHELLBACK_SADDLE have
            // layers but no renderers here, while SCUTTLER, SHELLBACK and GOLDEN_MOTH have
            // renderers but no layers here.
            registrar.registerModelLayer(AquamiraeModelLayers.ABYSSAL_SCYPHOID, ModelAbyssalScyphoid::createBodyLayer);
            registrar.registerModelLayer(AquamiraeModelLayers.SPINEFISH, ModelSpinefish::createBodyLayer);
            registrar.registerModelLayer(AquamiraeModelLayers.HANGING_CHEST, ModelHangingChest::createBodyLayer);
            registrar.registerModelLayer(AquamiraeModelLayers.SHELLBACK_SADDLE, ModelShellbackSaddle::createBodyLayer);
            registrar.registerModelLayer(AquamiraeModelLayers.MAW, ModelMaw::createBodyLayer);
            registrar.registerModelLayer(AquamiraeModelLayers.ANGLERFISH, ModelAnglerfish::createBodyLayer);
            registrar.registerModelLayer(AquamiraeModelLayers.MAZE_MOTHER, ModelMazeMother::createBodyLayer);
            registrar.registerModelLayer(AquamiraeModelLayers.CAPTAIN_CORNELIA, ModelCaptainCornelia::createBodyLayer);
            registrar.registerModelLayer(AquamiraeModelLayers.EEL, ModelEel::createBodyLayer);
            registrar.registerModelLayer(AquamiraeModelLayers.TORTURED_SOUL, ModelTorturedSoul::createBodyLayer);
            registrar.registerModelLayer(AquamiraeModelLayers.TERRIBLE_CHAKRAM, ModelTerribleChakram::createBodyLayer);
            registrar.registerModelLayer(AquamiraeModelLayers.MAZE_ROSE, ModelMazeRose::createBodyLayer);
            registrar.registerModelLayer(AquamiraeModelLayers.ABYSSAL_SHARD, ModelAbyssalShard::createBodyLayer);
        }
        // Initialize entity renderers
        {
            // Each entity type is paired with its renderer's constructor through a method
            // reference.
            registrar.registerEntityRenderer(AquamiraeEntityTypes.SCUTTLER, ScuttlerRenderer::new);
            registrar.registerEntityRenderer(AquamiraeEntityTypes.SHELLBACK, ShellbackRenderer::new);
            registrar.registerEntityRenderer(AquamiraeEntityTypes.GOLDEN_MOTH, GoldenMothRenderer::new);
            registrar.registerEntityRenderer(AquamiraeEntityTypes.MAW, MawRenderer::new);
            registrar.registerEntityRenderer(AquamiraeEntityTypes.ABYSSAL_SCYPHOID, AbyssalScyphoidRenderer::new);
            registrar.registerEntityRenderer(AquamiraeEntityTypes.SPINEFISH, SpinefishRenderer::new);
            registrar.registerEntityRenderer(AquamiraeEntityTypes.ANGLERFISH, AnglerfishRenderer::new);
            registrar.registerEntityRenderer(AquamiraeEntityTypes.MAZE_MOTHER, MazeMotherRenderer::new);
            registrar.registerEntityRenderer(AquamiraeEntityTypes.CAPTAIN_CORNELIA, CaptainCorneliaRenderer::new);
            registrar.registerEntityRenderer(AquamiraeEntityTypes.EEL, EelRenderer::new);
            registrar.registerEntityRenderer(AquamiraeEntityTypes.TORTURED_SOUL, TorturedSoulRenderer::new);
            registrar.registerEntityRenderer(AquamiraeEntityTypes.TERRIBLE_CHAKRAM, TerribleChakramRenderer::new);
            registrar.registerEntityRenderer(AquamiraeEntityTypes.MAZE_ROSE, MazeRoseRenderer::new);
            registrar.registerEntityRenderer(AquamiraeEntityTypes.ABYSSAL_SHARD, AbyssalShardRenderer::new);
        }
        // Initialize particles
        {
            // Each particle type is passed in its as() form and paired with a Provider
            // constructor. SHINE, GHOST_SHINE and GHOST each get their own provider.
            registrar.registerTexturedParticleRenderer(AquamiraeParticleTypes.SHINE.as(), ShineParticle.Provider::new);
            registrar.registerTexturedParticleRenderer(AquamiraeParticleTypes.GHOST_SHINE.as(), GhostShineParticle.Provider::new);
            registrar.registerTexturedParticleRenderer(AquamiraeParticleTypes.GHOST.as(), GhostParticle.Provider::new);
        }
        // Initialize item properties
        {
            // The property id is built with Aquamirae.id("echo_compass/angle"), and its value
            // comes from the instance that echoCompassAngle builds.
            registrar.registerItemProperty(Aquamirae.id("echo_compass/angle"), echoCompassAngle());
        }
        // Register Molang variables
        {
            // Registers the variable under MOLANG_SCUTTLER_WALK with a starting value of 0.0 in
            // the shared MolangParser.INSTANCE.
            MolangParser.INSTANCE.register(new Variable(MOLANG_SCUTTLER_WALK, 0.0));
        }
    }

    private static class_6395 echoCompassAngle() {
        // The lambda ignores its entity argument and passes only the stack and the level to
        // EchoCompassItem.getTargetPosition. A new class_7391 is created on each call, and init
        // calls this once.
        return new class_7391((level, stack, entity) ->
                EchoCompassItem.getTargetPosition(stack, level));
    }

}
