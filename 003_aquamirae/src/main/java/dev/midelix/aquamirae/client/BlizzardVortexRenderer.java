package dev.midelix.aquamirae.client;

import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.systems.RenderSystem;

import dev.midelix.fragmentum.api.common.color.ARGB;
import dev.midelix.fragmentum.api.common.color.ColorsKt;

import net.minecraft.class_2338;
import net.minecraft.class_286;
import net.minecraft.class_287;
import net.minecraft.class_289;
import net.minecraft.class_290;
import net.minecraft.class_293;
import net.minecraft.class_2960;
import net.minecraft.class_3532;
import net.minecraft.class_4184;
import net.minecraft.class_4587;
import net.minecraft.class_638;
import net.minecraft.class_757;

import org.joml.Matrix4f;

/**
 * Whirlpool sky vortex — draws a slowly-rotating spiral arrangement of
 * quads in the sky to simulate a rotating storm sky.
 *
 * <h2>Technique</h2>
 * Each vortex arm is a spiral-band mesh: a series of quads arranged along
 * a spiral arc, drawn with the position-color shader and additive blending.
 * The vortex fades in and out while it is raining in the Ice Maze biome.
 */
public final class BlizzardVortexRenderer {

    public static final BlizzardVortexRenderer INSTANCE = new BlizzardVortexRenderer();
    private BlizzardVortexRenderer() {}

    // ── Geometry ──────────────────────────────────────────────────────────────
    private static final int   MAIN_ARMS   = 4;   // Thick main arms
    private static final int   SEC_ARMS    = 3;   // Grazing light bands
    private static final int   SEGMENTS    = 200;
    private static final float TURNS       = 2.2f;

    private static final float MAX_RADIUS  = 200f; // ~200 blocks
    private static final float MIN_RADIUS  = 0f;   // Full from center

    private static final float SKY_Y       = 64f;
    private static final float RIBBON_HALF = 14f;  // Thick power-band
    private static final float SEC_RIBBON_HALF = 7f; // Thinner filament arms

    private static final float MAIN_RPM    = 0.048f;
    private static final float SEC_RPM     = 0.085f;

    private static final float MAIN_ALPHA  = 0.33f;
    private static final float SEC_ALPHA   = 0.14f;
    public static final ARGB COLOR        = ColorsKt.argbOf(1.0f, 0.78f, 0.89f, 1.0f); // Pale icy white
    private static final float  FADE_SEC    = 5f;

    // ── State ─────────────────────────────────────────────────────────────────
    private float    fadeAlpha = 0f;
    /**
     * -1 marks that no frame has been seen yet, so the first frame gets dt = 0.
     */
    private long     lastMs    = -1L;

    // ── Entry point ───────────────────────────────────────────────────────────

    public void render(float partialTick, class_4184 camera, class_638 level) {

        // ── Time ────────────────────────────────────────────────────────
        final long now = System.currentTimeMillis();
        if (lastMs < 0) lastMs = now;
        // Capped at 0.05 s, so a long stall moves the fade by at most 0.05 / 5 = 1% in one frame.
        final float dt = Math.min((now - lastMs) / 1000f, 0.05f);
        lastMs = now;

        // ── Active check ────────────────────────────────────────────────
        final boolean shouldShow = isActive(level, camera.method_19328());
        // A full fade in or out takes FADE_SEC = 5 s of summed dt. At 60 fps that is about 300
        // frames.
        fadeAlpha = shouldShow
                ? Math.min(1f, fadeAlpha + dt / FADE_SEC)
                : Math.max(0f, fadeAlpha - dt / FADE_SEC);

        // Nearly invisible, so the frame skips all GL state changes and drawing.
        if (fadeAlpha < 0.002f) return;

        // Scaled by 0.05. A full main-arm turn takes 1 / 0.048 ≈ 20.8 units of t, and a secondary
        // turn takes 1 / 0.085 ≈ 11.8.
        final float t = (level.method_8510() + partialTick) * 0.05f;

        // ── GL state ─────────────────────────────────────────────────────
        RenderSystem.enableBlend();
        // Additive blending: overlapping arms brighten and draw order does not matter. The depth
        // mask is off so the ribbons never hide each other, while the depth test stays on.
        RenderSystem.blendFunc(
                GlStateManager.class_4535.SRC_ALPHA,
                GlStateManager.class_4534.ONE);
        RenderSystem.depthMask(false);
        RenderSystem.enableDepthTest();
        // Culling is off because the flat ribbons must show whichever side faces the camera.
        RenderSystem.disableCull();
        RenderSystem.setShader(class_757::method_34540);
        RenderSystem.setShaderColor(1f, 1f, 1f, 1f);

        // ── PoseStack: identity — sky coords are absolute ────────────────
        final class_4587 ps = new class_4587();
        // The identity pose is used, so vertex coordinates go to the buffer untransformed.
        final Matrix4f  mat = ps.method_23760().method_23761();

        final class_289 tess = class_289.method_1348();
        final class_287 buf = tess.method_1349();
        // Every arm is written into this one buffer and drawn by the single call after both loops.
        buf.method_1328(class_293.class_5596.field_27382, class_290.field_1576);

        // Main arms (wider bands)
        final float mainRot = t * MAIN_RPM * (float) Math.PI * 2f;
        for (int arm = 0; arm < MAIN_ARMS; arm++) {
            float phaseOffset = arm * (float) Math.PI * 2f / MAIN_ARMS;
            emitArm(buf, mat, mainRot + phaseOffset, SKY_Y, MIN_RADIUS, MAX_RADIUS,
                    RIBBON_HALF, MAIN_ALPHA * fadeAlpha, COLOR.getRed(), COLOR.getGreen(), COLOR.getBlue(), t, 1f);
        }

        // Secondary arms (delicate counter-rotating filaments)
        final float secRot = -t * SEC_RPM * (float) Math.PI * 2f;
        for (int arm = 0; arm < SEC_ARMS; arm++) {
            // The 0.4 rad shift moves the secondary arms off the main arms' starting angles.
            float phaseOffset = arm * (float) Math.PI * 2f / SEC_ARMS + 0.4f;
            // Drawn 9.6 below the main layer, out to 200 × 0.55 = 110. The streaks run the
            // opposite way (rotDir -1).
            emitArm(buf, mat, secRot + phaseOffset, SKY_Y - 9.6f, 0f, MAX_RADIUS * 0.55f,
                    SEC_RIBBON_HALF, SEC_ALPHA * fadeAlpha, 
                    Math.min(1f, COLOR.getRed() + 0.08f), 
                    Math.min(1f, COLOR.getGreen() + 0.05f), 
                    COLOR.getBlue(), t, -1f);
        }

        class_286.method_43433(buf.method_1326());

        // ── Cleanup ──────────────────────────────────────────────────────
        RenderSystem.enableCull();
        RenderSystem.depthMask(true);
        RenderSystem.defaultBlendFunc();
        RenderSystem.disableBlend();
        RenderSystem.setShaderColor(1f, 1f, 1f, 1f);
    }

    // ── Arm geometry ──────────────────────────────────────────────────────────

    private void emitArm(class_287 buf, Matrix4f mat,
                          float baseTheta, float drawY,
                          float minR, float maxR, float ribbonHalf, float peakAlpha,
                          float cr, float cg, float cb, float time, float rotDir) {

        final int rgb = f2i(cr), gchan = f2i(cg), bchan = f2i(cb);

        // 201 sample points bound 200 segments; index s + 1 is read for every segment.
        float[] px = new float[SEGMENTS + 1];
        float[] pz = new float[SEGMENTS + 1];
        float[] nx = new float[SEGMENTS + 1];
        float[] nz = new float[SEGMENTS + 1];
        float[] al = new float[SEGMENTS + 1];

        for (int s = 0; s <= SEGMENTS; s++) {
            float f  = s / (float) SEGMENTS;
            
            // Non-linear radius distribution along the arm
            float r  = minR + (maxR - minR) * (float) Math.pow(f, 0.78);
            // The arm wraps TURNS = 2.2 times, so th spans about 13.8 rad.
            float th = baseTheta + f * TURNS * (float) Math.PI * 2f;

            px[s] = r * class_3532.method_15362(th);
            pz[s] = r * class_3532.method_15374(th);

            // Radial normal for ribbon expansion, across the arm
            nx[s] =  class_3532.method_15362(th) * ribbonHalf;
            nz[s] =  class_3532.method_15374(th) * ribbonHalf;

            // Smooth spiral envelope + dynamic streak pattern
            float envelope = class_3532.method_15374(f * (float) Math.PI);
            
            // Propagating streaks along the arm length
            float streak = 0.55f + 0.45f * class_3532.method_15374(f * (float) Math.PI * 9f + time * 2.8f * rotDir);
            
            // Fade toward the outer edge to create a pointed, natural wisp
            float tipFade = (1.0f - f) * (1.0f - f) * (1.0f - f);
            
            // Both sin(πf) and (1-f)³ pull alpha to 0 at the ends. At f = 0.5, alpha is at most
            // 0.125 × peakAlpha, because streak lies between 0.1 and 1.
            al[s] = Math.max(0f, peakAlpha * envelope * streak * tipFade);
        }

        for (int s = 0; s < SEGMENTS; s++) {
            float a0i = al[s],  a1i = al[s+1];
            int rc0 = f2i(a0i), rc1 = f2i(a1i);

            // Inner half of the ribbon (transparent edge to opaque center line)
            buf.method_22918(mat, px[s]-nx[s], drawY, pz[s]-nz[s]).method_1336(rgb,gchan,bchan,0).method_1344();
            buf.method_22918(mat, px[s+1]-nx[s+1], drawY, pz[s+1]-nz[s+1]).method_1336(rgb,gchan,bchan,0).method_1344();
            buf.method_22918(mat, px[s+1], drawY, pz[s+1]).method_1336(rgb,gchan,bchan,rc1).method_1344();
            buf.method_22918(mat, px[s], drawY, pz[s]).method_1336(rgb,gchan,bchan,rc0).method_1344();

            // Outer half of the ribbon (center line to transparent edge)
            buf.method_22918(mat, px[s], drawY, pz[s]).method_1336(rgb,gchan,bchan,rc0).method_1344();
            buf.method_22918(mat, px[s+1], drawY, pz[s+1]).method_1336(rgb,gchan,bchan,rc1).method_1344();
            buf.method_22918(mat, px[s+1]+nx[s+1], drawY, pz[s+1]+nz[s+1]).method_1336(rgb,gchan,bchan,0).method_1344();
            buf.method_22918(mat, px[s]+nx[s], drawY, pz[s]+nz[s]).method_1336(rgb,gchan,bchan,0).method_1344();
        }
    }

    /**
     * Clamped to 0–255 before the cast so out-of-range colour or alpha values cannot wrap.
     */
    private static int f2i(float f) {
        return (int) class_3532.method_15363(f * 255.0f, 0f, 255f);
    }

    /**
     * Rain is checked first. The biome is matched by the id "aquamirae:ice_maze", not
     * AquamiraeRegion.ICE_MAZE, so both must stay in step.
     */
    private boolean isActive(class_638 level, class_2338 camPos) {
        if (!level.method_8419()) return false;
        return level.method_23753(camPos)
                .method_40226(new class_2960("aquamirae", "ice_maze"));
    }
}
