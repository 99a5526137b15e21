// Stand-in for GeckoLib 4.x's AnimatableManager: an animatable's animation controllers, registered
// through its ControllerRegistrar; the stand-in draws no frames, so it keeps none.
package software.bernie.geckolib.core.animation;

import software.bernie.geckolib.core.animatable.GeoAnimatable;

public class AnimatableManager<T extends GeoAnimatable> {

    public static class ControllerRegistrar {

        public ControllerRegistrar add(AnimationController<?>... controllers) {
            return this;
        }
    }
}
