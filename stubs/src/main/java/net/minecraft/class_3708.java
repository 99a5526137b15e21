// Stand-in for Minecraft's BarrelBlock under its intermediary name: a barrel facing any way, whose
// block entity holds its loot table until it is opened.
package net.minecraft;

public class class_3708 extends class_2248 implements class_2343 {
    public static final class_2753 field_16320 = class_2753.method_11845("facing", class_2350.values());

    public class_3708(Properties properties) {
        super(properties);
        method_9590(method_9564().method_11657(field_16320, class_2350.field_11043));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // There is no open property here, unlike Minecraft's barrel.
        builder.method_11667(field_16320);
    }

    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new class_2621(pos, state);
    }
}
