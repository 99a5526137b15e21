package dev.midelix.aquamirae.client.model;

import dev.midelix.aquamirae.Aquamirae;
import dev.midelix.aquamirae.client.renderer.spline.BodyDecoration;

import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_5607;
import net.minecraft.class_5609;
import net.minecraft.class_630;

/**
 * The shipbreaker's head, drawn at one ring of its body with the body's textures. Placeholder: the
 * head's geometry is not in the sources, so its layer is an empty mesh.
 */
public class ModelShipbreakerHead extends BodyDecoration {
    /**
     * Same paths as LeviathanRenderer's body texture and overlay layer, so the head matches the
     * body. Change them together.
     */
    private static final class_2960 TEXTURE = Aquamirae.id("textures/entity/shipbreaker.png");
    private static final class_2960 OVERLAY_TEXTURE = Aquamirae.id("textures/entity/shipbreaker_overlay.png");

    public ModelShipbreakerHead(class_630 root) {
        // The render type is made from whichever texture the decoration asks for.
        super(root, class_1921::method_23578);
    }

    /**
     * LeviathanRenderer bakes this to get the root it passes to the constructor.
     */
    public static class_5607 createBodyLayer() {
        return class_5607.method_32110(new class_5609(), 64, 64);
    }

    @Override
    public class_2960 getTexture() {
        return TEXTURE;
    }

    @Override
    public class_2960 getOverlayTexture() {
        return OVERLAY_TEXTURE;
    }
}
