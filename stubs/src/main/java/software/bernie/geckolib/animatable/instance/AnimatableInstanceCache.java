// Stand-in for GeckoLib's AnimatableInstanceCache: the animation state GeckoLib keeps for one
// animatable; the stand-in draws nothing, so it keeps none.
package software.bernie.geckolib.animatable.instance;

import software.bernie.geckolib.animatable.GeoAnimatable;

public class AnimatableInstanceCache {

    public AnimatableInstanceCache(GeoAnimatable animatable) {
    }
}
