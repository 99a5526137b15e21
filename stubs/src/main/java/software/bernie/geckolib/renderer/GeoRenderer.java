// Stand-in for GeckoLib's GeoRenderer: a renderer of one animatable through its model and render layers.
package software.bernie.geckolib.renderer;

import software.bernie.geckolib.animatable.GeoAnimatable;

public interface GeoRenderer<T extends GeoAnimatable> {
}
