/*
 * Generic tessellator for spline bodies. Configuration methods set the width easing, textures,
 * crest, overlay layers and decorations. renderSegment then builds the tube between two baked
 * rings: one quad per ring segment for the base texture, two crest fins along the top and bottom
 * edges, and a repeat of the tube quads for each overlay layer. Scratch objects and a cached list
 * of face normals are shared across calls, so each quad is filled and emitted before the next one
 * starts. Subclasses drive the per-frame loop and use pushToRing, widthAt and packedLightAt to
 * place decorations.
 */
package dev.midelix.aquamirae.client.renderer.spline;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import dev.midelix.aquamirae.Aquamirae;
import dev.midelix.aquamirae.common.SplineBody;
import dev.midelix.fragmentum.api.common.color.ARGB;
import dev.midelix.fragmentum.api.common.color.ColorsKt;
import dev.midelix.fragmentum.api.common.easing.Ease;
import dev.midelix.fragmentum.api.common.easing.Easing;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.client.renderer.LightTexture;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LightLayer;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;
import org.joml.Matrix4f;
import org.joml.Quaternionf;
import org.joml.Vector3f;

public abstract class SplineBodyRenderer<T extends SplineBody, D extends BodyDecoration> {

    /**
     * Floor for tube lighting; maxLight raises each vertex's light per channel to at least this
     * value, so the body never renders fully dark.
     */
    private static final int MIN_LIGHT = LightTexture.m_109885_(0, 3);

    /**
     * Keyed by ring index; adding a second decoration at the same index replaces the first.
     */
    protected final Map<Integer, D> decorations = new HashMap<>();

    private float bodyWidth = 1f;
    private Ease widthEase = Easing.LINEAR;
    /**
     * Placeholder texture used until defineBodyTexture is called.
     */
    private ResourceLocation bodyTexture = Aquamirae.id("empty");
    private float bodyTextureRepeat = 1f;
    private boolean isUnshaded;

    @Nullable
    private CrestVisual crestVisual = null;

    private final List<BodyRenderLayer> renderLayers = new ArrayList<>();

    /**
     * Shared mutable buffers reused for every quad, which makes one renderer instance unsafe to
     * use for two tessellations at the same time; emitCrestQuad also overwrites ns.
     */
    private final VertexScratch vs = new VertexScratch();
    private final NormalScratch ns = new NormalScratch();
    private final UvScratch uvs = new UvScratch();

    /**
     * Face normals valid only for the segment count held in cachedRingSegments.
     */
    private final List<Vector3f> cachedFaceNormals = new ArrayList<>();
    /**
     * -1 matches no segment count, so the first call to faceNormals always builds the list.
     */
    private int cachedRingSegments = -1;

    ////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    /* Configuration */
    ////////////////////////////////////////////////////////////////////////////////////////////////////////////////////

    public void unshaded(boolean value) {
        this.isUnshaded = value;
    }

    public void defineWidth(float width, Ease ease) {
        this.bodyWidth = width;
        this.widthEase = ease;
    }

    public void defineBodyTexture(ResourceLocation texture, float repeat) {
        this.bodyTexture = texture;
        this.bodyTextureRepeat = repeat;
    }

    public void defineCrestVisual(CrestVisual crest) {
        this.crestVisual = crest;
    }

    public void addRenderLayer(BodyRenderLayer layer) {
        this.renderLayers.add(layer);
    }

    public void addDecoration(int bodyPosition, D decoration) {
        this.decorations.put(bodyPosition, decoration);
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    /* Rendering - specializing helpers */
    ////////////////////////////////////////////////////////////////////////////////////////////////////////////////////

    protected void pushToOrigin(PoseStack poseStack, Vec3 origin, Runnable body) {
        poseStack.m_85836_();
        poseStack.m_85837_(-origin.f_82479_, -origin.f_82480_, -origin.f_82481_);
        body.run();
        poseStack.m_85849_();
    }

    protected void pushToRing(PoseStack poseStack, SplineBody.BakedRing ring, Runnable body) {
        poseStack.m_85836_();
        // Translates to the ring centre before rotating, so the body's geometry is expressed in
        // the ring's local frame.
        poseStack.m_252880_(ring.getPosition().x, ring.getPosition().y, ring.getPosition().z);
        final var orientation = ring.getOrientation();
        // The orientation's first row is negated before the rotation is extracted, and the
        // quaternion is normalized, so any scale in the matrix is not applied to decorations.
        final var rotation = new Matrix4f(
                -orientation.m00(), -orientation.m01(), -orientation.m02(), 0,
                orientation.m10(), orientation.m11(), orientation.m12(), 0,
                orientation.m20(), orientation.m21(), orientation.m22(), 0,
                0, 0, 0, 1
        ).getUnnormalizedRotation(new Quaternionf()).normalize();
        poseStack.m_252781_(rotation);
        body.run();
        poseStack.m_85849_();
    }

    protected float widthAt(float tween) {
        // Body width times the eased tween; for example, bodyWidth 1 with an ease returning 0.25
        // gives a radius factor of 0.25.
        return this.bodyWidth * this.widthEase.apply(tween);
    }

    protected int packedLightAt(Level level, Vector3f position) {
        // When unshaded, light is sampled at a fixed high y in the same column instead of at the
        // ring's own height, so the ring's local depth does not darken the body.
        final var pos = BlockPos.m_274561_(position.x, this.isUnshaded ? 999d : position.y, position.z);
        return LightTexture.m_109885_(
                level.m_45517_(LightLayer.BLOCK, pos),
                level.m_45517_(LightLayer.SKY, pos));
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    /* Tessellation */
    ////////////////////////////////////////////////////////////////////////////////////////////////////////////////////

    protected void renderSegment(Level level, PoseStack poseStack, T body,
                                 SplineBody.BakedRing first, SplineBody.BakedRing second,
                                 MultiBufferSource source, int packedOverlay) {
        // The matrix is read once and used for every vertex of this segment, so callers must set
        // up the pose before calling.
        final var transform = poseStack.m_85850_().m_252922_();
        // Each end gets its own light; emitQuad applies light1 to the first ring's vertices and
        // light2 to the second's.
        final var light1 = maxLight(MIN_LIGHT, this.packedLightAt(level, first.getPosition()));
        final var light2 = maxLight(MIN_LIGHT, this.packedLightAt(level, second.getPosition()));
        final var white = ColorsKt.argbOf(0xFFFFFFFF);

        // Texture de base.
        final var baseConsumer = source.m_6299_(RenderType.m_110446_(this.bodyTexture));
        // The base pass always runs; it uses bodyTexture with bodyTextureRepeat along the body and
        // a white tint.
        this.emitTubeQuads(body, first, second, baseConsumer,
                transform, packedOverlay, light1, light2, this.bodyTextureRepeat, white);

        // Crête.
        if (this.crestVisual != null && first.getPosition() != null)
            this.renderCrestPass(first, second, transform, source, packedOverlay, light1, light2, white);

        // Overlays.
        for (final var layer : this.renderLayers) {
            final var layerColor = ColorsKt.argbOf(layer.getColor());
            final var layerRepeat = layer.getTextureRepeat();
            final var layerConsumer = source.m_6299_(layer.getRenderType(layer.getTexture()));
            this.emitTubeQuads(body, first, second, layerConsumer,
                    transform, packedOverlay, light1, light2, layerRepeat, layerColor);
        }
    }

    /**
     * Takes the larger block and sky values of two packed lights, each on its own.
     */
    private static int maxLight(int a, int b) {
        // Block and sky fields are compared separately, so the result can take the block value
        // from one light and the sky value from the other.
        final var block = Math.max((a >> 4) & 0xFFFF, (b >> 4) & 0xFFFF);
        final var sky = Math.max((a >> 20) & 0xFFFF, (b >> 20) & 0xFFFF);
        return LightTexture.m_109885_(block, sky);
    }

    private void renderCrestPass(SplineBody.BakedRing first, SplineBody.BakedRing second,
                                 Matrix4f transform, MultiBufferSource source,
                                 int overlay, int light1, int light2, ARGB color) {
        // Both fins share one consumer; the top fin is emitted first, then the bottom fin.
        final var crestConsumer = source.m_6299_(RenderType.m_110458_(this.crestVisual.texture()));
        this.emitCrestQuad(first, second, true, crestConsumer,
                transform, overlay, light1, light2, this.bodyTextureRepeat, color);
        this.emitCrestQuad(first, second, false, crestConsumer,
                transform, overlay, light1, light2, this.bodyTextureRepeat, color);
    }

    private Vector3f computeCrestTip(SplineBody.BakedRing ring, boolean top) {
        final var tween = ring.getTween();
        final var w = this.widthAt(tween);
        final var crestW = w * this.crestVisual.crestEase().apply(tween);
        // The top edge is the ring point halfway through the list and the bottom edge is point 0;
        // with 8 ring points the top uses point 4.
        final var edgeIdx = top ? (ring.getRing().size() / 2) : 0;
        // Edge point in world space: the ring offset scaled by the local width, plus the ring
        // centre.
        final var edgeWorld = new Vector3f(ring.getRing().get(edgeIdx)).mul(w).add(ring.getPosition());
        final var localUp = ring.getOrientation().transformDirection(new Vector3f(0f, 1f, 0f)).normalize();
        // The fin rises along the ring's local up axis; with crestW 0.5 and topHeight 10 the tip
        // is 5 above the edge, and a bottom fin of the same height sits 5 below.
        final var height = crestW * (top ? this.crestVisual.topHeight() : -this.crestVisual.bottomHeight());
        return new Vector3f(edgeWorld).add(new Vector3f(localUp).mul(height));
    }

    private void emitCrestQuad(SplineBody.BakedRing first, SplineBody.BakedRing second, boolean top,
                               VertexConsumer consumer, Matrix4f transform,
                               int overlay, int light1, int light2, float uRepeat, ARGB color) {
        final var fW = this.widthAt(first.getTween());
        final var sW = this.widthAt(second.getTween());
        final var edgeIdx = top ? (first.getRing().size() / 2) : 0;
        final var posA = first.getPosition();
        final var posB = second.getPosition();
        final var edgeA = new Vector3f(first.getRing().get(edgeIdx)).mul(fW).add(posA);
        final var edgeB = new Vector3f(second.getRing().get(edgeIdx)).mul(sW).add(posB);
        final var tipA = this.computeCrestTip(first, top);
        final var tipB = this.computeCrestTip(second, top);

        // Each tip is pushed sideways along the ring's local x axis by a periodic amount that
        // depends on the ring's horizontal position and scales with 5 times the width, so the fins
        // sway along the body.
        final var timeA = Mth.m_14154_(posA.x) + Mth.m_14154_(posA.z);
        final var timeB = Mth.m_14154_(posB.x) + Mth.m_14154_(posB.z);
        final var waveA = 5.0f * this.widthAt(first.getTween()) * Mth.m_14089_(timeA * 0.6f);
        final var waveB = 5.0f * this.widthAt(second.getTween()) * Mth.m_14089_(timeB * 0.6f);
        final var rightA = new Vector3f(1.0f, 0.0f, 0.0f);
        first.getOrientation().transformDirection(rightA);
        final var rightB = new Vector3f(1.0f, 0.0f, 0.0f);
        second.getOrientation().transformDirection(rightB);
        tipA.fma(waveA, rightA);
        tipB.fma(waveB, rightB);

        // u runs along the body by tween times the repeat, matching the tube's u so the fin
        // texture lines up with the body.
        final var tA = first.getTween() * uRepeat;
        final var tB = second.getTween() * uRepeat;
        final var faceIndex = top ? (first.getRing().size() / 2) : 0;
        // The fin reuses the face normal at its edge index, rotated into the first ring's
        // orientation, for all four of its vertices.
        final var normal = first.getOrientation().transformDirection(
                new Vector3f(this.faceNormals(first.getRing().size()).get(faceIndex)));
        this.ns.x = normal.x;
        this.ns.y = normal.y;
        this.ns.z = normal.z;

        // Vertices go edge A, edge B, tip B, tip A; v is 0 on the edge and 1 at the tip, so the
        // texture runs from base to tip.
        emitVertex(consumer, transform, this.ns, edgeA.x, edgeA.y, edgeA.z, tA, 0f, overlay, light1, color);
        emitVertex(consumer, transform, this.ns, edgeB.x, edgeB.y, edgeB.z, tB, 0f, overlay, light2, color);
        emitVertex(consumer, transform, this.ns, tipB.x, tipB.y, tipB.z, tB, 1f, overlay, light2, color);
        emitVertex(consumer, transform, this.ns, tipA.x, tipA.y, tipA.z, tA, 1f, overlay, light1, color);
    }

    private void emitTubeQuads(T body, SplineBody.BakedRing first, SplineBody.BakedRing second,
                               VertexConsumer consumer, Matrix4f transform,
                               int overlay, int light1, int light2, float uRepeat, ARGB color) {
        // The segment count comes from the body and must match the size of each ring list, because
        // both indexes read from those lists.
        final var segments = body.ringSegments;
        for (int segment = 0; segment < segments; segment++) {
            // The modulo closes the tube: with 4 segments, segment 3 joins ring point 3 to ring
            // point 0.
            final var nextSegment = (segment + 1) % segments;
            final var wF = this.widthAt(first.getTween());
            final var wS = this.widthAt(second.getTween());
            // Corners in quad order: first ring at this point, second ring at this point, second
            // ring at the next point, first ring at the next point.
            this.fillVertexScratch(
                    first.getRing().get(segment), wF, first.getPosition(),
                    second.getRing().get(segment), wS, second.getPosition(),
                    second.getRing().get(nextSegment), wS,
                    first.getRing().get(nextSegment), wF);
            // One flat normal per face, taken from the first ring's orientation and shared by all
            // four corners.
            this.fillNormalScratch(body, first.getOrientation(), segment);
            this.fillUvScratch(uRepeat, first.getTween(), second.getTween(),
                    1f / segments, segment);
            emitQuad(consumer, transform, this.ns, this.vs, this.uvs,
                    overlay, light1, light2, color);
        }
    }

    /**
     * Each corner is the unit ring offset scaled by its ring's width, plus that ring's centre;
     * corners 1 and 4 use p1 and corners 2 and 3 use p2.
     */
    private void fillVertexScratch(Vector3f r1, float w1, Vector3f p1,
                                   Vector3f r2, float w2, Vector3f p2,
                                   Vector3f r3, float w3, Vector3f r4, float w4) {
        this.vs.x1 = r1.x * w1 + p1.x;
        this.vs.y1 = r1.y * w1 + p1.y;
        this.vs.z1 = r1.z * w1 + p1.z;
        this.vs.x2 = r2.x * w2 + p2.x;
        this.vs.y2 = r2.y * w2 + p2.y;
        this.vs.z2 = r2.z * w2 + p2.z;
        this.vs.x3 = r3.x * w3 + p2.x;
        this.vs.y3 = r3.y * w3 + p2.y;
        this.vs.z3 = r3.z * w3 + p2.z;
        this.vs.x4 = r4.x * w4 + p1.x;
        this.vs.y4 = r4.y * w4 + p1.y;
        this.vs.z4 = r4.z * w4 + p1.z;
    }

    private void fillNormalScratch(SplineBody body, Matrix4f orientation, int faceIndex) {
        final var normals = this.faceNormals(body.ringSegments);
        final var local = new Vector3f(normals.get(faceIndex));
        final var n = orientation.transformDirection(local);
        this.ns.x = n.x;
        this.ns.y = n.y;
        this.ns.z = n.z;
    }

    /**
     * u covers the body length and v covers the ring; for example, repeat 32 with tweens 0.1 and
     * 0.2 gives u from 3.2 to 6.4, and segment 1 of 4 gives v from 0.25 to 0.5.
     */
    private void fillUvScratch(float uSize, float uStart, float uEnd, float vStep, float vIdx) {
        this.uvs.u1 = uSize * uStart;
        this.uvs.u2 = uSize * uEnd;
        this.uvs.u3 = uSize * uEnd;
        this.uvs.u4 = uSize * uStart;
        this.uvs.v1 = vIdx * vStep;
        this.uvs.v2 = vIdx * vStep;
        this.uvs.v3 = vIdx * vStep + vStep;
        this.uvs.v4 = vIdx * vStep + vStep;
    }

    private static void emitQuad(VertexConsumer c, Matrix4f t, NormalScratch n,
                                 VertexScratch v, UvScratch uv,
                                 int overlay, int light1, int light2, ARGB color) {
        // Corners 1 and 4 lie on the first ring and take light1; corners 2 and 3 lie on the second
        // ring and take light2.
        emitVertex(c, t, n, v.x1, v.y1, v.z1, uv.u1, uv.v1, overlay, light1, color);
        emitVertex(c, t, n, v.x2, v.y2, v.z2, uv.u2, uv.v2, overlay, light2, color);
        emitVertex(c, t, n, v.x3, v.y3, v.z3, uv.u3, uv.v3, overlay, light2, color);
        emitVertex(c, t, n, v.x4, v.y4, v.z4, uv.u4, uv.v4, overlay, light1, color);
    }

    private static void emitVertex(VertexConsumer c, Matrix4f t, NormalScratch n,
                                   float x, float y, float z,
                                   float u, float v, int overlay, int light, ARGB color) {
        c.m_252986_(t, x, y, z)
                .m_193479_(color.decimal())
                .m_7421_(u, v)
                .m_86008_(overlay)
                .m_85969_(light)
                .m_5601_(n.x, n.y, n.z)
                .m_5752_();
    }

    /**
     * Normals point to the middle of each face. With 4 segments, step is pi/2 and start is -pi/4,
     * giving angles of -45, 45, 135 and 225 degrees. A rebuild clears the same list in place, so a
     * list returned earlier changes when the segment count changes.
     */
    private List<Vector3f> faceNormals(int ringSegments) {
        if (this.cachedRingSegments == ringSegments)
            return this.cachedFaceNormals;

        this.cachedFaceNormals.clear();
        final var step = 2.0 * Math.PI / ringSegments;
        final var start = -Math.PI / 2.0 + step / 2.0;
        for (int i = 0; i < ringSegments; i++) {
            final var a = start + i * step;
            this.cachedFaceNormals.add(new Vector3f((float) Math.cos(a), (float) Math.sin(a), 0f));
        }
        this.cachedRingSegments = ringSegments;
        return this.cachedFaceNormals;
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    /* Scratch buffers */
    ////////////////////////////////////////////////////////////////////////////////////////////////////////////////////

    static final class VertexScratch {
        float x1, y1, z1, x2, y2, z2, x3, y3, z3, x4, y4, z4;
    }

    static final class NormalScratch {
        float x, y, z;
    }

    static final class UvScratch {
        float u1, u2, u3, u4, v1, v2, v3, v4;
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    /* CrestVisual record */
    ////////////////////////////////////////////////////////////////////////////////////////////////////////////////////

    public record CrestVisual(ResourceLocation texture,
                              float topHeight,
                              float bottomHeight,
                              Ease crestEase) {

        public static CrestVisual symmetric(ResourceLocation texture, float height) {
            return new CrestVisual(texture, height, height, Easing.CEIL);
        }

        public static CrestVisual symmetric(ResourceLocation texture, float height, Ease crestEase) {
            return new CrestVisual(texture, height, height, crestEase);
        }
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    /* BodyRenderLayer interface */
    ////////////////////////////////////////////////////////////////////////////////////////////////////////////////////

    public interface BodyRenderLayer {

        ResourceLocation getTexture();

        RenderType getRenderType(ResourceLocation texture);

        /**
         * Defaults: the texture is drawn once along the body, with a white tint.
         */
        default float getTextureRepeat() {
            return 1f;
        }

        default int getColor() {
            return 0xFFFFFFFF;
        }
    }

    /**
     * Builds a layer from fixed values; the factory is applied on every getRenderType call.
     */
    public static BodyRenderLayer renderLayer(ResourceLocation texture,
                                              Function<ResourceLocation, RenderType> renderTypeFactory,
                                              float repeat, int color) {
        return new BodyRenderLayer() {
            @Override
            public ResourceLocation getTexture() {
                return texture;
            }

            @Override
            public RenderType getRenderType(ResourceLocation location) {
                return renderTypeFactory.apply(location);
            }

            @Override
            public float getTextureRepeat() {
                return repeat;
            }

            @Override
            public int getColor() {
                return color;
            }
        };
    }

}
