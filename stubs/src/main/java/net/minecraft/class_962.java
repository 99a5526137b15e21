// Stand-in for Minecraft's VindicatorRenderer under its intermediary name
// (VindicatorEntityRenderer); its texture is method_4147.
package net.minecraft;

public class class_962 extends class_897<class_1632> {
    private static final class_2960 VINDICATOR = new class_2960("textures/entity/illager/vindicator.png");

    public class_962(class_5617.class_5618 context) {
        super(context);
    }

    @Override
    public class_2960 method_3931(class_1632 entity) {
        return method_4147(entity);
    }

    public class_2960 method_4147(class_1632 entity) {
        return VINDICATOR;
    }
}
