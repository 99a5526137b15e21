/*
 * Draws a slowly turning spiral of translucent ribbons at a fixed height while m_46471_ holds and
 * the camera is in the aquamirae:ice_maze biome. render runs each frame. It eases a fade value
 * toward 1 or 0 over about five seconds of wall-clock time and sets additive blending. Then it has
 * emitArm add four main arms and three thinner, counter-rotating arms to one quad batch, which it
 * uploads once. emitArm samples 201 points per arm and builds two quads per segment, with alpha 0
 * on their outer edges.
 */
package dev.midelix.aquamirae.client;

import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.BufferUploader;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexFormat;

import dev.midelix.fragmentum.api.common.color.ARGB;
import dev.midelix.fragmentum.api.common.color.ColorsKt;

import net.minecraft.client.Camera;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

import org.joml.Matrix4f;

public final class BlizzardVortexRenderer {

    private static final int MAIN_ARMS = 4;
    private static final int SEC_ARMS = 3;

    /**
     * Each segment becomes two quads (8 vertices), so one frame sends (4 + 3) × 200 × 8 = 11200
     * vertices.
     */
    private static final int SEGMENTS = 200;
    private static final float TURNS = 2.2f;
    private static final float MAX_RADIUS = 200f;
    private static final float MIN_RADIUS = 0f;
    private static final float SKY_Y = 64f;
    private static final float RIBBON_HALF = 14f;
    private static final float SEC_RIBBON_HALF = RIBBON_HALF * 0.50f;
    private static final float MAIN_RPM = 0.048f;
    private static final float SEC_RPM = 0.085f;
    private static final float MAIN_ALPHA = 0.33f;
    private static final float SEC_ALPHA = 0.14f;

    public static final ARGB COLOR = ColorsKt.argbOf(1F, 0.78F, 0.89F, 1F);

    private static final float FADE_SEC = 5.0f;

    public static final BlizzardVortexRenderer INSTANCE = new BlizzardVortexRenderer();

    /**
     * Fade level kept between frames in the range 0 to 1; lastMs stays -1 until the first render
     * call seeds it.
     */
    private float fadeAlpha = 0f;
    private long lastMs = -1L;

    private BlizzardVortexRenderer() {}

    public void render(float partialTick, Camera camera, ClientLevel level) {
        final long now = System.currentTimeMillis();
        if (lastMs < 0) lastMs = now;
        // dt is capped at 0.05 s, so a stall moves the fade by at most 0.01. At 60 fps dt ≈
        // 0.0167, and a full fade takes about 300 frames, or 5 s.
        final float dt = Math.min((now - lastMs) / 1000f, 0.05f);
        lastMs = now;

        final boolean active = isActive(level, camera.m_90588_());
        fadeAlpha = active
                ? Math.min(1f, fadeAlpha + dt / FADE_SEC)
                : Math.max(0f, fadeAlpha - dt / FADE_SEC);
        // Skips all state changes and vertex work once the fade is effectively gone.
        if (fadeAlpha < 0.002f) return;

        // The 0.05 scale makes 20 units of m_46467_ one unit of t; with MAIN_RPM 0.048 a main arm
        // completes a turn every 1 / 0.048 ≈ 20.8 units of t.
        final float t = (level.m_46467_() + partialTick) * 0.05f;

        RenderSystem.enableBlend();
        // SRC_ALPHA with ONE adds ribbon colour onto the scene, so overlapping arms brighten. With
        // depth writes off, the ribbons hide nothing drawn later, but the depth test still lets
        // terrain cover them. Culling is off so both faces show.
        RenderSystem.blendFunc(
                GlStateManager.SourceFactor.SRC_ALPHA,
                GlStateManager.DestFactor.ONE);
        RenderSystem.depthMask(false);
        RenderSystem.enableDepthTest();
        RenderSystem.disableCull();
        RenderSystem.setShader(GameRenderer::m_172811_);
        RenderSystem.setShaderColor(1, 1, 1, 1);

        // A fresh PoseStack holds the identity matrix, so emitArm's coordinates reach the buffer
        // unchanged.
        final PoseStack ps = new PoseStack();
        final Matrix4f mat = ps.m_85850_().m_252922_();
        final Tesselator tess = Tesselator.m_85913_();
        final BufferBuilder buf = tess.m_85915_();
        buf.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85815_);

        // --- BRAZOS PRINCIPALES ---
        final float mainRot = t * MAIN_RPM * 6.2831855F;
        for (int a = 0; a < MAIN_ARMS; a++) {
            final float phase = a * 6.2831855F / MAIN_ARMS;
            emitArm(buf, mat, mainRot + phase, SKY_Y,
                    MIN_RADIUS, MAX_RADIUS, RIBBON_HALF,
                    MAIN_ALPHA * fadeAlpha,
                    COLOR.getRed(), COLOR.getGreen(), COLOR.getBlue(),
                    t, 1f);
        }

        // --- BRAZOS SECUNDARIOS (sentido contrario, más finos, un poco más bajos) ---
        final float secRot = -t * SEC_RPM * 6.2831855F;
        for (int a = 0; a < SEC_ARMS; a++) {
            // Three arms 2π/3 apart plus 0.4 rad. They sit at height 54.4 and reach radius 110,
            // and rotSign -1 also reverses their streak scroll.
            final float phase = a * 6.2831855F / SEC_ARMS + 0.4f;
            emitArm(buf, mat, secRot + phase, SKY_Y * 0.85f,
                    MIN_RADIUS, MAX_RADIUS * 0.55f, SEC_RIBBON_HALF,
                    SEC_ALPHA * fadeAlpha,
                    Math.min(1f, COLOR.getRed() + 0.08f), Math.min(1f, COLOR.getGreen() + 0.05f), COLOR.getBlue(),
                    t, -1f);
        }

        // Everything goes out in this single upload; the resets below must follow so later
        // rendering gets culling, depth writes and default blending back.
        BufferUploader.m_231202_(buf.m_231175_());

        RenderSystem.enableCull();
        RenderSystem.depthMask(true);
        RenderSystem.defaultBlendFunc();
        RenderSystem.disableBlend();
        RenderSystem.setShaderColor(1, 1, 1, 1);
    }

    private void emitArm(BufferBuilder buf, Matrix4f mat,
            float phase, float skyY,
            float minR, float maxR,
            float halfW, float peakAlpha,
            float cr, float cg, float cb,
            float t, float rotSign) {

        final int ri = (int) f2i(cr),
                gi = (int) f2i(cg),
                bi = (int) f2i(cb);

        // Precalcular puntos del listón (coordenadas globales)
        // cx, cz = centro; ex, ez = vector de expansión perpendicular
        final float[] cx = new float[SEGMENTS + 1];
        final float[] cz = new float[SEGMENTS + 1];
        final float[] ex = new float[SEGMENTS + 1];
        final float[] ez = new float[SEGMENTS + 1];
        final float[] alph = new float[SEGMENTS + 1];

        for (int si = 0; si <= SEGMENTS; si++) {
            final float s = si / (float) SEGMENTS;

            // Radio con curva suave
            final float r = minR + (maxR - minR) * (float) Math.pow(s, 0.78);
            // With TURNS at 2.2, each arm winds 2.2 full turns from center (s = 0) to tip (s = 1).
            final float theta = phase + s * TURNS * 6.2831855F;

            cx[si] = r * Mth.m_14089_(theta);
            cz[si] = r * Mth.m_14031_(theta);

            // Expansión perpendicular a la tangente (para dar volumen al listón)
            ex[si] = Mth.m_14089_(theta) * halfW;
            // The offset lies along (cos θ, sin θ) scaled by halfW, so each ribbon edge sits halfW
            // from the center line.
            ez[si] = Mth.m_14031_(theta) * halfW;

            // Alpha modulada: fade en extremos + bandas de viento irregulares
            final float fade = Mth.m_14031_(s * 3.1415927F); // fade centro + extremos
            // streak ranges from 0.1 to 1, giving 4.5 bright bands along the arm that slide over
            // time in the direction set by rotSign.
            final float streak = 0.55f + 0.45f * Mth.m_14031_(s * 3.1415927F * 9f + t * 2.8f * rotSign);
            final float radialFade = (1.0f - s) * (1.0f - s) * (1.0f - s); // fade hacia borde exterior
            // At s = 0.5, fade is 1 and radialFade is 0.125, so a fully faded-in main arm peaks
            // near 0.33 × 0.125 ≈ 0.041 there; both ends get alpha 0.
            alph[si] = Math.max(0f, peakAlpha * fade * streak * radialFade);
        }

        for (int si = 0; si < SEGMENTS; si++) {
            final float a0 = alph[si], a1 = alph[si + 1];
            final int ac0 = (int) f2i(a0), ac1 = (int) f2i(a1);

            // Borde izquierdo (borde exterior a alpha=0)
            buf.m_252986_(mat, cx[si] - ex[si], skyY, cz[si] - ez[si]).m_6122_(ri, gi, bi, 0).m_5752_();
            buf.m_252986_(mat, cx[si + 1] - ex[si + 1], skyY, cz[si + 1] - ez[si + 1]).m_6122_(ri, gi, bi, 0).m_5752_();
            // Centro (máx alpha)
            buf.m_252986_(mat, cx[si + 1], skyY, cz[si + 1]).m_6122_(ri, gi, bi, ac1).m_5752_();
            buf.m_252986_(mat, cx[si], skyY, cz[si]).m_6122_(ri, gi, bi, ac0).m_5752_();

            // Mitad derecha (centro → borde exterior a alpha=0)
            buf.m_252986_(mat, cx[si], skyY, cz[si]).m_6122_(ri, gi, bi, ac0).m_5752_();
            buf.m_252986_(mat, cx[si + 1], skyY, cz[si + 1]).m_6122_(ri, gi, bi, ac1).m_5752_();
            buf.m_252986_(mat, cx[si + 1] + ex[si + 1], skyY, cz[si + 1] + ez[si + 1]).m_6122_(ri, gi, bi, 0).m_5752_();
            buf.m_252986_(mat, cx[si] + ex[si], skyY, cz[si] + ez[si]).m_6122_(ri, gi, bi, 0).m_5752_();
        }
    }

    /**
     * Maps 0..1 to 0..255, clamps, then truncates: 0.78 gives 198.9, stored as 198.
     */
    private static int f2i(float v) {
        return (int) Mth.m_14036_(v * 255f, 0f, 255f);
    }

    private boolean isActive(ClientLevel level, BlockPos pos) {
        // Returns false without looking up the biome while m_46471_ is false.
        if (!level.m_46471_()) return false;

        final var biome = level.m_204166_(pos);
        final var key = new ResourceLocation("aquamirae", "ice_maze");
        return biome.m_203373_(key);
    }

}
