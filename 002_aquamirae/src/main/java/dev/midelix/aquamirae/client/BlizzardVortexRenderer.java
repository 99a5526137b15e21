package dev.midelix.aquamirae.client;

import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.BufferUploader;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexFormat;

import dev.midelix.aquamirae.Aquamirae;
import dev.midelix.fragmentum.api.common.color.ARGB;
import dev.midelix.fragmentum.api.common.color.ColorsKt;

import net.minecraft.client.Camera;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.util.Mth;

import org.joml.Matrix4f;

/**
 * Renders a full-sky spiral-arm blizzard vortex.
 *
 * <p>The sky is filled with rotating spiral arms — like a galaxy. Each arm
 * spirals from the centre out to a wide outer ring. Gaps between arms fade
 * to transparent. Drawn with additive blending while it rains in the ice maze.
 */
public final class BlizzardVortexRenderer {

    // Arm count — more feels like a galaxy
    private static final int    MAIN_ARMS   = 4;   // 4 primary spiral arms
    private static final int    SEC_ARMS    = 3;   // 3 counter-rotating faint arms
    private static final int    SEGMENTS    = 200;  // samples per arm (high = smooth)

    // Spiral geometry
    private static final float  TURNS       = 2.2f; // how many full turns from centre to edge
    private static final float  MAX_RADIUS  = 200f; // sky ring radius at outer edge
    private static final float  MIN_RADIUS  = 0f;   // inner radius (0 = reaches centre)
    private static final float  SKY_Y       = 64f;  // flat band height

    // Width of each arm strip (perpendicular)
    private static final float  RIBBON_HALF     = 14f;
    private static final float  SEC_RIBBON_HALF = 7f;

    // Rotation speeds in turns per second
    private static final float  MAIN_RPM   = 0.048f;
    private static final float  SEC_RPM    = 0.085f;

    // Alpha levels
    private static final float  MAIN_ALPHA     = 0.33f;
    private static final float  SEC_ALPHA      = 0.14f;

    // Base colour
    public static final ARGB COLOR = ColorsKt.argbOf(1.00f, 0.78f, 0.89f, 1.00f);

    // Fade timing
    private static final float FADE_SEC = 5.0f;

    public static final BlizzardVortexRenderer INSTANCE = new BlizzardVortexRenderer();

    private BlizzardVortexRenderer() {}

    private float fadeAlpha = 0.0f;
    private long  lastMs    = -1L;

    // -------------------------------------------------------------------------

    public void render(float partialTick, Camera camera, ClientLevel level) {
        final long now = System.currentTimeMillis();
        // The first call measures from itself, so the first frame has a dt of zero.
        if (lastMs < 0) lastMs = now;
        // Caps the step at 50 ms, so after a pause or a long hitch the fade advances at most 0.01
        // per frame instead of jumping straight to full or zero.
        final float dt = Math.min((now - lastMs) / 1000f, 0.05f);
        lastMs = now;

        final boolean active = this.isActive(level, camera.getBlockPosition());
        // The fade is linear and takes FADE_SEC to cross the whole 0..1 range, so it is 5 seconds
        // in either direction, and a reversal partway through starts from the current level.
        this.fadeAlpha = active
                ? Math.min(1.0f, this.fadeAlpha + dt / FADE_SEC)
                : Math.max(0.0f, this.fadeAlpha - dt / FADE_SEC);
        // Below this the alpha bytes would round to almost nothing, so the frame skips setting GL
        // state and uploading 1400 quads.
        if (this.fadeAlpha < 0.002f) return;

        // Game ticks times 0.05 gives seconds at 20 ticks per second, so the RPM constants really
        // are turns per second. With MAIN_RPM the main arms take about 21 seconds per turn.
        final float t = (level.getGameTime() + partialTick) * 0.05f;

        RenderSystem.enableBlend();
        // SRC_ALPHA with ONE is additive blending, so overlapping arms brighten the sky and never
        // darken it, and vertices with zero alpha add nothing.
        RenderSystem.blendFunc(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE);
        // Depth is tested but not written, so terrain can still hide the band while the
        // transparent strips never hide each other.
        RenderSystem.depthMask(false);
        RenderSystem.enableDepthTest();
        // Culling is off because both faces of the flat band have to show, whatever order the
        // strip vertices wind in.
        RenderSystem.disableCull();
        RenderSystem.setShader(GameRenderer::getPositionColorShader);
        RenderSystem.setShaderColor(1f, 1f, 1f, 1f);

        final PoseStack ps = new PoseStack();
        final Matrix4f  mat = ps.last().pose();

        final Tesselator  tess = Tesselator.getInstance();
        final BufferBuilder buf = tess.begin(VertexFormat.Mode.QUADS, DefaultVertexFormat.POSITION_COLOR);

        // ── Main spiral arms ──────────────────────────────────────────────────
        final float mainRot = t * MAIN_RPM * (float)(Math.PI * 2.0);
        for (int a = 0; a < MAIN_ARMS; ++a) {
            // Evenly space arms around 360°
            final float phase = a * (float)(Math.PI * 2.0) / MAIN_ARMS;
            this.emitArm(buf, mat, mainRot + phase, SKY_Y,
                    MIN_RADIUS, MAX_RADIUS, RIBBON_HALF,
                    MAIN_ALPHA * this.fadeAlpha,
                    COLOR.getRed(), COLOR.getGreen(), COLOR.getBlue(),
                    t, +1);
        }

        // ── Secondary counter-rotating ghost arms ──────────────────────────
        final float secRot = -t * SEC_RPM * (float)(Math.PI * 2.0);
        for (int a = 0; a < SEC_ARMS; ++a) {
            // The 0.4 rad offset keeps the secondary arms from starting exactly on top of a main
            // arm.
            final float phase = a * (float)(Math.PI * 2.0) / SEC_ARMS + 0.4f;
            // Sits a little lower than the main band (64) with 55% of the radius, so the ghost
            // arms stay inside the main spiral.
            this.emitArm(buf, mat, secRot + phase, 54.4f,
                    MIN_RADIUS, MAX_RADIUS * 0.55f, SEC_RIBBON_HALF,
                    SEC_ALPHA * this.fadeAlpha,
                    Math.min(1f, COLOR.getRed()   + 0.08f),
                    Math.min(1f, COLOR.getGreen() + 0.05f),
                    COLOR.getBlue(),
                    t, -1);
        }

        // All arms of both sets share one buffer and one draw call, so every arm has to use the
        // same vertex format and blend state.
        BufferUploader.drawWithShader(buf.buildOrThrow());

        // Restores the state that was changed above. Depth test stays enabled, and the shader
        // colour is reset in case something changed it mid-draw.
        RenderSystem.enableCull();
        RenderSystem.depthMask(true);
        RenderSystem.defaultBlendFunc();
        RenderSystem.disableBlend();
        RenderSystem.setShaderColor(1f, 1f, 1f, 1f);
    }

    // -------------------------------------------------------------------------
    // Emit one spiral arm as a series of quad strips (both sides faded)
    // -------------------------------------------------------------------------

    private void emitArm(final BufferBuilder buf, final Matrix4f mat,
                         final float phase,
                         final float skyY,
                         final float minR, final float maxR,
                         final float halfW,
                         final float peakAlpha,
                         final float cr, final float cg, final float cb,
                         final float t,
                         final float rotSign) {
        // Arm colour is constant, so it is converted to 0..255 once, and only alpha changes per
        // vertex.
        final int ri = f2i(cr), gi = f2i(cg), bi = f2i(cb);

        // Centre-line points, edge offsets and alpha for each sample
        final float[] cx  = new float[SEGMENTS + 1];
        final float[] cz  = new float[SEGMENTS + 1];
        final float[] ex  = new float[SEGMENTS + 1]; // edge offset x
        final float[] ez  = new float[SEGMENTS + 1]; // edge offset z
        final float[] alph = new float[SEGMENTS + 1];

        for (int i = 0; i <= SEGMENTS; ++i) {
            // With SEGMENTS = 200 there are 201 samples, so both the centre (s=0) and the outer
            // tip (s=1) are included.
            final float s = (float)i / SEGMENTS; // 0=centre, 1=outer tip
            // Radius grows along a power curve from minR to maxR
            final float r     = minR + (maxR - minR) * (float)Math.pow(s, 0.78);
            // Angle: directly proportional to parameter — spiral arises naturally
            final float theta = phase + s * TURNS * (float)(Math.PI * 2.0);

            // With minR 0 the first sample sits at the origin and has zero radius there.
            cx[i] = r * Mth.cos(theta);
            cz[i] = r * Mth.sin(theta);

            // Edge offset along the radius, across the arm
            ex[i] =  Mth.cos(theta) * halfW;
            ez[i] =  Mth.sin(theta) * halfW;

            // Alpha: fade at both ends, bright in middle, with streak variation
            final float fade    = Mth.sin(s * (float)Math.PI);         // always 0 at ends
            // Ranges from 0.1 to 1.0. rotSign sends the streak pattern of counter-rotating arms
            // the opposite way along the arm.
            final float streak  = 0.55f + 0.45f * Mth.sin(s * (float)Math.PI * 9.0f + t * 2.8f * rotSign);
            // Fades out toward the outer edge (s→1)
            final float radialFade = (1.0f - s) * (1.0f - s) * (1.0f - s);
            // Every factor is already non-negative, so this clamp only guards against rounding.
            alph[i] = Math.max(0f, peakAlpha * fade * streak * radialFade);
        }

        // Emit quads between consecutive samples
        for (int i = 0; i < SEGMENTS; ++i) {
            final float a0 = alph[i];
            final float a1 = alph[i + 1];
            final int ac0 = f2i(a0), ac1 = f2i(a1);
            // Outer-edge alpha is always zero, so each arm fades sideways from its centre line to
            // nothing.
            final int z = 0;

            // Two quads per segment: [-e0, -e1, c1, c0] and [c0, c1, +e1, +e0]
            // Left half (transparent edge → centre alpha):
            buf.addVertex(mat, cx[i]   - ex[i],   skyY, cz[i]   - ez[i])  .setColor(ri, gi, bi, z);
            buf.addVertex(mat, cx[i+1] - ex[i+1], skyY, cz[i+1] - ez[i+1]).setColor(ri, gi, bi, z);
            buf.addVertex(mat, cx[i+1],           skyY, cz[i+1])           .setColor(ri, gi, bi, ac1);
            buf.addVertex(mat, cx[i],             skyY, cz[i])             .setColor(ri, gi, bi, ac0);
            // Right half (centre alpha → transparent edge):
            buf.addVertex(mat, cx[i],             skyY, cz[i])             .setColor(ri, gi, bi, ac0);
            buf.addVertex(mat, cx[i+1],           skyY, cz[i+1])           .setColor(ri, gi, bi, ac1);
            buf.addVertex(mat, cx[i+1] + ex[i+1], skyY, cz[i+1] + ez[i+1]).setColor(ri, gi, bi, z);
            buf.addVertex(mat, cx[i]   + ex[i],   skyY, cz[i]   + ez[i])  .setColor(ri, gi, bi, z);
        }
    }

    /**
     * Clamps before casting, so values out of range or above 1 land in 0..255.
     */
    private static int f2i(final float v) {
        return (int) Mth.clamp(v * 255f, 0f, 255f);
    }

    private boolean isActive(final ClientLevel level, final BlockPos pos) {
        // The rain check comes first and skips the biome lookup entirely in dry weather.
        if (!level.isRaining()) return false;
        return level.getBiome(pos).is(Aquamirae.id("ice_maze"));
    }
}
