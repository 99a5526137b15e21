package dev.midelix.aquamirae.client;

import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.systems.RenderSystem;

import dev.midelix.aquamirae.registry.tags.AquamiraeBiomeTags;
import dev.midelix.fragmentum.api.common.color.ARGB;
import dev.midelix.fragmentum.api.common.color.ColorsKt;

import net.minecraft.class_2338;
import net.minecraft.class_286;
import net.minecraft.class_287;
import net.minecraft.class_289;
import net.minecraft.class_290;
import net.minecraft.class_293;
import net.minecraft.class_3532;
import net.minecraft.class_4184;
import net.minecraft.class_4587;
import net.minecraft.class_638;
import net.minecraft.class_757;

import org.joml.Matrix4f;

/**
 * Procedural blizzard sky vortex: long, curved ice ribbons drawn as a flat
 * layer above the camera, with bright bands that scroll along their length.
 * All shapes are analytic curves — no noise textures.
 *
 * Main arms: 4 wide spiral ribbons winding outward from the centre.
 * Secondary arms: 3 thinner, lower ribbons counter-rotating for depth.
 * The vortex fades in while it is raining in the ice maze biome and
 * fades out otherwise.
 */
public final class BlizzardVortexRenderer {

    // Number of main ribbons.
    private static final int   MAIN_ARMS    = 4;
    // Number of secondary ribbons.
    private static final int   SEC_ARMS     = 3;
    // Polyline segments along each ribbon (smoothness vs cost).
    private static final int   SEGMENTS     = 200;
    // Total turns from inner to outer end of each ribbon.
    private static final float TURNS        = 2.2f;
    // Ribbon extent in world blocks.
    private static final float MAX_RADIUS   = 200.0f;
    private static final float MIN_RADIUS   = 0.0f;
    // Altitude above camera.
    private static final float SKY_Y        = 64.0f;
    // Ribbon half-width in blocks.
    private static final float RIBBON_HALF  = 14.0f;
    private static final float SEC_RIBBON_HALF = 7.0f;
    // Rotation speed of main arms (revolutions per second).
    private static final float MAIN_RPM     = 0.048f;
    // Secondary arms rotate counter to the mains.
    private static final float SEC_RPM      = 0.085f;
    // Peak alpha of main ribbons.
    private static final float MAIN_ALPHA   = 0.33f;
    // Secondary ribbons are softer.
    private static final float SEC_ALPHA    = 0.14f;
    // Blizzard colour (theme anchor).
    public static final ARGB COLOR = ColorsKt.argbOf(1.0f, 0.78f, 0.89f, 1.00f);
    private static final float FADE_SEC     = 5.0f;

    public static final BlizzardVortexRenderer INSTANCE = new BlizzardVortexRenderer();

    private float fadeAlpha = 0f;
    private long  lastMs    = -1L;

    private BlizzardVortexRenderer() {}

    /**
     * Draws the vortex each frame; the fade and the strip are driven by wall-clock time, so they
     * do not depend on tick rate.
     */
    public void render(float partialTick, class_4184 camera, class_638 level) {
        long now = System.currentTimeMillis();
        if (lastMs < 0) lastMs = now;
        // The frame step is capped at 50 ms, so a stall or the first frame cannot jump the fade
        // forward.
        float dt = Math.min((now - lastMs) / 1000f, 0.05f);
        lastMs = now;

        boolean active = isActive(level, camera.method_19328());
        // Fade moves linearly over FADE_SEC, so a full fade in or out takes about 5 seconds of
        // frames.
        fadeAlpha = active ? Math.min(1f, fadeAlpha + dt / FADE_SEC)
                           : Math.max(0f, fadeAlpha - dt / FADE_SEC);
        // Below this alpha nothing visible would be drawn, so the GL state changes and the vertex
        // upload are skipped.
        if (fadeAlpha < 0.002f) return;

        // Animation time runs at 0.05 units per tick, which is one unit per second at 20 ticks per
        // second, so the RPM constants are revolutions per second.
        float t = (level.method_8510() + partialTick) * 0.05f;

        RenderSystem.enableBlend();
        // Additive blending, so overlapping ribbons brighten; depth writes are off so the
        // transparent layer does not hide what is drawn after it.
        RenderSystem.blendFunc(GlStateManager.class_4535.SRC_ALPHA, GlStateManager.class_4534.ONE);
        RenderSystem.depthMask(false);
        RenderSystem.enableDepthTest();
        RenderSystem.disableCull();
        RenderSystem.setShader(class_757::method_34540);
        RenderSystem.setShaderColor(1f, 1f, 1f, 1f);

        class_4587 ps = new class_4587();
        // An identity pose stack, so vertices are in camera-relative space; SKY_Y is a height
        // above the camera, not a world height.
        Matrix4f mat = ps.method_23760().method_23761();

        class_287 buf = class_289.method_1348()
                .method_60827(class_293.class_5596.field_27382, class_290.field_1576);

        // ── Main arms ─────────────────────────────────────────────────
        float mainRot = t * MAIN_RPM * (float)(Math.PI * 2);
        // Arms are spaced evenly around the circle, 90° apart for four arms.
        for (int a = 0; a < MAIN_ARMS; a++) {
            float phase = a * (float)(Math.PI * 2) / MAIN_ARMS;
            emitArm(buf, mat, mainRot + phase,
                    SKY_Y, MIN_RADIUS, MAX_RADIUS,
                    RIBBON_HALF, MAIN_ALPHA * fadeAlpha,
                    COLOR.getRed(), COLOR.getGreen(), COLOR.getBlue(), t, +1f);
        }

        // ── Secondary arms ────────────────────────────────────────────
        float secRot = -t * SEC_RPM * (float)(Math.PI * 2);
        for (int a = 0; a < SEC_ARMS; a++) {
            // The 0.4 rad offset keeps the secondary arms off the main arms' angles; a negative
            // rotation makes them turn the other way.
            float phase = a * (float)(Math.PI * 2) / SEC_ARMS + 0.4f;
            emitArm(buf, mat, secRot + phase,
                    SKY_Y * 0.85f, MIN_RADIUS, MAX_RADIUS * 0.55f,
                    SEC_RIBBON_HALF, SEC_ALPHA * fadeAlpha,
                    Math.min(1f, COLOR.getRed()   + 0.08f),
                    Math.min(1f, COLOR.getGreen() + 0.05f),
                    COLOR.getBlue(), t, -1f);
        }

        // All arms go into one buffer and a single draw call.
        class_286.method_43433(buf.method_60800());

        // Restores the state changed above so rendering after this runs with the defaults.
        RenderSystem.enableCull();
        RenderSystem.depthMask(true);
        RenderSystem.defaultBlendFunc();
        RenderSystem.disableBlend();
        RenderSystem.setShaderColor(1f, 1f, 1f, 1f);
    }

    // ── Arm emitter ───────────────────────────────────────────────────

    private void emitArm(
            class_287 buf, Matrix4f mat,
            float phase, float skyY, float minR, float maxR,
            float halfW, float peakAlpha,
            float cr, float cg, float cb,
            float t, float rotSign) {

        int ri = f2i(cr), gi = f2i(cg), bi = f2i(cb);

        float[] cx    = new float[SEGMENTS + 1];
        float[] cz    = new float[SEGMENTS + 1];
        float[] ex    = new float[SEGMENTS + 1];
        float[] ez    = new float[SEGMENTS + 1];
        float[] alph  = new float[SEGMENTS + 1];

        // Each ribbon is sampled at SEGMENTS+1 points; s goes from 0 at the centre to 1 at the
        // outer tip.
        for (int si = 0; si <= SEGMENTS; si++) {
            float s     = (float) si / SEGMENTS;
            // The 0.78 exponent pushes samples outward quickly; s = 0.5 already gives about 58% of
            // the radius.
            float r     = minR + (maxR - minR) * (float) Math.pow(s, 0.78);
            float theta = phase + s * TURNS * (float)(Math.PI * 2);
            cx[si] = r * class_3532.method_15362(theta);
            cz[si] = r * class_3532.method_15374(theta);
            // The edge vector is the radial direction at theta, scaled to the
            // half-width, so the ribbon widens sideways to the arm.
            ex[si] =  class_3532.method_15362(theta) * halfW;
            ez[si] =  class_3532.method_15374(theta) * halfW;
            // Zero at both ends and one at the middle, so the ribbon has no hard caps.
            float fade   = class_3532.method_15374(s * (float) Math.PI);
            // Nine bright bands along the length, scrolling at a speed set by rotSign so the two
            // arm sets move opposite ways; streak stays within 0.1 to 1.0.
            float streak = 0.55f + 0.45f * class_3532.method_15374(s * (float)(Math.PI) * 9.0f
                                                   + t * 2.8f * rotSign);
            // A cubic falloff dims the outer part strongly; at s = 0.5 it is 0.125.
            float radialFade = (1f - s) * (1f - s) * (1f - s);
            alph[si] = Math.max(0f, peakAlpha * fade * streak * radialFade);
        }

        // Two quads per segment: one edge to the centre line, centre line to
        // the other edge; alpha drops to zero at the outer edges.
        for (int si = 0; si < SEGMENTS; si++) {
            float a0 = alph[si];
            float a1 = alph[si + 1];
            int ac0 = f2i(a0), ac1 = f2i(a1);

            // Edge vertices have zero alpha and centre vertices carry the computed alpha, so each
            // quad fades out across its width.
            buf.method_22918(mat, cx[si]-ex[si],    skyY, cz[si]-ez[si]    ).method_1336(ri,gi,bi,0);
            buf.method_22918(mat, cx[si+1]-ex[si+1],skyY, cz[si+1]-ez[si+1]).method_1336(ri,gi,bi,0);
            buf.method_22918(mat, cx[si+1],         skyY, cz[si+1]         ).method_1336(ri,gi,bi,ac1);
            buf.method_22918(mat, cx[si],           skyY, cz[si]           ).method_1336(ri,gi,bi,ac0);

            buf.method_22918(mat, cx[si],           skyY, cz[si]           ).method_1336(ri,gi,bi,ac0);
            buf.method_22918(mat, cx[si+1],         skyY, cz[si+1]         ).method_1336(ri,gi,bi,ac1);
            buf.method_22918(mat, cx[si+1]+ex[si+1],skyY, cz[si+1]+ez[si+1]).method_1336(ri,gi,bi,0);
            buf.method_22918(mat, cx[si]+ex[si],    skyY, cz[si]+ez[si]    ).method_1336(ri,gi,bi,0);
        }
    }

    /**
     * Maps 0..1 to a 0..255 channel, clamping values outside that range; 0.78 gives 198.
     */
    private static int f2i(float v) {
        return (int) class_3532.method_15363(v * 255f, 0f, 255f);
    }

    /**
     * Needs both rain in the level and a biome of the ice_maze tag at the camera; in any other
     * biome the vortex fades out.
     */
    private boolean isActive(class_638 level, class_2338 cam) {
        if (!level.method_8419()) return false;
        return level.method_23753(cam)
                .method_40220(AquamiraeBiomeTags.ICE_MAZE);
    }
}
