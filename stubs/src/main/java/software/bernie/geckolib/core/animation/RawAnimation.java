// Stand-in for GeckoLib 4.x's RawAnimation: the animations to play, by name, in order; the stand-in
// plays none, so it keeps no names.
package software.bernie.geckolib.core.animation;

public final class RawAnimation {

    private RawAnimation() {
    }

    public static RawAnimation begin() {
        return new RawAnimation();
    }

    public RawAnimation thenLoop(String animationName) {
        return this;
    }
}
