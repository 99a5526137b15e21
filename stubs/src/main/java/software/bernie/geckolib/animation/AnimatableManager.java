// Stand-in for GeckoLib's AnimatableManager: an animatable's animation controllers, registered through its ControllerRegistrar.
package software.bernie.geckolib.animation;

import software.bernie.geckolib.animatable.GeoAnimatable;

public class AnimatableManager<T extends GeoAnimatable> {

    public static class ControllerRegistrar {
    }
}
