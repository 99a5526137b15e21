/*
 * A GhostParticle that adds no behaviour of its own. Its provider differs from the parent's only
 * in the class it builds, so it moves like a ghost particle, with the sprite set it was given.
 */
package dev.midelix.aquamirae.client.particle;

import net.minecraft.class_2400;
import net.minecraft.class_4002;
import net.minecraft.class_638;
import net.minecraft.class_703;

/**
 * Placeholder, as GhostParticle: the particle's behaviour is not in the sources.
 */
public class GhostShineParticle extends GhostParticle {

    protected GhostShineParticle(class_638 level, double x, double y, double z, double xd, double yd, double zd, class_4002 sprites) {
        super(level, x, y, z, xd, yd, zd, sprites);
    }

    /**
     * Keeps the sprite set in the parent's field; overriding method_3090 is what makes it build
     * GhostShineParticle rather than GhostParticle.
     */
    public static class Provider extends GhostParticle.Provider {

        public Provider(class_4002 sprites) {
            super(sprites);
        }

        @Override
        public class_703 method_3090(class_2400 type, class_638 level, double x, double y, double z, double xd, double yd, double zd) {
            return new GhostShineParticle(level, x, y, z, xd, yd, zd, this.sprites);
        }
    }
}
