// Stand-in for GeckoLib's GeoItem (4.5): an animated item, which hands GeckoLib its render provider.
package software.bernie.geckolib.animatable;

import java.util.function.Consumer;

import software.bernie.geckolib.animatable.client.GeoRenderProvider;

public interface GeoItem extends GeoAnimatable {

    default void createGeoRenderer(Consumer<GeoRenderProvider> consumer) {
    }
}
