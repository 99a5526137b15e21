// Stand-in for GeckoLib's GeoEntity (4.x, on the core package layout): an entity GeckoLib
// animates.
package software.bernie.geckolib.animatable;

import software.bernie.geckolib.core.animatable.GeoAnimatable;

public interface GeoEntity extends GeoAnimatable {
}
