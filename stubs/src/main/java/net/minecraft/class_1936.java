// Stand-in for Minecraft's LevelAccessor under its intermediary name (WorldAccess).
package net.minecraft;

public interface class_1936 extends class_4538 {

    class_1267 method_8407();

    class_1266 method_8404(class_2338 pos);

    class_5819 method_8409();

    boolean method_8652(class_2338 pos, class_2680 state, int flags);

    class_2586 method_8321(class_2338 pos);

    /**
     * Asks for the block to tick (its scheduled tick) after the delay.
     */
    void method_39279(class_2338 pos, class_2248 block, int delay);

    /**
     * Asks for the fluid to spread after the delay; the stand-in's water does not spread.
     */
    default void method_39281(class_2338 pos, class_3611 fluid, int delay) {
    }
}
