// Stand-in for GeckoLib 4.x's EasingType: how a controller eases between animations.
package software.bernie.geckolib.core.animation;

public enum EasingType {
    LINEAR,
    EASE_IN_OUT_BACK
}
