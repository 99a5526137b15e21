// Stand-in for GeckoLib's DefaultAnimations: the common animations, by their usual names.
package software.bernie.geckolib.constant;

import software.bernie.geckolib.core.animation.RawAnimation;

public final class DefaultAnimations {
    public static final RawAnimation WALK = RawAnimation.begin().thenLoop("move.walk");

    private DefaultAnimations() {
    }
}
