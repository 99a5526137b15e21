package dev.midelix.aquamirae.client.particle;

import net.minecraft.class_2400;
import net.minecraft.class_4002;
import net.minecraft.class_4003;
import net.minecraft.class_638;
import net.minecraft.class_703;
import net.minecraft.class_707;

/**
 * Placeholder: the particle's behaviour is not in the sources, so it moves by the velocity it is
 * given, with one sprite of its set, for the default lifetime.
 */
public class GhostParticle extends class_4003 {

    protected GhostParticle(class_638 level, double x, double y, double z, double xd, double yd, double zd, class_4002 sprites) {
        super(level, x, y, z);
        // The given velocity is stored as is, with no random spread added.
        this.field_3852 = xd;
        this.field_3869 = yd;
        this.field_3850 = zd;
        this.method_18140(sprites);
    }

    /**
     * One provider holds one sprite set, which every particle it creates shares. The type argument
     * is not used.
     */
    public static class Provider implements class_707<class_2400> {
        protected final class_4002 sprites;

        public Provider(class_4002 sprites) {
            this.sprites = sprites;
        }

        @Override
        public class_703 method_3090(class_2400 type, class_638 level, double x, double y, double z, double xd, double yd, double zd) {
            // Subclasses override this only to construct their own class.
            return new GhostParticle(level, x, y, z, xd, yd, zd, this.sprites);
        }
    }
}
