/*
 * Builds the tube mesh of a spline body from baked rings and provides helpers for placing
 * decorations. Subclasses configure the width, textures, an optional crest and extra layers
 * through the define and add methods, then call renderSegment for each pair of rings. Each segment
 * is drawn as a base pass, an optional two-fin crest pass, and one pass per extra layer, all from
 * the same ring geometry. Quads are assembled in reusable scratch objects that the fill methods
 * write and emitQuad reads, and face normals are cached per segment count.
 */
package dev.midelix.aquamirae.client.renderer.spline;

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

import net.minecraft.class_1921;
import net.minecraft.class_1937;
import net.minecraft.class_1944;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_765;

import org.jetbrains.annotations.Nullable;
import org.joml.Matrix4f;
import org.joml.Quaternionf;
import org.joml.Vector3f;

public abstract class SplineBodyRenderer<T extends SplineBody, D extends BodyDecoration> {
    private static final int MIN_LIGHT = class_765.method_23687(0, 3);

    /**
     * Keyed by segment index. Adding a second decoration at the same index replaces the first.
     */
    protected final Map<Integer, D> decorations = new HashMap<>();
    private float bodyWidth = 1f;
    private Ease widthEase = Easing.LINEAR;
    private class_2960 bodyTexture = Aquamirae.id("empty");
    private float bodyTextureRepeat = 1f;
    private boolean isUnshaded;
    private @Nullable CrestVisual crestVisual = null;
    /**
     * Drawn after the base and crest passes, in the order they were added.
     */
    private final List<BodyRenderLayer> renderLayers = new ArrayList<>();

    // Scratch objects: allocated once, reused for every quad. Not thread-safe.
    private final VertexScratch vs = new VertexScratch();
    private final NormalScratch ns = new NormalScratch();
    private final UvScratch uvs = new UvScratch();

    // Face normals per ring segment are stable across frames; recompute only
    // when ringSegments changes.
    private final List<Vector3f> cachedFaceNormals = new ArrayList<>();
    /**
     * -1 never equals a positive segment count, so the first faceNormals call builds the list.
     */
    private int cachedRingSegments = -1;

    public void unshaded(boolean value) {
        this.isUnshaded = value;
    }

    public void defineWidth(float width, Ease ease) {
        this.bodyWidth = width;
        this.widthEase = ease;
    }

    public void defineBodyTexture(class_2960 texture, float repeat) {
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

    /**
     * Runs body with the pose offset by the negated origin, between a matched pair of pose stack
     * calls, so anything body draws is placed relative to origin.
     */
    protected void pushToOrigin(class_4587 poseStack, class_243 origin, Runnable body) {
        poseStack.method_22903();
        poseStack.method_22904(-origin.field_1352, -origin.field_1351, -origin.field_1350);
        body.run();
        poseStack.method_22909();
    }

    /**
     * Moves the pose to the ring position and rotates it by the ring orientation with its x axis
     * column (m00, m01, m02) negated. The rotation is extracted as a quaternion and normalized
     * before use, and body runs in that ring-local frame.
     */
    protected void pushToRing(class_4587 poseStack, SplineBody.BakedRing ring, Runnable body) {
        poseStack.method_22903();
        poseStack.method_46416(ring.getPosition().x, ring.getPosition().y, ring.getPosition().z);
        final var orientation = ring.getOrientation();
        final var rotation = new Matrix4f(
                -orientation.m00(), -orientation.m01(), -orientation.m02(), 0f,
                orientation.m10(), orientation.m11(), orientation.m12(), 0f,
                orientation.m20(), orientation.m21(), orientation.m22(), 0f,
                0f, 0f, 0f, 1f).getUnnormalizedRotation(new Quaternionf()).normalize();
        poseStack.method_22907(rotation);
        body.run();
        poseStack.method_22909();
    }

    /**
     * Scales the configured width by the ease at the ring's tween. With width 1 and an ease
     * returning 0.5, the ring offsets are halved.
     */
    protected float widthAt(float tween) {
        return this.bodyWidth * this.widthEase.apply(tween);
    }

    protected int packedLightAt(class_1937 level, Vector3f position) {
        // In unshaded mode the sample height is replaced by 999, so the light depends only on x
        // and z.
        final var bp = class_2338.method_49637(position.x, this.isUnshaded ? 999d : position.y, position.z);
        final var block = level.method_8314(class_1944.field_9282, bp);
        final var sky = level.method_8314(class_1944.field_9284, bp);
        // Packs the block and sky values sampled at bp into one int for the vertices.
        return class_765.method_23687(block, sky);
    }

    protected void renderSegment(class_1937 level, class_4587 poseStack, T body, SplineBody.BakedRing first, SplineBody.BakedRing second, class_4597 buffer, int packedOverlay) {
        final var transform = poseStack.method_23760().method_23761();

        // Each end gets its own floored light. Vertices on the first ring use light1 and those on
        // the second ring use light2, so the light changes along the segment instead of stepping
        // per segment.
        final var light1 = floorLight(this.packedLightAt(level, first.getPosition()));
        final var light2 = floorLight(this.packedLightAt(level, second.getPosition()));
        final var white = ColorsKt.argbOf(0xFFFFFFFF);

        // Body base pass with the body texture and its repeat.
        final var baseConsumer = buffer.getBuffer(class_1921.method_23572(this.bodyTexture));
        this.emitTubeQuads(body, first, second, baseConsumer, transform, packedOverlay, light1, light2, this.bodyTextureRepeat, white);

        // The crest pass runs only when a crest visual is set. Otherwise, only the base and layer
        // passes are drawn.
        if (this.crestVisual != null && first.getPosition() != null) {
            this.renderCrestPass(first, second, transform, buffer, packedOverlay, light1, light2, white);
        }

        // Additional overlay layers.
        for (var layer : this.renderLayers) {
            final var layerColor = ColorsKt.argbOf(layer.getColor());
            final var layerRepeat = layer.getTextureRepeat();
            // The render type comes from the layer's own factory, applied to its texture.
            final var layerConsumer = buffer.getBuffer(layer.getRenderType(layer.getTexture()));
            this.emitTubeQuads(body, first, second, layerConsumer, transform, packedOverlay, light1, light2, layerRepeat, layerColor);
        }
    }

    /**
     * Compares each half with MIN_LIGHT separately, so a bright block value cannot hide a dark sky
     * value or the reverse. For example, if only the sky half is below the floor, only that half
     * is raised.
     */
    private static int floorLight(int packed) {
        // Block light sits in the low 16 bits and sky light in the high 16 bits; floor each part.
        return Math.max(packed & 0xFFFF, MIN_LIGHT & 0xFFFF) | Math.max(packed & 0xFFFF0000, MIN_LIGHT & 0xFFFF0000);
    }

    private void renderCrestPass(
            SplineBody.BakedRing first, SplineBody.BakedRing second,
            Matrix4f transform, class_4597 buffer,
            int overlay, int light1, int light2, ARGB color) {
        // Both fins share one buffer and use the body texture repeat for U, so the crest tiles in
        // step with the body.
        final var crestConsumer = buffer.getBuffer(class_1921.method_23578(this.crestVisual.texture()));
        // true draws the fin from the ring vertex at index size/2; false draws it from index 0.
        this.emitCrestQuad(first, second, true, crestConsumer, transform, overlay, light1, light2, this.bodyTextureRepeat, color);
        this.emitCrestQuad(first, second, false, crestConsumer, transform, overlay, light1, light2, this.bodyTextureRepeat, color);
    }

    /**
     * Returns the fin's outer point: the ring vertex at the edge index, scaled by the body width
     * and moved to the ring position, then pushed along the ring's local up by crestW times
     * topHeight, or by minus bottomHeight for the lower fin. With width 1, crest ease 1 and
     * topHeight 10, the tip sits 10 units above that edge.
     */
    private Vector3f computeCrestTip(SplineBody.BakedRing ring, boolean top) {
        final var tween = ring.getTween();
        final var w = this.widthAt(tween);
        final var crestW = w * this.crestVisual.crestEase().apply(tween);
        final var edgeIdx = top ? ring.getRing().size() / 2 : 0;
        final var edgeWorld = new Vector3f(ring.getRing().get(edgeIdx)).mul(w).add(ring.getPosition());
        // Normalized so the height is measured in world units even if the orientation is not a
        // pure rotation.
        final var localUp = ring.getOrientation().transformDirection(new Vector3f(0f, 1f, 0f)).normalize();
        final var height = crestW * (top ? this.crestVisual.topHeight() : -this.crestVisual.bottomHeight());
        return new Vector3f(edgeWorld).add(new Vector3f(localUp).mul(height));
    }

    private void emitCrestQuad(
            SplineBody.BakedRing first, SplineBody.BakedRing second,
            boolean top, class_4588 consumer, Matrix4f transform,
            int overlay, int light1, int light2,
            float uRepeat, ARGB color) {
        final var fW = this.widthAt(first.getTween());
        final var sW = this.widthAt(second.getTween());
        // The fin base uses the same edge vertex as computeCrestTip, so base and tip line up.
        final var edgeIdx = top ? first.getRing().size() / 2 : 0;

        final var posA = first.getPosition();
        final var posB = second.getPosition();
        final var edgeA = new Vector3f(first.getRing().get(edgeIdx)).mul(fW).add(posA);
        final var edgeB = new Vector3f(second.getRing().get(edgeIdx)).mul(sW).add(posB);
        final var tipA = this.computeCrestTip(first, top);
        final var tipB = this.computeCrestTip(second, top);

        // Wave undulation along local right, driven by the absolute XZ position.
        final var timeA = class_3532.method_15379(posA.x) + class_3532.method_15379(posA.z);
        final var timeB = class_3532.method_15379(posB.x) + class_3532.method_15379(posB.z);
        // The sway is 5 times the local width times a function of timeA * 0.6. Segments at
        // different XZ positions therefore sway by different amounts, and thin parts of the body
        // sway less.
        final var waveA = 5f * this.widthAt(first.getTween()) * class_3532.method_15362(timeA * 0.6f);
        final var waveB = 5f * this.widthAt(second.getTween()) * class_3532.method_15362(timeB * 0.6f);
        final var rightA = first.getOrientation().transformDirection(new Vector3f(1f, 0f, 0f));
        final var rightB = second.getOrientation().transformDirection(new Vector3f(1f, 0f, 0f));
        // fma adds wave times the local right direction to each tip, bending the fin sideways
        // while its base stays on the tube.
        tipA.fma(waveA, rightA);
        tipB.fma(waveB, rightB);

        // U runs along the body like the tube. V is 0 at the base and 1 at the tip.
        final var tA = first.getTween() * uRepeat;
        final var tB = second.getTween() * uRepeat;
        // One normal, the face normal at the edge index turned by the first ring's orientation, is
        // shared by all four vertices. It is looked up by ring size in the same cache the tube
        // pass uses.
        final var faceIndex = top ? first.getRing().size() / 2 : 0;
        final var normal = first.getOrientation().transformDirection(new Vector3f(this.faceNormals(first.getRing().size()).get(faceIndex)));
        // ns is shared scratch, so this overwrites whatever the tube pass left there.
        this.ns.x = normal.x;
        this.ns.y = normal.y;
        this.ns.z = normal.z;

        // Order is base A, base B, tip B, tip A, going round the quad. light1 stays with ring A
        // and light2 with ring B.
        emitVertex(consumer, transform, this.ns, edgeA.x, edgeA.y, edgeA.z, tA, 0f, overlay, light1, color);
        emitVertex(consumer, transform, this.ns, edgeB.x, edgeB.y, edgeB.z, tB, 0f, overlay, light2, color);
        emitVertex(consumer, transform, this.ns, tipB.x, tipB.y, tipB.z, tB, 1f, overlay, light2, color);
        emitVertex(consumer, transform, this.ns, tipA.x, tipA.y, tipA.z, tA, 1f, overlay, light1, color);
    }

    private void emitTubeQuads(
            T body, SplineBody.BakedRing first, SplineBody.BakedRing second,
            class_4588 consumer, Matrix4f transform,
            int overlay, int light1, int light2,
            float uRepeat, ARGB color) {
        // The loop reads ring vertices 0 to ringSegments - 1, so each baked ring must hold at
        // least that many entries.
        final var ringSegments = body.ringSegments;
        for (var i1 = 0; i1 < ringSegments; ++i1) {
            // The modulo wraps the last face back to vertex 0. For example, with 8 segments, face
            // 7 joins vertices 7 and 0 and closes the tube.
            final var i2 = (i1 + 1) % ringSegments;

            final var wF = this.widthAt(first.getTween());
            final var wS = this.widthAt(second.getTween());
            // Corner order is first ring i1, second ring i1, second ring i2, first ring i2, which
            // emitQuad pairs with light1, light2, light2, light1.
            this.fillVertexScratch(
                    first.getRing().get(i1), wF, first.getPosition(),
                    second.getRing().get(i1), wS, second.getPosition(),
                    second.getRing().get(i2), wS,
                    first.getRing().get(i2), wF);
            // The whole face uses the normal of face i1 rotated by the first ring's orientation,
            // even if the second ring is oriented differently.
            this.fillNormalScratch(body, first.getOrientation(), i1);
            // U follows the spline tween times the repeat, so a repeat of 32 tiles the texture 32
            // times along the body. V steps by 1/ringSegments around the circumference.
            this.fillUvScratch(uRepeat, first.getTween(), second.getTween(), 1f / ringSegments, i1);

            emitQuad(consumer, transform, this.ns, this.vs, this.uvs, overlay, light1, light2, color);
        }
    }

    /**
     * Each corner is its ring offset scaled by the width at that ring, plus the ring's center. The
     * third and fourth corners reuse p2 and p1 as their centers.
     */
    private void fillVertexScratch(
            Vector3f r1, float w1, Vector3f p1,
            Vector3f r2, float w2, Vector3f p2,
            Vector3f r3, float w3,
            Vector3f r4, float w4) {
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
        // The cached normal is copied before transformDirection, which changes its receiver, so
        // the cache stays intact.
        final var n = orientation.transformDirection(new Vector3f(normals.get(faceIndex)));
        this.ns.x = n.x;
        this.ns.y = n.y;
        this.ns.z = n.z;
    }

    /**
     * Corners 1 and 4 take uStart, and corners 2 and 3 take uEnd. V spans one band; for example,
     * vStep 0.125 and vIdx 3 give 0.375 to 0.5.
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

    /**
     * Filled by fillVertexScratch and read by emitQuad in the same loop step. The values are
     * overwritten by the next face.
     */
    static final class VertexScratch {
        float x1, y1, z1, x2, y2, z2, x3, y3, z3, x4, y4, z4;
    }

    static final class NormalScratch {
        float x, y, z;
    }

    static final class UvScratch {
        float u1, u2, u3, u4, v1, v2, v3, v4;
    }

    /**
     * Reads all three scratch objects, so the fill methods must run first for each face.
     */
    private static void emitQuad(
            class_4588 c, Matrix4f t, NormalScratch n, VertexScratch v, UvScratch uv,
            int overlay, int light1, int light2, ARGB color) {
        emitVertex(c, t, n, v.x1, v.y1, v.z1, uv.u1, uv.v1, overlay, light1, color);
        emitVertex(c, t, n, v.x2, v.y2, v.z2, uv.u2, uv.v2, overlay, light2, color);
        emitVertex(c, t, n, v.x3, v.y3, v.z3, uv.u3, uv.v3, overlay, light2, color);
        emitVertex(c, t, n, v.x4, v.y4, v.z4, uv.u4, uv.v4, overlay, light1, color);
    }

    /**
     * Passes the position through t, then the packed color, UV, overlay, light and normal, in that
     * chained order.
     */
    private static void emitVertex(
            class_4588 c, Matrix4f t, NormalScratch n,
            float x, float y, float z,
            float u, float v,
            int overlay, int light, ARGB color) {
        c.method_22918(t, x, y, z)
                .method_39415(color.decimal())
                .method_22913(u, v)
                .method_22922(overlay)
                .method_60803(light)
                .method_22914(n.x, n.y, n.z);
    }

    /**
     * Normals lie in the local XY plane at angles starting from -pi/2 plus half a step and rising
     * by 2*pi/ringSegments. For 4 segments they point at -45, 45, 135 and 225 degrees. The list is
     * rebuilt in place when the count differs, so a held reference changes its content.
     */
    private List<Vector3f> faceNormals(int ringSegments) {
        if (this.cachedRingSegments == ringSegments) {
            return this.cachedFaceNormals;
        }
        this.cachedFaceNormals.clear();
        // With zero segments the loop adds nothing, and an empty list is cached.
        final var step = 2.0 * Math.PI / ringSegments;
        final var start = -Math.PI / 2.0 + step / 2;
        for (var i = 0; i < ringSegments; ++i) {
            final var a = start + i * step;
            this.cachedFaceNormals.add(new Vector3f(
                    (float) Math.cos(a),
                    (float) Math.sin(a),
                    0f));
        }
        this.cachedRingSegments = ringSegments;
        return this.cachedFaceNormals;
    }

    /**
     * topHeight and bottomHeight scale the upper and lower fins, and crestEase shapes the crest
     * height along the body's tween.
     */
    public record CrestVisual(class_2960 texture, float topHeight, float bottomHeight, Ease crestEase) {
        public static CrestVisual symmetric(class_2960 texture, float height) {
            // When no ease is given, Easing.CEIL is used.
            return new CrestVisual(texture, height, height, Easing.CEIL);
        }

        public static CrestVisual symmetric(class_2960 texture, float height, Ease crestEase) {
            return new CrestVisual(texture, height, height, crestEase);
        }
    }

    /**
     * Describes one extra pass over the tube. renderSegment asks it for a texture, a render type
     * for that texture, a U repeat and a packed ARGB color.
     */
    public interface BodyRenderLayer {
        class_2960 getTexture();

        class_1921 getRenderType(class_2960 texture);

        /**
         * By default the texture is tiled once along the whole body.
         */
        default float getTextureRepeat() {
            return 1f;
        }

        default int getColor() {
            // 0xFFFFFFFF, the same white the base pass uses.
            return 0xFFFFFFFF;
        }
    }

    /**
     * Wraps fixed values in a layer. getRenderType applies the factory to whatever texture it is
     * given, and renderSegment passes the result of getTexture.
     */
    public static BodyRenderLayer renderLayer(class_2960 texture, Function<class_2960, class_1921> renderTypeFactory, float repeat, int color) {
        return new BodyRenderLayer() {
            @Override
            public class_2960 getTexture() {
                return texture;
            }

            @Override
            public class_1921 getRenderType(class_2960 texture) {
                return renderTypeFactory.apply(texture);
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
