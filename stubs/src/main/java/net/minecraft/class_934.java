// Stand-in for Minecraft's PillagerRenderer under its intermediary name (PillagerEntityRenderer);
// its texture is method_4092.
package net.minecraft;

public class class_934 extends class_897<class_1604> {
    private static final class_2960 PILLAGER = new class_2960("textures/entity/illager/pillager.png");

    public class_934(class_5617.class_5618 context) {
        super(context);
    }

    @Override
    public class_2960 method_3931(class_1604 entity) {
        return method_4092(entity);
    }

    public class_2960 method_4092(class_1604 entity) {
        return PILLAGER;
    }
}
