// Stand-in for Minecraft's SimpleParticleType under its intermediary name (DefaultParticleType): a
// particle kind that is its own options.
package net.minecraft;

public class class_2400 extends class_2396<class_2400> implements class_2394 {

    public class_2400(boolean overrideLimiter) {
        super(overrideLimiter);
    }

    @Override
    public class_2400 method_10295() {
        return this;
    }
}
