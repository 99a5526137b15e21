// Stand-in for GeckoLib 4.x's AnimatableInstanceCache: the animation state GeckoLib keeps for one
// animatable; the stand-in draws nothing, so it keeps none.
package software.bernie.geckolib.core.animatable.instance;

import software.bernie.geckolib.core.animatable.GeoAnimatable;

public class AnimatableInstanceCache {

    public AnimatableInstanceCache(GeoAnimatable animatable) {
    }
}
