// Stand-in for Minecraft's CampfireBlock under its intermediary name: a campfire, lit or not.
package net.minecraft;

public class class_3922 extends class_2248 {
    public static final class_2746 field_17352 = class_2746.method_11825("lit");

    public class_3922(Properties properties) {
        super(properties);
        method_9590(method_9564().method_11657(field_17352, true));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // Only lit is defined here; Minecraft's campfire also has facing, signal_fire and
        // waterlogged.
        builder.method_11667(field_17352);
    }
}
