// Stand-in for Minecraft's TextureSheetParticle under its intermediary name
// (SpriteBillboardParticle): a particle drawn with one sprite of its set.
package net.minecraft;

public abstract class class_4003 extends class_703 {
    protected class_1058 field_17886;

    protected class_4003(class_638 level, double x, double y, double z) {
        super(level, x, y, z);
    }

    public void method_18140(class_4002 sprites) {
        field_17886 = sprites.method_18139(field_3851.field_9229);
    }

    public class_1058 sprite() {
        return field_17886;
    }
}
