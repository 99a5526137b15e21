package dev.midelix.aquamirae.client.renderer;

import dev.midelix.aquamirae.common.item.AquamiraeArmorItem;

import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.renderer.GeoArmorRenderer;
import software.bernie.geckolib.renderer.layer.AutoGlowingGeoLayer;

/**
 * GeckoLib renderer of the mod's armor. Glowing pieces get GeckoLib's glowmask layer on top of the
 * base texture; every piece gets the outline layer, which draws only while the piece's outline
 * predicate passes for the wearer.
 */
public class AquamiraeArmorRenderer<T extends AquamiraeArmorItem> extends GeoArmorRenderer<T> {

    /**
     * Layers draw in the order added, so the outline pass comes after the glowmask pass when there
     * is one.
     */
    public AquamiraeArmorRenderer(GeoModel<T> model, boolean glowing) {
        super(model);
        if (glowing) addRenderLayer(new AutoGlowingGeoLayer<>(this));
        addRenderLayer(new AquamiraeArmorOutlineLayer<>(this));
    }
}
