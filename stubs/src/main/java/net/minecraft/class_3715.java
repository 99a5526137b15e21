// Stand-in for Minecraft's LecternBlock under its intermediary name: a lectern, whose book a
// player reads by using it with an empty hand (the stand-in has no reading screen).
package net.minecraft;

/**
 * There is no facing, powered or has_book property here, unlike Minecraft's lectern.
 */
public class class_3715 extends class_2248 implements class_2343 {

    public class_3715(Properties properties) {
        super(properties);
    }

    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new class_3722(pos, state);
    }

    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 level, class_2338 pos, class_1657 player, class_3965 hit) {
        if (!(level.method_8321(pos) instanceof class_3722 lectern) || lectern.method_17520().method_7960()) return class_1269.field_5811;
        return class_1269.method_29236(level.field_9236);
    }
}
