// Stand-in for GeckoLib 4.x's AnimationController: picks an animatable's animation each frame by
// asking its handler; the stand-in draws no frames, so it keeps nothing.
package software.bernie.geckolib.core.animation;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.object.PlayState;

public class AnimationController<T extends GeoAnimatable> {

    public AnimationController(T animatable, String name, int transitionTickTime, AnimationStateHandler<T> stateHandler) {
    }

    public AnimationController<T> setOverrideEasingType(EasingType easingType) {
        return this;
    }

    @FunctionalInterface
    public interface AnimationStateHandler<A extends GeoAnimatable> {
        PlayState handle(AnimationState<A> state);
    }
}
