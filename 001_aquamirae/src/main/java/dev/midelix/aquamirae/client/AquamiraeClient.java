/*
 * Sets up the mod's client side and provides small static helpers for client code. init is meant
 * to run once. It loads the client config, then uses one FragmentumClientRegistry registrar for
 * the "aquamirae" namespace to bind the ability-set tooltip, model layers, entity renderers,
 * particle providers and the echo compass item property. Last, it adds a Molang variable. The
 * helpers look up the Minecraft instance on every call, so they only work once the client exists.
 * pendingLevel is shared mutable state that isMaelstromPending reads.
 */
package dev.midelix.aquamirae.client;

import com.eliotlash.mclib.math.Variable;

import dev.midelix.aquamirae.Aquamirae;
import dev.midelix.aquamirae.api.common.ability.AbilitySetTooltip;
import dev.midelix.aquamirae.client.model.AquamiraeModelLayers;
import dev.midelix.aquamirae.client.model.ModelAbyssalScyphoid;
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
import dev.midelix.aquamirae.client.sound.RelativeSoundInstance;
import dev.midelix.aquamirae.common.item.EchoCompassItem;
import dev.midelix.aquamirae.common.region.AquamiraeRegion;
import dev.midelix.aquamirae.config.ClientConfig;
import dev.midelix.aquamirae.registry.AquamiraeEntityTypes;
import dev.midelix.aquamirae.registry.AquamiraeParticleTypes;
import dev.midelix.fragmentum.api.client.FragmentumClientRegistry;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.item.ClampedItemPropertyFunction;
import net.minecraft.client.renderer.item.CompassItemPropertyFunction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.core.molang.MolangParser;

public final class AquamiraeClient {
    /**
     * Molang variable name that init registers with a starting value of 0; animation code reads it
     * by this exact string.
     */
    public static final String MOLANG_SCUTTLER_WALK = "aquamirae.scuttler_walk";
    /**
     * Set elsewhere on the client; while it is null, isMaelstromPending returns false.
     */
    public static @Nullable ResourceKey<Level> pendingLevel;

    /**
     * Returns a fixed 1 while m_91104_ reports true and the live m_91296_ fraction otherwise, so
     * interpolation snaps to the end of the tick in that state.
     */
    public static float partialTicks() {
        return Minecraft.m_91087_().m_91104_() ? 1F
               : Minecraft.m_91087_().m_91296_();
    }

    public static boolean isMaelstromPending() {
        // Compares the m_135782_ values of both keys, not the key objects, so only the ids have to
        // match.
        return pendingLevel != null && pendingLevel.m_135782_().equals(AquamiraeRegion.THE_MAELSTROM.m_135782_());
    }

    /**
     * Starts the f_123797_ particle emitter on the target through the client's f_91061_ engine; it
     * uses the client Minecraft instance, so callers must be on the client.
     */
    public static void animateCritEffect(Entity target) {
        Minecraft.m_91087_().f_91061_.m_107329_(target, ParticleTypes.f_123797_);
    }

    /**
     * Plays the sound from pos with the given volume and pitch through the m_91106_ manager; no
     * reference is kept, so this method offers no way to stop it.
     */
    public static void playRelativeSound(SoundEvent sound, Vec3 pos, float volume, float pitch) {
        Minecraft.m_91087_().m_91106_().m_120367_(new RelativeSoundInstance(sound, pos, volume, pitch));
    }

    public static void init() {
        // Runs before any registration so the ClientConfig entries that BlizzardContext and
        // FogEvents read through get() are set up first.
        ClientConfig.init();

        final var registrar = FragmentumClientRegistry.INSTANCE.registrar("aquamirae");

        // The factory casts its argument to AbilitySetTooltip, so it relies on being handed only
        // instances of the registered class.
        registrar.registerTooltipComponent(AbilitySetTooltip.class, tooltip -> ClientAbilitySetTooltip.create((AbilitySetTooltip) tooltip));

        // Each layer is paired with the static createBodyLayer of its model class, which builds
        // the layer definition on demand.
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

        // Renderers are passed as constructor references; this method creates none of them itself.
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

        // as() yields the particle type form the registrar expects; each type is linked to the
        // Provider of its particle class.
        registrar.registerTexturedParticleRenderer(AquamiraeParticleTypes.SHINE.as(), ShineParticle.Provider::new);
        registrar.registerTexturedParticleRenderer(AquamiraeParticleTypes.GHOST_SHINE.as(), GhostShineParticle.Provider::new);
        registrar.registerTexturedParticleRenderer(AquamiraeParticleTypes.GHOST.as(), GhostParticle.Provider::new);

        // Registers the angle property under the id from Aquamirae.id, so item models can select
        // their texture by its value.
        registrar.registerItemProperty(Aquamirae.id("echo_compass/angle"), echoCompassAngle());

        MolangParser.INSTANCE.register(new Variable(MOLANG_SCUTTLER_WALK, 0D));
    }

    /**
     * Reuses the vanilla compass angle function but takes the target from
     * EchoCompassItem.getTargetPosition for the stack and level; the entity argument is ignored.
     */
    private static ClampedItemPropertyFunction echoCompassAngle() {
        return new CompassItemPropertyFunction((level, stack, entity) -> EchoCompassItem.getTargetPosition(stack, level));
    }
}
