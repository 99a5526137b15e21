// Stand-in for GeckoLib's GeckoLibUtil: makes an animatable's instance cache.
package software.bernie.geckolib.util;

import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;

public final class GeckoLibUtil {

    private GeckoLibUtil() {
    }

    public static AnimatableInstanceCache createInstanceCache(GeoAnimatable animatable) {
        // Always builds a plain cache here; GeckoLib picks singleton or instanced caches.
        return new AnimatableInstanceCache(animatable);
    }

    /**
     * The instance cache of a GeckoLib 4.x (core package layout) animatable.
     */
    public static software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache createInstanceCache(software.bernie.geckolib.core.animatable.GeoAnimatable animatable) {
        return new software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache(animatable);
    }
}
