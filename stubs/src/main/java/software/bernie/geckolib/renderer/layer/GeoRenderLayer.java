// Stand-in for GeckoLib's GeoRenderLayer: an extra pass over a GeckoLib renderer's model; draws nothing.
package software.bernie.geckolib.renderer.layer;

import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.renderer.GeoRenderer;

public abstract class GeoRenderLayer<T extends GeoAnimatable> {

    public GeoRenderLayer(GeoRenderer<T> renderer) {
    }
}
